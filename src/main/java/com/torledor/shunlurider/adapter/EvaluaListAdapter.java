/*
 * Binds user reviews to cards with nickname, time, text, avatar, a horizontal strip of photos and
 * a read-only five-star rating. Each bind builds a fresh inner BaseQuickAdapter over the review's
 * photo list. Tapping a photo opens MImageViewerActivity with all of that review's image URLs.
 * Tapping the card forwards the review and its position to MyListener.itemClick. addAll,
 * removeItem and cancelAllSelected keep the base class selection map in step with mData.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.mrmo.mimageviewerlib.MImageViewerActivity;
import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.EvaluateResult;
import com.torledor.shunlurider.entity.onway.vo.WashCarPic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluaListAdapter extends GoAdapter<EvaluateResult> {

    private MyListener listener;

    public EvaluaListAdapter(Context context, List<EvaluateResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, EvaluateResult bean, int position) {

        // Sets the row to wrap its content on every bind, so reviews with different text and photo
        // counts size themselves; this relies on the row view already having layout params.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.setText(R.id.username, bean.getNickName())
                .setText(R.id.datetime, bean.getCreateTime())
                .setText(R.id.content, bean.getContent());

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        CircleImageView userhead = holder.getView(R.id.userhead);

        // An empty avatar URL skips loading, so a recycled row keeps whatever avatar it showed
        // before.
        if (!TextUtils.isEmpty(bean.getUserAvatar())) {
            Glide.with(mContext).load(bean.getUserAvatar()).into(userhead);
        }

        CardView itemView = holder.getView(R.id.itemView);

        // The null check lets layouts without an itemView card still bind, just without a click
        // handler.
        if (itemView != null) {
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.itemClick(bean, position);
                }
            });

        }

        // Collects the URLs once per bind; every thumbnail's click handler shares this list, and
        // getPics must not return null here.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < bean.getPics().size(); i++) {
            list.add(bean.getPics().get(i).getImage());
        }
        // A new inner adapter is created on every bind, backed by the review's own pics list.
        BaseQuickAdapter adapter = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, bean.getPics()) {
            @Override
            protected void convert(BaseViewHolder holder, WashCarPic item) {
                // If a photo fails to load, the launcher icon is shown in its place.
                Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().error(R.mipmap.ic_launcher)).into((ImageView) holder.getView(R.id.iv_image));
                holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", list);
                        // The viewer always opens at the first image, whichever thumbnail was
                        // tapped.
                        intent.putExtra("param_int_image_position", 0);
                        mContext.startActivity(intent);
                    }
                });
            }
        };

        // A fresh horizontal layout manager is set on each bind, replacing the one from the row's
        // previous review.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Star settings are reapplied on every bind so recycled rows start from the same
        // five-star, non-clickable setup before the rate is set.
        RatingBar ratingBar =  holder.getView(R.id.rat_test);
        ratingBar.setmClickable(false);//是否可以点击
        ratingBar.setStarCount(5);//总的星星个数
        ratingBar.setStarImageWidth(20);//每一个星星显示的宽度
        ratingBar.setStarImageHeight(20);//每一个星星显示的高度
        ratingBar.setImagePadding(5);//星星之间的间隔
        ratingBar.setStarEmptyDrawable(mContext.getResources().getDrawable(R.drawable.ratingbar_star_empty));//空的时候的图片
        ratingBar.setStarFillDrawable(mContext.getResources().getDrawable(R.drawable.ratingbar_star_fill));//满的时候的图片
        ratingBar.setStar(bean.getRate());//星星个数
    }


    @Override
    public void addAll(List<EvaluateResult> datas) {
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
        // Removes data, then the matching selection entry, then rebinds the following rows so
        // their captured positions and click targets shift down by one.
        mData.remove(position);
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消全选
     */
    public void cancelAllSelected() {
        // Resets keys 0 to size-1 to false and redraws so every row rebinds.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }


    public interface MyListener {

        void itemClick(EvaluateResult result, int position);//整个item点击事件

    }

    /**
     * Holds one listener; it is read at click time, so setting it after binding still takes
     * effect.
     */
    public void setListener(MyListener listener) {
        this.listener = listener;
    }


    /**
     * Builds the same photo strip as convert, but lays it out as a grid and forces each thumbnail
     * to wrap its height.
     */
    private void outWashCarImage(RecyclerView recyclerView, List<WashCarPic> pics) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            list.add(pics.get(i).getImage());
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, pics) {
            @Override
            protected void convert(BaseViewHolder holder, WashCarPic item) {
                // Forces each thumbnail cell to wrap its height so cells size to the loaded image.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().error(R.mipmap.ic_launcher)).into((ImageView) holder.getView(R.id.iv_image));
                holder.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MImageViewerActivity.class);
                        intent.putStringArrayListExtra("param_list_image_data", list);
                        intent.putExtra("param_int_image_position", 0);
                        mContext.startActivity(intent);
                    }
                });
            }
        };

        // With horizontal orientation the span count sets rows, so 6 photos fill a first column of
        // 4 and a second column of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        // Turning nested scrolling off keeps the inner grid from taking scroll gestures from the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }
}
