/*
 * Holds the version-update details returned by HttpHelper.getUpdate: a download URL, an md5
 * string, release notes, an int policy, and a version code and name. Each field has only a getter
 * and a setter, with no checks.
 */
package com.belriria.retail.model.bean.update;

public class UpdateModel {
    private String md5;
    private int policy;
    private String releaseNotes;
    private String url;
    /**
     * Kept as an int, unlike versionName, so callers can compare it numerically.
     */
    private int versionCode;
    private String versionName;


    public String getMd5() {
        return md5;
    }

    public int getPolicy() {
        return policy;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
