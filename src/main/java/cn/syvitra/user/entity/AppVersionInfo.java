/*
 * Serializable record of one app release: id, name, release time, size, type, update description,
 * download URL, numeric version code, version name and a force-update flag. Each field has a plain
 * getter and setter, and toString prints every field for logging.
 */
package cn.syvitra.user.entity;

import java.io.Serializable;

/**
 * 更新消息的实体
 */
public class AppVersionInfo implements Serializable{

    private String appVersionInfoId;
    private String appName;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    private String appReleaseTime;
    private float appSize;
    private String appType;
    private String appUpdateDesc;
    private String appUrl;
    /**
     * An int, so two releases can be ordered by plain numeric comparison, unlike the version name
     * string.
     */
    private int appVersionCode;
    private String appVersionName;
    /**
     * Kept as an int, not a boolean. This class gives no meaning to its values.
     */
    private int isForceUpdate;
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class, since Java does not compute a new ID each time.
     */
    private static final long serialVersionUID = 1L;

    public String getAppVersionInfoId() {
        return appVersionInfoId;
    }

    public void setAppVersionInfoId(String appVersionInfoId) {
        this.appVersionInfoId = appVersionInfoId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppReleaseTime() {
        return appReleaseTime;
    }

    public void setAppReleaseTime(String appReleaseTime) {
        this.appReleaseTime = appReleaseTime;
    }

    public float getAppSize() {
        return appSize;
    }

    public void setAppSize(float appSize) {
        this.appSize = appSize;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppUpdateDesc() {
        return appUpdateDesc;
    }

    public void setAppUpdateDesc(String appUpdateDesc) {
        this.appUpdateDesc = appUpdateDesc;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    /**
     * Strings are printed in quotes and numbers bare, so null shows as 'null' for strings.
     */
    @Override
    public String toString() {
        return "AppVersionInfo{" +
                "appVersionInfoId='" + appVersionInfoId + '\'' +
                ", appName='" + appName + '\'' +
                ", appReleaseTime='" + appReleaseTime + '\'' +
                ", appSize=" + appSize +
                ", appType='" + appType + '\'' +
                ", appUpdateDesc='" + appUpdateDesc + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", appVersionName='" + appVersionName + '\'' +
                ", isForceUpdate=" + isForceUpdate +
                '}';
    }
}
