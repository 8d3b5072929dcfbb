/*
 * One system message with a title, the full content, a shorter summary and a creation time, all
 * strings. The summary is a field of its own and is not cut from content here.
 */
package com.torledor.shunlurider.entity.onway.vo;

/**
 * A system message.
 */
public class MsgResult {
    private String title;
    private String content;
    private String createTime;
    private String summary;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSummary() {
        return summary;
    }
}
