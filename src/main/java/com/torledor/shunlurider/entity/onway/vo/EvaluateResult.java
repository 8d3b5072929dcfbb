/*
 * One review as shown on the rider's page: reviewer nickname and avatar, text, a time string, a
 * float rate and a photo list. Unlike CommentResult it has no reply fields. An unset rate reads
 * 0.0f, and unset strings and pics read null.
 */
package com.torledor.shunlurider.entity.onway.vo;

import java.util.List;

/**
 * A customer's review on the rider's page.
 */
public class EvaluateResult {
    private String nickName;
    private String createTime;
    private String content;
    private String userAvatar;
    private float rate;
    private List<WashCarPic> pics;

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public float getRate() {
        return rate;
    }

    public List<WashCarPic> getPics() {
        return pics;
    }
}
