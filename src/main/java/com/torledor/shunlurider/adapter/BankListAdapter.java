/*
 * Binds bank entries to rows that show the bank name and card number, plus a relieve button.
 * Tapping that button hands the bound bean and its position to MyListener.relieve. Selection
 * entries in the base class map are added, removed and cleared alongside the data list, as in the
 * other list adapters.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;

import java.util.List;

public class BankListAdapter extends GoAdapter<ABankResult> {

    private MyListener listener;

    public BankListAdapter(Context context, List<ABankResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ABankResult bean, final int position) {
        holder.setText(R.id.tv_bank_name, bean.getBankName())
                .setText(R.id.tv_bank_account, bean.getCardNum());
        TextView tv_relieve = holder.getView(R.id.tv_relieve);
        // The position is captured at bind time; removeItem rebinds the rows after a removal so
        // this value stays current. The click is ignored while no listener is set.
        tv_relieve.setOnClickListener(view -> {
            if (listener != null) {
                listener.relieve(bean, position);
            }
        });


    }


    @Override
    public void addAll(List<ABankResult> datas) {
        // Writes false under keys 0 to n-1, where n is the size of the incoming batch, before the
        // base class appends; a batch of 3 touches keys 0, 1 and 2.
        if (datas != null && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(datas);
    }

    /**
     * 删除单item
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Removes the map entry at the given index after the data row is gone;
        // notifyItemRangeChanged then rebinds the following rows.
        mSelectedPosition.removeAt(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消全选
     */
    public void cancelAllSelected() {
        // Resets keys 0 to size-1 to false and redraws the list.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }


    public interface MyListener {
        void itemClick(ABankResult info, int position);

        void relieve(ABankResult info, int position);
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }


}
