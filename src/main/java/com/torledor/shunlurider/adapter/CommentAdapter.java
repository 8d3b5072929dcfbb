/*
 * Binds customer comments to rows that show the comment text, the commenter's nickname and the
 * reply text. convert touches only these three text views. A MyListener can be stored through
 * setListener, with addAll keeping the base selection map sized to incoming batches.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.CommentResult;
import com.torledor.shunlurider.entity.onway.vo.RescueOrderResult;

import java.util.List;

public class CommentAdapter extends GoAdapter<CommentResult> {

    private MyListener listener;

    public CommentAdapter(Context context, List<CommentResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CommentResult bean, int position) {
        // Sets all three views on every bind so a recycled row shows none of the previous
        // comment's text.
        holder.setText(R.id.comment_content, bean.getContent())
                .setText(R.id.comment_nickName, bean.getNickName())
                .setText(R.id.comment_replyContent, bean.getReplyContent());
    }


    @Override
    public void addAll(List<CommentResult> datas) {
        // Puts false under keys 0 to n-1 for a batch of n comments before the base class appends
        // them.
        if (datas != null && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(datas);
    }


    public interface MyListener {

        void itemClick(RescueOrderResult result, int position);//整个item点击事件

        void washCarUponConfirmed(RescueOrderResult result, int position);

        void customer(RescueOrderResult result, int position);

        void callPhone(RescueOrderResult result, int position);

        void lookComment(RescueOrderResult result, int position);

        void setOut(RescueOrderResult result, int position);

        void daohang(RescueOrderResult result, int position);


    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setListener(MyListener listener) {
        this.listener = listener;
    }

}
