/*
 * Lists shops by name in cards and forwards card taps, with the shop and its position, to a
 * ShopListener.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;

import java.util.List;

public class ShopListAdapter extends GoAdapter<AShopResult> {

    private ShopListener listener;

    public ShopListAdapter(Context context, List<AShopResult> list, final int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, AShopResult data, int position) {
        holder.setText(R.id.tv_bank_name,data.getName());
        CardView cardView = holder.getView(R.id.itemView);
        // The lambda captures data and position at bind time and does nothing until setListener
        // provides a listener.
        cardView.setOnClickListener(view -> {
            if (listener != null){
                listener.itemClick(data,position);
            }
        });
    }

    @Override
    public void addAll(List<AShopResult> data) {

        // Keys run from 0 to the batch size minus 1, whatever is already listed, so 3 new shops
        // set keys 0 to 2 to false. A null or empty batch skips this and still reaches
        // super.addAll.
        if ((data != null)&&(!data.isEmpty())) {

            for (int i = 0; i < data.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(data);
    }

    public void setListener(ShopListener listener) {
        this.listener = listener;
    }

    public interface  ShopListener{
        void itemClick(AShopResult data,int position);
    }


}
