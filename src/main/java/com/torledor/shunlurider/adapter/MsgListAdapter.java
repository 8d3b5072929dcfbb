/*
 * Shows MsgResult messages as cards with title, creation time and summary, and forwards card taps
 * to a single MyListener. addAll seeds the base adapter's selection map with false for each new
 * row before appending.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.MsgResult;

import java.util.List;

public class MsgListAdapter extends GoAdapter<MsgResult> {

    private MyListener listener;

    public MsgListAdapter(Context context, List<MsgResult> list, final int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, MsgResult data, int position) {


        holder.setText(R.id.title, data.getTitle())
            .setText(R.id.createTime, data.getCreateTime())
            .setText(R.id.summary, data.getSummary());


        // The click lambda captures this row's data and position at bind time. Taps are dropped
        // while no listener is set.
        CardView cardView = holder.getView(R.id.itemview);
        cardView.setOnClickListener(view -> {

            if (listener != null){
                listener.itemClick(data,position);
            }
        });

    }

    @Override
    public void addAll(List<MsgResult> data) {

        // Selection flags are keyed by the rows' positions after the current ones, so a batch of 3
        // after 10 rows sets keys 10, 11 and 12 to false. A null or empty batch still reaches
        // super.addAll.
        if ((data != null)&&(!data.isEmpty())) {

            for (int i = 0; i < data.size(); i++) {
                mSelectedPosition.put(mData.size() + i, false);
            }
        }
        super.addAll(data);
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    /**
     * Set through setListener. itemClick receives the tapped message and its adapter position.
     */
    public interface  MyListener{
        void itemClick(MsgResult data,int position);
    }


}
