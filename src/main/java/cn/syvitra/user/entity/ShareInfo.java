/*
 * Pairs an int image resource id with a description string as a plain holder; unlike the other
 * classes here it does not implement Parcelable.
 */
package cn.syvitra.user.entity;

/**
 * 分享信息类
 */

public class ShareInfo {

    /**
     * 资源ID
     */
    private int imageResId;

    /**
     * 描述信息
     */
    private String imageDesc;

    /**
     * Leaves the resource id 0 and the description null until set.
     */
    public ShareInfo() {
    }

    public ShareInfo(int imageResId, String imageDesc) {
        this.imageResId = imageResId;
        this.imageDesc = imageDesc;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    @Override
    public String toString() {
        // The description is quoted; the id is printed as a plain int.
        return "ShareInfo{"
                + "imageResId=" + imageResId
                + ", imageDesc='" + imageDesc + '\'' + '}';
    }
}
