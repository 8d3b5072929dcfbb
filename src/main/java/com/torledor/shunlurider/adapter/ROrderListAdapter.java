/*
 * Lists rescue orders as cards with price, type, distance, addresses, car and order time, plus
 * action views whose visibility partly depends on orderStatus. Taps on the card, set-out, call,
 * comment, customer service and navigation views each go to their own method on one MyListener.
 * addAll marks incoming rows as unselected in the base selection map.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;
import com.torledor.shunlurider.util.TimeUtil;

import java.util.List;

public class ROrderListAdapter extends GoAdapter<RescueOrderResult> {

    private MyListener listener;

    public ROrderListAdapter(Context context, List<RescueOrderResult> list, final int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, RescueOrderResult data, int position) {


        // The amount gets a "¥ " prefix, the type is put in parentheses, and brand and model are
        // joined by a dash. The order time goes through TimeUtil.getCalculateTime.
        holder.setText(R.id.price, "¥ " + data.getAmount())
                .setText(R.id.type, "(" + data.getRoadRescueName() + ")")
                .setText(R.id.discount, data.getDistance())
                .setText(R.id.qidian, data.getAddressDetail())
                .setText(R.id.zhogndian, data.getTargetAdress())
                .setText(R.id.car, data.getBrandName() + "-" + data.getModel())
                .setText(R.id.time, TimeUtil.getCalculateTime(data.getOrderTime()));

        // Rescue ids 2 and 3 hide the destination row, show the car row and switch the start icon.
        // Other ids put these views back, as a reused row may hold them changed.
        if (data.getRoadRescueId() == 2 || data.getRoadRescueId() == 3) {

            LinearLayout layout_zhongdian = holder.getView(R.id.layout_zhongdian);
            LinearLayout layout_car= holder.getView(R.id.layout_car);
            ImageView icon_start = holder.getView(R.id.icon_start);
            layout_zhongdian.setVisibility(View.GONE);
            layout_car.setVisibility(View.VISIBLE);
            icon_start.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_location));

        } else {
            holder.getView(R.id.layout_zhongdian).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_car).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.icon_start)).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dingwei));
        }

        CardView cardView = holder.getView(R.id.itemview);
        cardView.setOnClickListener(v -> {

            if (listener != null){
                listener.itemClick(data,position);
            }
        });

        ImageView iv_set_out = holder.getView(R.id.iv_order_setout);
        // orderStatus 8 is the only status that shows the set-out icon. Every other status hides
        // it, which also resets reused rows.
        if(data.getOrderStatus()==8){
            iv_set_out.setVisibility(View.VISIBLE);
        }else {
            iv_set_out.setVisibility(View.GONE);
        }

        // The listener is attached whatever the visibility. A GONE view takes no taps, so setOut
        // fires only for status 8 rows.
        iv_set_out.setOnClickListener(v -> {
            if (listener != null){
                listener.setOut(data,position);
            }
        });

        // This code does not touch the visibility of the phone and customer service icons. Taps on
        // them report to callPhone and customer.
        ImageView iv_phone = holder.getView(R.id.iv_call_phone);
        iv_phone.setOnClickListener(v -> {
            if (listener != null){
                listener.callPhone(data,position);
            }
        });

        TextView tv_lookComment = holder.getView(R.id.tv_look_comment);
        // Only orderStatus 6 shows the comment link. Any other status hides it.
        if(data.getOrderStatus()==6){
            tv_lookComment.setVisibility(View.VISIBLE);
        }else {
            tv_lookComment.setVisibility(View.GONE);
        }
        tv_lookComment.setOnClickListener(v -> {
            if (listener != null){
                listener.lookComment(data,position);
            }
        });

        ImageView iv_customer = holder.getView(R.id.iv_customer_service);
        iv_customer.setOnClickListener(v -> {
            if (listener != null){
                listener.customer(data,position);
            }
        });

        // The daohang layout reports to daohang. Every lambda here captures data and position at
        // bind time and does nothing with no listener set.
        LinearLayout il_daohang = holder.getView(R.id.daohang);
        il_daohang.setOnClickListener(v -> {
            if (listener != null){
                listener.daohang(data,position);
            }
        });



    }

    @Override
    public void addAll(List<RescueOrderResult> data) {

        // Keys run from 0 to the batch size minus 1, regardless of the rows already held, so 2 new
        // orders set keys 0 and 1 to false.
        if ((data != null)&&(!data.isEmpty())) {

            for (int i = 0; i < data.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(data);
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    /**
     * Set through setListener. Each method receives the order and its adapter position.
     */
    public interface  MyListener{
        void itemClick(RescueOrderResult data,int position);
        void setOut(RescueOrderResult data,int position);
        void callPhone(RescueOrderResult data,int position);
        void lookComment(RescueOrderResult data,int position);
        void customer(RescueOrderResult data,int position);
        void daohang(RescueOrderResult data,int position);
        void washCarUponConfirmed(RescueOrderResult data,int position);
    }


}
