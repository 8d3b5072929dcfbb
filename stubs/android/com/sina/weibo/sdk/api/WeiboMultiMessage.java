/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage (not served): a text and an image to share.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
