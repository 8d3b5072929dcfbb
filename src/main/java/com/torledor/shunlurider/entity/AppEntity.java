/*
 * Carries the server's newest version. versionCode is an int that ASettingActivity compares with
 * the installed build's code to decide whether to offer an update, while size and notes stay
 * display strings.
 */
package com.torledor.shunlurider.entity;

/**
 * The newest app version.
 */
public class AppEntity {
    private int versionCode;
    private String versionName;
    private String versionInfo;
    private String appSize;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
