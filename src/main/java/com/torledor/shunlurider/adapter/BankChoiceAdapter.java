/*
 * Shows a single-choice list of banks, each row with a name and a radio button. The checked row is
 * the one the caller passes to setDefSelect. A row tap is only reported through
 * OnItemListener.onClick, so the caller decides whether to call setDefSelect in response.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;

import java.util.List;

/**
 * 选择银行
 */
public class BankChoiceAdapter extends RecyclerView.Adapter<BankChoiceAdapter.MyViewHolder> {
    private OnItemListener onItemListener;
    private List<ABankResult> mData;
    private Context mContext;
    /**
     * -1 means no selection; the list and context are held by reference, and getItemCount reads
     * the live list size.
     */
    private int defItem = -1;

    public BankChoiceAdapter(List<ABankResult> list, Context context) {
        this.mData = list;
        this.mContext = context;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setDefSelect(int pos) {
        defItem = pos;
        // Every row must re-evaluate its radio button, so a single-item refresh would leave the
        // previous choice still checked.
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void choce(View view, int position);

        void onClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTextView.setText(mData.get(position).getBankName());
        // While defItem is -1 the radio button is left untouched, so a recycled holder keeps the
        // checked state it last had.
        if (defItem != -1) {
            if (defItem == position) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.name);
            radioButton = itemView.findViewById(R.id.rbtn_car_wash);
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks. getLayoutPosition gives the row's current place rather than a
            // position fixed at bind time.
            itemView.setOnClickListener(view -> {
                if (onItemListener != null) {
                    onItemListener.onClick(view, getLayoutPosition());
                }
            });
        }
    }
}
