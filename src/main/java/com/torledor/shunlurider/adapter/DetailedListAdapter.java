/*
 * Binds account transaction records to rows with a type title, an amount and a creation time. The
 * title is chosen by bizType, the amount gets a "¥ " prefix, and the date is shown as returned.
 * Selection entries in the base class map are added, removed and cleared alongside the data list.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;
import com.torledor.shunlurider.entity.onway.vo.DetailedResult;

import java.util.List;

public class DetailedListAdapter extends GoAdapter<DetailedResult> {

    private MyListener listener;

    public DetailedListAdapter(Context context, List<DetailedResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, DetailedResult bean, final int position) {
        // bizType selects the title; values 9, 10 and any other unlisted code show no title.
        if (bean.getBizType() == 1) {
            holder.setText(R.id.tv_title, "商品订单");
        } else if (bean.getBizType() == 2) {
            holder.setText(R.id.tv_title, "服务商品订单");
        } else if (bean.getBizType() == 3) {
            holder.setText(R.id.tv_title, "充值");
        } else if (bean.getBizType() == 4) {
            holder.setText(R.id.tv_title, "道路救援");
        } else if (bean.getBizType() == 5) {
            holder.setText(R.id.tv_title, "上门洗车");
        } else if (bean.getBizType() == 6) {
            holder.setText(R.id.tv_title, "会员购买");
        } else if (bean.getBizType() == 7) {
            holder.setText(R.id.tv_title, "分销收入");
        } else if (bean.getBizType() == 8) {
            holder.setText(R.id.tv_title, "提现");
        } else if (bean.getBizType() == 11) {
            holder.setText(R.id.tv_title, "售后退款");
        } else {
            // The empty title is needed because rows are recycled; without it an unlisted type
            // would keep the previous record's title.
            holder.setText(R.id.tv_title, "");
        }

        // The amount is joined by string concatenation, so it appears exactly as its string form;
        // an amount of 12.5 shows as "¥ 12.5".
        holder.setText(R.id.tv_content, "¥ " + bean.getAmount())
                .setText(R.id.tv_date, bean.getCreateTime());
        LinearLayout itemView = holder.getView(R.id.itemView);
        itemView.setOnClickListener(view -> {
        });


    }


    @Override
    public void addAll(List<DetailedResult> datas) {
        // Puts false under keys 0 to n-1 for a batch of n before the base class appends.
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
        // Data goes first so that mData.size() in the range notify below already counts the
        // shorter list.
        mData.remove(position);
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        // Rebinds rows from the removed position to the end; with 4 rows left after removing
        // position 1, it refreshes 3 rows.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消全选
     */
    public void cancelAllSelected() {
        // Clears every stored entry to false and redraws the list.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }


    public interface MyListener {
        void itemClick(ABankResult info, int position);
    }

    /**
     * Stores a single listener, replacing any previous one.
     */
    public void setListener(MyListener listener) {
        this.listener = listener;
    }


}
