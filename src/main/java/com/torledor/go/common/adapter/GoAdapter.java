package com.torledor.go.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torledor.go.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: each row is inflated from one layout and filled by convert.
 * It keeps a single choice (mCurrentIndex, -1 for none) and a multiple choice
 * (mSelectedPosition) for the subclasses that need one.
 */
public abstract class GoAdapter<T> extends RecyclerView.Adapter<GoViewHolder> {

    protected Context mContext;

    protected List<T> mData;

    /**
     * Checked state by position, for multiple choice.
     */
    protected SparseArray<Boolean> mSelectedPosition = new SparseArray<>();

    /**
     * The single checked position, -1 for none.
     */
    protected int mCurrentIndex = -1;

    private final int mLayoutId;

    private OnItemClickListener mOnItemClickListener;

    public GoAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // The list given is kept, not copied.
        mData = data == null ? new ArrayList<>() : data;
        mLayoutId = layoutId;
    }

    public abstract void convert(GoViewHolder holder, T item, int position);

    @Override
    public GoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new GoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, mData.get(pos), pos);
                }
            });
        }
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends the items; null adds nothing.
     */
    public void addAll(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts the items at position; null adds nothing.
     */
    public void addAllAt(int position, List<T> data) {
        if (data != null) {
            mData.addAll(position, data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items and clears both choices.
     */
    public void setData(List<T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        mSelectedPosition.clear();
        mCurrentIndex = -1;
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        mSelectedPosition.clear();
        mCurrentIndex = -1;
        notifyDataSetChanged();
    }

    public List<T> getDataAll() {
        return mData;
    }

    /**
     * @return the item of the single choice, or null when none is checked
     */
    public T getSingleSelectedItem() {
        if (mCurrentIndex >= 0 && mCurrentIndex < mData.size()) {
            return mData.get(mCurrentIndex);
        }
        return null;
    }

    /**
     * Single choice: checks position alone; -1 unchecks all.
     */
    public void setItemChecked(int position) {
        mCurrentIndex = position;
        notifyDataSetChanged();
    }

    /**
     * Multiple choice: checks or unchecks position.
     */
    public void setItemChecked(int position, boolean checked) {
        mSelectedPosition.put(position, checked);
        notifyItemChanged(position);
    }

    public boolean isItemChecked(int position) {
        return mSelectedPosition.get(position, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
