/*
 * Carries the result of an app update check: version name, code, download address, description and
 * an update flag. The flag comes as a string, and the nested VersionUpdate enum turns it into a
 * normal or forced update, with normal as the default whenever the string is missing or
 * unreadable.
 */
package com.seltedor.mall.model.bean;

import android.text.TextUtils;

/**
 * @Description:用于检查APP更新
 */

public class CheckVersionModel {

    private String versionName;
    private String appUrl;
    private int versionCode;
    private String versionDescription;
    private String versionUpdate;//1,普通更新 2,强制更新
    /**
     * No setter derives this from versionUpdate; it must be set on its own, for example with
     * VersionUpdate.get(getVersionUpdate()).
     */
    private VersionUpdate eForce;

    public VersionUpdate geteForce() {
        return eForce;
    }

    public void seteForce(VersionUpdate eForce) {
        this.eForce = eForce;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public String getVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(String versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    /**
     * Leaves out versionCode and eForce.
     */
    @Override
    public String toString() {
        return "CheckVersionModel{" +
                "versionName='" + versionName + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", versionDescription='" + versionDescription + '\'' +
                ", versionUpdate='" + versionUpdate + '\'' +
                '}';
    }

    public enum VersionUpdate {
        NORMAL(1), FORCE_UPDATE(2);

        VersionUpdate(int update) {
            this.status = update;
        }

        /**
         * Holds the number each constant was built with, 1 for NORMAL and 2 for FORCE_UPDATE.
         */
        public int status;

        /**
         * Maps the string flag to a constant: null or empty gives NORMAL, "2" gives FORCE_UPDATE,
         * and any other value gives NORMAL.
         */
        public static VersionUpdate get(String status) {
            if (TextUtils.isEmpty(status)) return NORMAL;
            int code = 0;
            // A non-numeric string such as "x" makes valueOf throw; the stack trace is printed and
            // code stays 0, which falls to NORMAL.
            try {
                code = Integer.valueOf(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (code) {
                case 1:
                    return  NORMAL;
                case 2:
                    return FORCE_UPDATE;
                default:
                    return NORMAL;
            }
        }
    }
}
