/*
 * Binds the rider's current wash-car orders to GoAdapter rows. Each row shows the price, distance,
 * address and service time, an elapsed-time label from TimeUtil, and icons whose visibility
 * follows the order status. Each tappable view (the row, the set-out icon, the review button,
 * chat, phone and navigation) forwards the item and position to the matching MyListener method.
 * Taps do nothing while no listener is set.
 */
package com.torledor.shunlurider.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.AWashCarOrderResult;
import com.torledor.shunlurider.util.TimeUtil;

import java.util.List;

/**
 * @Description :当前订单列表
 */
public class WOrderListAdapter extends GoAdapter<AWashCarOrderResult> {
    private MyListener listener;

    public WOrderListAdapter(Context context, List<AWashCarOrderResult> list, int layoutId) {
        super(context, list, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(GoViewHolder holder, AWashCarOrderResult item, final int pos) {

        // The time label uses TimeUtil.getCalculateTime here, whereas WListAdapter formats the
        // same order time with NewsTimeUtils.format.
        holder.setText(R.id.price, "¥ " + item.getAmount())
                .setText(R.id.discount, item.getDistance())
                .setText(R.id.qidian, item.getAddressDetail())
                .setText(R.id.zhogndian, "上门时间：" + item.getServiceTime())
                .setText(R.id.time, TimeUtil.getCalculateTime(item.getOrderTime()));
        holder.getView(R.id.itemview).setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(item, pos);
            }
        });

        // Each status check below sets visibility in both branches, so a row that is bound more
        // than once never keeps the visibility left by an earlier order.
        ImageView iv_order_setOut = holder.getView(R.id.iv_order_setout);//洗车已出发

        ImageView iv_customer_service = holder.getView(R.id.iv_customer_service);//联系顾客

        ImageView iv_call_phone = holder.getView(R.id.iv_call_phone);//电话客户
        // Only order status 8 shows the set-out icon; any other status hides it.
        if (item.getOrderStatus() == 8)
            iv_order_setOut.setVisibility(View.VISIBLE);
        else
            iv_order_setOut.setVisibility(View.GONE);

        TextView buttom_comment = holder.getView(R.id.tv_look_comment);//查看评价

        // Only order status 6 shows the review button; any other status hides it.
        if (item.getOrderStatus() == 6)
            buttom_comment.setVisibility(View.VISIBLE);
        else
            buttom_comment.setVisibility(View.GONE);

        // Listeners are attached whatever the visibility. A GONE view cannot be tapped, so setOut
        // fires only for status 8 and lookComment only for status 6.
        iv_order_setOut.setOnClickListener(v -> {
            if (listener != null) {
                listener.setOut(item, pos);
            }
        });
        buttom_comment.setOnClickListener(v -> {
            if (listener != null) {
                listener.lookComment(item, pos);
            }
        });
        iv_customer_service.setOnClickListener(v -> {
            if (listener != null) {
                listener.chat(item, pos);
            }
        });
        iv_call_phone.setOnClickListener(v -> {
            if (listener != null) {
                listener.call(item, pos);
            }
        });
        //导航
        holder.getView(R.id.daohang).setOnClickListener(v -> {
            if (listener != null) {
                listener.daohang(item, pos);
            }
        });

    }


    /**
     * Same as WListAdapter.addAll: keys 0 to size-1 of the incoming batch are set to false before
     * the list is passed to GoAdapter, and a null or empty list is passed on untouched.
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

        void daohang(AWashCarOrderResult item, int pos);//导航

        void setOut(AWashCarOrderResult item, int pos);//洗车已出发

        void washCarUponConfirmed(AWashCarOrderResult item, int pos);//车辆已上车

        void chat(AWashCarOrderResult item, int pos);//联系顾客

        void call(AWashCarOrderResult item, int pos);//电话客户

        void lookComment(AWashCarOrderResult item, int pos);//查看评价
    }

    /**
     * Replaces any earlier listener. Passing null makes every row button inert without rebinding,
     * because each handler reads the field at tap time.
     */
    public void setListener(MyListener listener) {
        this.listener = listener;
    }


}
