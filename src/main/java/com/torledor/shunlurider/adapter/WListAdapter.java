/*
 * Fills each wash-car order row from an AWashCarOrderResult (price, distance, address, a formatted
 * order time and the service time). Taps on the row, the take-order button and the navigation
 * button become calls on MyListener with the item and its position. The listener is set through
 * setListener and may be absent, in which case taps do nothing.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.util.NewsTimeUtils;

import java.util.List;

/**
 * @Description :悬浮抢单条目适配器
 */
public class WListAdapter extends GoAdapter<AWashCarOrderResult> {
    /**
     * Null until setListener is called; each click handler checks it when tapped, not when the row
     * is bound.
     */
    private MyListener listener;

    public WListAdapter(Context context, List<AWashCarOrderResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, AWashCarOrderResult item, final int pos) {

        holder.setText(R.id.price, "¥ " + item.getAmount())
                .setText(R.id.discount, item.getDistance())
                .setText(R.id.qidian, item.getAddressDetail())
                .setText(R.id.time, NewsTimeUtils.format(item.getOrderTime()))
                .setText(R.id.zhogndian, "上门时间：" + item.getServiceTime());
        holder.getView(R.id.itemview).setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(item, pos);
            }
        });

        holder.getView(R.id.tv_take_order).setOnClickListener(v -> {
            if (listener != null) {
                listener.recive(item, pos);
            }
        });
        holder.getView(R.id.daohang).setOnClickListener(v -> {
            if (listener != null) {
                listener.navigation(item, pos);
            }
        });

    }


    /**
     * Before the batch goes to GoAdapter, this marks keys 0 to size-1 of mSelectedPosition as
     * false, counted from the start of the new batch: adding 3 orders writes keys 0, 1 and 2. A
     * null or empty list skips the loop but is still passed on.
     */
    @Override
    public void addAll(List<AWashCarOrderResult> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(data);
    }


    //接口回调
    public interface MyListener {
        void itemClick(AWashCarOrderResult item, int pos);//条目监听

        void navigation(AWashCarOrderResult item, int pos);//导航

        void setOut(AWashCarOrderResult item, int pos);//洗车已出发

        void recive(AWashCarOrderResult item, int pos);//接单

    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }


}
