/*
 * Binds order comments, each with the commenter's avatar, name and text, either a reply block or a
 * reply button, and a horizontal strip of the comment's pictures. Taps on the reply and delete
 * views go to one MyListener. addAll marks incoming rows as unselected in the base adapter's map
 * before appending.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.WashCarPic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderCommentListAdapter extends GoAdapter<CommentResult> {

    private MyListener listener;

    public OrderCommentListAdapter(Context context, List<CommentResult> list, final int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CommentResult data, int position) {
        RelativeLayout re_replay = holder.getView(R.id.re_replay);
        TextView tv_replay = holder.getView(R.id.tv_replay);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        CircleImageView iv_user_head = holder.getView(R.id.iv_user_head);
        CircleImageView iv_replayuser_head = holder.getView(R.id.iv_replayuser_head);
        RecyclerView imgListView = holder.getView(R.id.imglistview);


        // An empty or null avatar URL skips the load and leaves the image view as it was.
        if (!TextUtils.isEmpty(data.getUserAvatar())) {
            Glide.with(mContext).load(data.getUserAvatar()).into(iv_user_head);
        }
        holder.setText(R.id.username, data.getNickName())
                .setText(R.id.content, data.getContent());


        // isReply 1 shows the rider's avatar, name and reply text and hides the reply button. Any
        // other value hides the reply block and shows the button instead.
        if (data.getIsReply() == 1) {
            re_replay.setVisibility(View.VISIBLE);
            tv_replay.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(data.getRiderAvatar())) {
                Glide.with(mContext).load(data.getRiderAvatar()).into(iv_replayuser_head);
            }
            holder.setText(R.id.repyusername, data.getRiderName())
                    .setText(R.id.recontent, data.getReplyContent());

        } else {
            tv_replay.setVisibility(View.VISIBLE);
            re_replay.setVisibility(View.GONE);
        }


        // size() is called directly, so getPics() must not be null. An empty list takes the
        // adapter off imglistview, so a reused row shows no pictures of another comment.
        if (data.getPics().size() > 0) {

            // Each bind builds a fresh BaseQuickAdapter over this comment's picture list, with one
            // item_car_image cell per WashCarPic.
            BaseQuickAdapter<WashCarPic, BaseViewHolder> imgListAdapter = new BaseQuickAdapter<WashCarPic, BaseViewHolder>(R.layout.item_car_image, data.getPics()) {
                @Override
                protected void convert(BaseViewHolder helper, WashCarPic item) {
                    // A failed image load falls back to the launcher icon.
                    Glide.with(mContext)
                            .load(item.getImage())
                            .apply(new RequestOptions().error(R.mipmap.ic_launcher))
                            .into(((ImageView) helper.getView(R.id.iv_image)));

                    helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            };

            // A new horizontal LinearLayoutManager is set on every bind, together with the
            // adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgListView.setLayoutManager(linearLayoutManager);
            imgListView.setAdapter(imgListAdapter);
        } else {
            imgListView.setAdapter(null);
        }

        // Both lambdas capture data and position at bind time and do nothing while no listener is
        // set.
        tv_replay.setOnClickListener(v -> {
           if (listener != null){
               listener.riderReply(data,position);
           }
        });

        tv_delete.setOnClickListener(v -> {
            if (listener != null){
                listener.deleReply(data,position);
            }
        });

    }

    @Override
    public void addAll(List<CommentResult> data) {

        // Keys run from 0 to the batch size minus 1, whatever the current row count, so a batch of
        // 3 sets keys 0, 1 and 2 to false. A null or empty batch still reaches super.addAll.
        if ((data != null) && (!data.isEmpty())) {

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
     * riderReply fires from the reply button, and deleReply fires from the delete text.
     */
    public interface MyListener {
        void itemClick(CommentResult data, int position);
        void riderReply(CommentResult data, int position);
        void deleReply(CommentResult data, int position);
    }


}
