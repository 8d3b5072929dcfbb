/*
 * Shows picked images from a LocalMedia list in a grid, followed by one add cell, so getItemCount
 * returns the list size plus one. getItemCount also stores that count in mMaxPosition, which
 * onBindViewHolder uses to tell the add cell from the photo cells. A row tap reports the position
 * kept in the item view's tag. A delete tap passes the position to a remove listener and then
 * drops that item from the list.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.torledor.go.common.utils.image.GlideUtil;
import com.torledor.shunlurider.R;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {

    /**
     * Kept by reference as passed in. getData returns this same list, and the add, clear and
     * delete paths change it.
     */
    private List<LocalMedia> list;
    private Context context;
    private OnRemoveClickListener onRemoveClickListener;
    private int mMaxPosition;
    private OnItemClickListener onItemClickListener;

    public FeedbackImageAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    public void addData(String url) {
        LocalMedia media = new LocalMedia();
        media.setPath(url);
        list.add(media);
        notifyDataSetChanged();
    }

    public void addData(LocalMedia media) {
        list.add(media);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_image, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        // Set once per holder. The position comes from the tag that each bind rewrites, so a
        // recycled holder reports its current row, and the add cell reports list.size().
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick((Integer) v.getTag());
            }
        });
        return vh;
    }


    public List<LocalMedia> getData() {
        return list;
    }

    public void clear() {
        if (list != null) {
            this.list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.itemView.setTag(position);
        // 加号
        if (position == mMaxPosition - 1) {
            Glide.with(context)
                    .load(R.drawable.e_ic_add)
                    .dontAnimate()
                    .centerCrop()
                    .into(viewHolder.ivPhoto);
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            viewHolder.ivDel.setVisibility(View.GONE);
            // 第6位不显示
            if (position == 5 && mMaxPosition == 6) {
                viewHolder.ivPhoto.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            viewHolder.ivDel.setVisibility(View.VISIBLE);

            GlideUtil.load(context, list.get(position).getPath(), viewHolder.ivPhoto);
        }
        // 叉号删除
        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRemoveClickListener != null) {
                    onRemoveClickListener.onRemove(position);
                    list.remove(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    @Override
    public int getItemCount() {
        mMaxPosition = list.size() + 1;
        return mMaxPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRemoveClickListener {
        void onRemove(int position);
    }

    /**
     * A null or empty list is ignored and causes no refresh.
     */
    public void addDataAll(List<LocalMedia> mList) {
        if (mList != null && !mList.isEmpty()) {

            this.list.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
