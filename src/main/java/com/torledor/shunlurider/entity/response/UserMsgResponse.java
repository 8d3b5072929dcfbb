/*
 * One message-centre entry of title, content and creation time, all strings. It has the same
 * fields as MsgResult except the summary.
 */
package com.torledor.shunlurider.entity.response;

/**
 * A message of the message centre.
 */
public class UserMsgResponse {
    private String title;
    private String createTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
