/*
 * Lists rescue orders as cards showing price, rescue type, distance, start and end addresses, car
 * and order time, with a layout that changes for rescue ids 2 and 3. Card, take-order and
 * navigation taps each reach their own method on one MyListener. addAll marks incoming rows as
 * unselected in the base adapter's selection map.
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
import com.torledor.shunlurider.util.NewsTimeUtils;

import java.util.List;

public class RListAdapter extends GoAdapter<RescueOrderResult> {

    private MyListener listener;

    public RListAdapter(Context context, List<RescueOrderResult> list, final int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, RescueOrderResult data, int position) {


        // The price is prefixed with "¥ ", the type name is wrapped in parentheses, and the car is
        // shown as brand and model joined by a dash, so brand "X" and model "Y" give "X-Y". The
        // order time goes through NewsTimeUtils.format.
        holder.setText(R.id.price, "¥ " + data.getAmount())
                .setText(R.id.type, "(" + data.getRoadRescueName() + ")")
                .setText(R.id.discount, data.getDistance())
                .setText(R.id.qidian, data.getAddressDetail())
                .setText(R.id.zhogndian, data.getTargetAdress())
                .setText(R.id.car, data.getBrandName() + "-" + data.getModel())
                .setText(R.id.time, NewsTimeUtils.format(data.getOrderTime()));

        // Rescue ids 2 and 3 hide the destination row, show the car row and switch the start icon
        // to the location icon. Other ids put these three views back, as a reused row may hold
        // them changed.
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

        // Each lambda captures this row's data and position at bind time, and a tap with no
        // listener set does nothing.
        CardView cardView = holder.getView(R.id.itemview);
        cardView.setOnClickListener(view -> {

            if (listener != null){
                listener.itemClick(data,position);
            }
        });

        // tv_take_order reports to recive, and the daohang layout reports to navigation.
        TextView tv_take_order = holder.getView(R.id.tv_take_order);
        tv_take_order.setOnClickListener(view -> {
            if (listener != null){
                listener.recive(data,position);
            }
        });

        LinearLayout il_daohang = holder.getView(R.id.daohang);
        il_daohang.setOnClickListener(view -> {
            if (listener != null){
                listener.navigation(data,position);
            }
        });

    }

    @Override
    public void addAll(List<RescueOrderResult> data) {

        // Keys run from 0 to the batch size minus 1, regardless of existing rows, so 4 new orders
        // set keys 0 to 3 to false.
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
        void recive(RescueOrderResult data,int position);
        void navigation(RescueOrderResult data,int position);
    }


}
