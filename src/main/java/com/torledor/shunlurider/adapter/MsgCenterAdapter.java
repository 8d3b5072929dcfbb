/*
 * Binds user messages to rows showing the title, the content and a chat-style creation time.
 */
package com.torledor.shunlurider.adapter;

import android.content.Context;

import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.response.UserMsgResponse;
import com.torledor.shunlurider.util.TimeUtil;

import java.util.List;

public class MsgCenterAdapter extends GoAdapter<UserMsgResponse> {

    public MsgCenterAdapter(Context context, List<UserMsgResponse> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, UserMsgResponse news, final int position) {


        holder.setText(R.id.tv_service, news.getTitle());

        holder.setText(R.id.receivingTime, timeHandle(news.getCreateTime()));
        // tv_news is set only when the content is non-null. Otherwise the view keeps whatever text
        // it had.
        if(news.getContent()!=null){
            holder.setText(R.id.tv_news, news.getContent());
        }
    }

    /**
     * Converts the createTime string to a timestamp with TimeUtil.timeStamp, then formats that
     * with TimeUtil.getChatTimeStr for display.
     */
    private String timeHandle(String startTime) {
        return TimeUtil.getChatTimeStr(TimeUtil.timeStamp(startTime, null));
    }
}
