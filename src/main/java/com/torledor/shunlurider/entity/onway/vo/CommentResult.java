/*
 * Pairs one customer review with the rider's side of the thread. The review has its text,
 * nickname, avatar and photo list; the rider's side has a name, an avatar and the reply text.
 * Fields are read-only, and unset strings and pics read null.
 */
package com.torledor.shunlurider.entity.onway.vo;

import java.util.List;

/**
 * A customer's review of an order and the rider's reply (isReply 1 = replied).
 */
public class CommentResult {
    private int id;
    /**
     * Only 1 means replied, so any other value, including an unset 0, reads as not replied.
     */
    private int isReply;
    private String content;
    private String nickName;
    private String riderName;
    private String replyContent;
    private String userAvatar;
    private String riderAvatar;
    private List<WashCarPic> pics;

    public int getId() {
        return id;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getRiderAvatar() {
        return riderAvatar;
    }

    public List<WashCarPic> getPics() {
        return pics;
    }
}
