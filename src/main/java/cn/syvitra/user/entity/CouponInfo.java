/*
 * Represents one coupon: its id, name, expiry time, usable range, minimum spend, face value,
 * purchase time, remark, use state and use time, plus a frozen flag. Every field except the frozen
 * flag is a String, so values such as the face value or the minimum spend arrive as text and must
 * be converted by whoever compares or adds them. The class can be filled through the
 * eleven-argument constructor or through setters. It is Parcelable, with writeToParcel and the
 * Parcel constructor handling the eleven fields in the same order.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券信息
 */
public class CouponInfo implements Parcelable {
    private String couponId; // 编号
    private String couponName; // 名称
    private String couponExpiredTime; // 过期时间
    private String couponUseRange; // 使用范围
    /**
     * The minimum order amount is held as text. Comparing it with a price needs parsing, and a
     * null or non-numeric value has to be handled there.
     */
    private String couponLimitValue; // 满XXX才能用
    /**
     * The face value is text as well, so a value like "10" must be parsed before any arithmetic.
     */
    private String couponDenomination; // 面值
    private String couponPurchaseTime; // 购买时间
    private String couponRemark; // 备注
    /**
     * A string state, not an enum, so every check depends on the exact text the source sends.
     */
    private String couponUseState; // 使用状态
    private String couponUseTime; // 使用时间
    /**
     * Kept as an int rather than a boolean. It is written and read with writeInt, so whatever
     * integer arrives is preserved as is.
     */
    private int isFrozen; // 是否冻结

    public CouponInfo() {
    }

    /**
     * Takes ten Strings followed by the int flag, in the same order as the field declarations.
     * Because adjacent parameters share a type, passing them in the wrong order compiles and
     * silently mislabels values.
     */
    public CouponInfo(String couponId, String couponName, String couponExpiredTime, String couponUseRange, String couponLimitValue, String couponDenomination, String couponPurchaseTime, String couponRemark, String couponUseState, String couponUseTime, int isFrozen) {
        this.couponId = couponId;
        this.couponName = couponName;
        this.couponExpiredTime = couponExpiredTime;
        this.couponUseRange = couponUseRange;
        this.couponLimitValue = couponLimitValue;
        this.couponDenomination = couponDenomination;
        this.couponPurchaseTime = couponPurchaseTime;
        this.couponRemark = couponRemark;
        this.couponUseState = couponUseState;
        this.couponUseTime = couponUseTime;
        this.isFrozen = isFrozen;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponExpiredTime() {
        return couponExpiredTime;
    }

    public void setCouponExpiredTime(String couponExpiredTime) {
        this.couponExpiredTime = couponExpiredTime;
    }

    public String getCouponUseRange() {
        return couponUseRange;
    }

    public void setCouponUseRange(String couponUseRange) {
        this.couponUseRange = couponUseRange;
    }

    public String getCouponLimitValue() {
        return couponLimitValue;
    }

    public void setCouponLimitValue(String couponLimitValue) {
        this.couponLimitValue = couponLimitValue;
    }

    public String getCouponDenomination() {
        return couponDenomination;
    }

    public void setCouponDenomination(String couponDenomination) {
        this.couponDenomination = couponDenomination;
    }

    public String getCouponPurchaseTime() {
        return couponPurchaseTime;
    }

    public void setCouponPurchaseTime(String couponPurchaseTime) {
        this.couponPurchaseTime = couponPurchaseTime;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public String getCouponUseState() {
        return couponUseState;
    }

    public void setCouponUseState(String couponUseState) {
        this.couponUseState = couponUseState;
    }

    public String getCouponUseTime() {
        return couponUseTime;
    }

    public void setCouponUseTime(String couponUseTime) {
        this.couponUseTime = couponUseTime;
    }

    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings and then one int, written in declaration order. The Parcel constructor must
        // keep this exact sequence, or each later value lands in the wrong field.
        dest.writeString(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.couponExpiredTime);
        dest.writeString(this.couponUseRange);
        dest.writeString(this.couponLimitValue);
        dest.writeString(this.couponDenomination);
        dest.writeString(this.couponPurchaseTime);
        dest.writeString(this.couponRemark);
        dest.writeString(this.couponUseState);
        dest.writeString(this.couponUseTime);
        dest.writeInt(this.isFrozen);
    }

    /**
     * Reads back in writeToParcel's order. The final readInt restores isFrozen, and any non-int
     * value in that position would throw off the read.
     */
    protected CouponInfo(Parcel in) {
        this.couponId = in.readString();
        this.couponName = in.readString();
        this.couponExpiredTime = in.readString();
        this.couponUseRange = in.readString();
        this.couponLimitValue = in.readString();
        this.couponDenomination = in.readString();
        this.couponPurchaseTime = in.readString();
        this.couponRemark = in.readString();
        this.couponUseState = in.readString();
        this.couponUseTime = in.readString();
        this.isFrozen = in.readInt();
    }

    /**
     * Android requires this static CREATOR to rebuild CouponInfo from a parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    /**
     * Lists all eleven fields. Null strings print as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "CouponInfo{" +
                "couponId='" + couponId + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponExpiredTime='" + couponExpiredTime + '\'' +
                ", couponUseRange='" + couponUseRange + '\'' +
                ", couponLimitValue='" + couponLimitValue + '\'' +
                ", couponDenomination='" + couponDenomination + '\'' +
                ", couponPurchaseTime='" + couponPurchaseTime + '\'' +
                ", couponRemark='" + couponRemark + '\'' +
                ", couponUseState='" + couponUseState + '\'' +
                ", couponUseTime='" + couponUseTime + '\'' +
                ", isFrozen=" + isFrozen +
                '}';
    }
}
