/*
 * Lists the cars of a wash order, one row per car with a brand-model line and a plate line.
 * Appending goes through addAll, which also seeds the base class selection map.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.WashCarOrderItem;

import java.util.List;

public class CommentCarListAdapter extends GoAdapter<WashCarOrderItem> {
    private MyListener listener;

    public CommentCarListAdapter(Context context, List<WashCarOrderItem> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, WashCarOrderItem bean, int position) {
        // Builds text by concatenation; brand "A" and model "B" give "A—B". A null getter shows up
        // as the text "null".
        holder.setText(R.id.carname, bean.getBrandName() + "—" + bean.getModel())
                .setText(R.id.carnum, "车牌号：" + bean.getCarNum());
    }

    @Override
    public void addAll(List<WashCarOrderItem> datas) {
        // Puts false under keys 0 to n-1 for each incoming batch of n before the base class
        // appends.
        if (datas != null && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(datas);
    }


    public interface MyListener {

        void itemClick(WashCarOrderItem result, int position);//整个item点击事件

    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

}
