/*
 * Binds logistics progress entries as a timeline, one row per DataBean, showing its text, date and
 * time and the connecting lines above and below its point icon.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.view.View;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.order.LogisticsProgressResult;

import java.util.List;

public class LogisticsProgressAdapter extends GoAdapter<LogisticsProgressResult.DataBean> {

    public LogisticsProgressAdapter(Context context, List<LogisticsProgressResult.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, LogisticsProgressResult.DataBean news, final int position) {
        if (news != null) {
            try {
                // ftime is split at spaces, with the first part going to the date and the second
                // to the time. A value with no space throws at the time step; the catch prints it,
                // the text and date stay set, and the icon and lines are left untouched. Position
                // 0 gets the distinct point icon and no top line, and the last row gets no bottom
                // line, so a single row hides both.
                holder.setText(R.id.tv_logistics_progress, news.getContext())
                        .setText(R.id.tv_date, news.getFtime().split(" ")[0])
                        .setText(R.id.tv_time, news.getFtime().split(" ")[1])
                        .setImageResources(R.id.iv_point, position == 0 ? R.drawable.b5_ic_button_d : R.drawable.b5_ic_button_d_1)
                        .setVisibility(R.id.v_top, position == 0 ? View.INVISIBLE : View.VISIBLE)
                        .setVisibility(R.id.v_bottom, position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
