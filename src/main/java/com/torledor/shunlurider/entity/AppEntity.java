package com.torledor.shunlurider.entity;

/**
 * The newest app version.
 */
public class AppEntity {
    private int versionCode;
    private String versionName;
    private String content;
    private String size;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
