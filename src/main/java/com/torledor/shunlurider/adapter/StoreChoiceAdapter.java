/*
 * Shows a list of AShopResult entries in a RecyclerView, one row per shop with its name, logo and
 * a radio button, and reports row taps to an OnItemListener. setDefSelect stores a chosen position
 * and refreshes every row, and onBindViewHolder then checks the radio button only on that row.
 * Until a position is set, binding leaves the radio buttons as they are.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.AShopResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StoreChoiceAdapter extends RecyclerView.Adapter<StoreChoiceAdapter.MyViewHolder> {

    /**
     * 定义内部接口
     */
    public interface OnItemListener {
        //单击监听
        void onClick(View v, int pos);

        void choce(View v, int pos);

    }


    //填充类型对象
    private List<AShopResult> mData;
    private Context mContext;
    private OnItemListener onItemListener;
    /**
     * Position of the checked row, or -1 while none has been chosen; for example, setDefSelect(2)
     * makes row 2 checked and rows 0, 1 and 3 unchecked on the next bind.
     */
    private int defItem = -1;

    /**
     * The list is kept by reference, so getItemCount and binding read whatever the caller's list
     * holds at that moment.
     */
    public StoreChoiceAdapter(List<AShopResult> list, Context mContext) {
        this.mData = list;
        this.mContext = mContext;
    }

    //setItem方法，方便外部使用
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * 设置默认选择
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        // Rebinds all rows, so the row that was checked before gets unchecked and the new one gets
        // checked.
        notifyDataSetChanged();
    }

    /**
     * 复写的第一个方法
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充布局
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_store, parent, false));
    }

    //复写的第二个方法，数据和View绑定


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //根据位置，设置data
        holder.mTextView.setText(mData.get(position).getName());
        Glide.with(mContext).load(mData.get(position).getLogo()).into(holder.imageView);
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


    /**
     * 复写ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        CircleImageView imageView;
        RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.iv_user_head);
            radioButton = itemView.findViewById(R.id.rbtn_car_wash);

            // The listener is read at tap time, so setOnItemListener may be called after rows
            // exist. getLayoutPosition gives the row's current position even when the holder has
            // been reused for another row.
            itemView.setOnClickListener(v -> {
                if (onItemListener != null) {
                    onItemListener.onClick(v, getLayoutPosition());
                }
            });

        }

    }


}
