/*
 * Offers a single-choice list of bank entries with a checkbox per row. Checked state is derived
 * only from the base class's mCurrentIndex. Tapping the checked row clears the choice, and tapping
 * any other row moves it there.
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

public class ChooseArriveAdapter extends GoAdapter<BankResponse> {
    public ChooseArriveAdapter(Context context, List<BankResponse> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, BankResponse bean, int position) {
        final CheckBox checkBox = holder.getView(R.id.cb_checked);
        checkBox.setChecked(position == mCurrentIndex);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With mCurrentIndex 2, tapping row 2 passes -1 to clear the choice, and tapping
                // row 4 passes 4.
                if (mCurrentIndex == position) {
                    setItemChecked(-1);
                } else {
                    setItemChecked(position);
                }
            }
        });

        // The first row shows the full account after the bank name and later rows show
        // getBankEndName, both formatted as bank(text).
        if (position == 0) {
            holder.setText(R.id.tv_name, String.format("%s(%s)", bean.getBank(), bean.getBankAccount()));
        } else {
            holder.setText(R.id.tv_name, String.format("%s(%s)", bean.getBank(), bean.getBankEndName()));
        }

    }
}
