package com.dr.iptv.msg.vo;

/**
 * A published app version; mustUpdate 1 forces the update.
 */
public class ApkVersionVo {
    private String apkDes;
    private String apkPath;
    private int versionCode;
    private String versionName;
    private int mustUpdate;

    public String getApkDes() {
        return apkDes;
    }

    public void setApkDes(String apkDes) {
        this.apkDes = apkDes;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(int mustUpdate) {
        this.mustUpdate = mustUpdate;
    }
}
