/*
 * Binds bank card entries to rows that show the bank name and masked account, with a checkbox that
 * only appears in edit mode. Checked state lives in the base class's position-keyed
 * mSelectedPosition. addAll, removeItem and cancelAllSelected keep that map in step with mData.
 * openEditMode switches checkbox visibility for every row by forcing a full redraw.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.bank.BankResponse;

import java.util.List;

public class BankCardListAdapter extends GoAdapter<BankResponse> {

    /**
     * Starts false, so checkboxes stay hidden until openEditMode(true); convert reads it on each
     * bind.
     */
    private boolean editMode;

    public BankCardListAdapter(Context context, List<BankResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, BankResponse bean, final int position) {
        holder.setText(R.id.tv_bank_name, bean.getBankName())
                .setText(R.id.tv_bank_account, bean.getHideBankName());
        CheckBox cbChecked = holder.getView(R.id.cb_checked);
        // Uses GONE rather than INVISIBLE, so outside edit mode the checkbox takes no space in the
        // row.
        cbChecked.setVisibility(editMode ? View.VISIBLE : View.GONE);
        cbChecked.setChecked(isItemChecked(position));
        // Toggles the stored state for the position captured when this row was bound; the checkbox
        // redraws itself on click, so no notify is needed here.
        cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }
            }
        });

    }

    public void openEditMode(boolean isEdit) {
        this.editMode = isEdit;
        // A full redraw is required because every bound row has to re-read editMode in convert.
        notifyDataSetChanged();
    }


    @Override
    public void addAll(List<BankResponse> datas) {
        // Marks the appended rows' keys (after the current ones) as unselected before appending;
        // null or empty input skips this.
        if (datas != null && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                mSelectedPosition.put(mData.size() + i, false);
            }
        }
        super.addAll(datas);
    }

    /**
     * 删除单item
     */
    public void removeItem(int position) {
        // Data is removed first so that the counts used in the notify calls below already reflect
        // the shorter list.
        mData.remove(position);
        notifyItemRemoved(position);
        // Drops the selection entry at the same index so the remaining entries stay aligned with
        // the rows.
        mSelectedPosition.removeAt(position);
        // Rebinds every row after the removed one so their click listeners capture the new
        // positions; for example, removing position 1 from 5 items rebinds 3 rows starting at 1.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消全选
     */
    public void cancelAllSelected() {
        // Resets keys 0 to size-1 to false and keeps the entries, then redraws so every checkbox
        // shows unchecked.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

}
