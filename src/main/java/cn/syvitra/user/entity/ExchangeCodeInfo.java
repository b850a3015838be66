/*
 * Holds one redeem code and the coupon it grants. This covers its id, password and type, the
 * coupon's name, validity in months, face value and usage limit, the code's own value, and its use
 * state and times as strings. It can be built field by field through setters or all at once
 * through the twelve-argument constructor, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the twelve fields in one fixed order,
 * and toString prints all of them, exchangeCodePwd included.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Package cn.syvitra.user.entity
 * @描述 : 兑换码信息实体类
 */
public class ExchangeCodeInfo implements Parcelable {
    /** 兑换码编号 */
    private String exchangeCodeId;
    /** 兑换码密码 */
    private String exchangeCodePwd;
    /** 兑换码类型编号 */
    private int exchangeType;
    /** 优惠券名称 */
    private String couponTypeName;
    /** 优惠券有效期，单位月 */
    private int couponTypeValidityPeriod;
    /** 优惠券面额，单位元 */
    private float couponTypeDenomination;
    /** 优惠券使用限制 */
    private float couponTypeLimitValue;
    /** 兑换码面额 */
    private float exchangeCodeDenomination;
    /** 兑换码使用状态 */
    private String exchangeCodeUseState;
    /** 兑换码使用时间 */
    private String exchangeCodeUseTime;
    /** 兑换码领取时间 */
    private String exchangeCodeGetTime;
    /** 兑换码过期时间 */
    private String exchangeCodeExpiredTime;

    /**
     * Leaves all strings null and all numbers 0, for use when fields are filled through setters.
     */
    public ExchangeCodeInfo() {
    }

    /**
     * Arguments follow the field declaration order, which is also the parcel order. For example,
     * new ExchangeCodeInfo(id, pwd, 1, name, 3, 10f, 50f, 10f, state, useTime, getTime,
     * expiredTime) sets validity to 3 months, the coupon face value to 10 and the limit to 50.
     */
    public ExchangeCodeInfo(String exchangeCodeId, String exchangeCodePwd, int exchangeType, String couponTypeName, int couponTypeValidityPeriod, float couponTypeDenomination, float couponTypeLimitValue, float exchangeCodeDenomination, String exchangeCodeUseState, String exchangeCodeUseTime, String exchangeCodeGetTime, String exchangeCodeExpiredTime) {
        this.exchangeCodeId = exchangeCodeId;
        this.exchangeCodePwd = exchangeCodePwd;
        this.exchangeType = exchangeType;
        this.couponTypeName = couponTypeName;
        this.couponTypeValidityPeriod = couponTypeValidityPeriod;
        this.couponTypeDenomination = couponTypeDenomination;
        this.couponTypeLimitValue = couponTypeLimitValue;
        this.exchangeCodeDenomination = exchangeCodeDenomination;
        this.exchangeCodeUseState = exchangeCodeUseState;
        this.exchangeCodeUseTime = exchangeCodeUseTime;
        this.exchangeCodeGetTime = exchangeCodeGetTime;
        this.exchangeCodeExpiredTime = exchangeCodeExpiredTime;
    }

    /**
     * 获取 兑换码编号
     *
     * @return 兑换码编号
     */
    public String getExchangeCodeId() {
        return exchangeCodeId;
    }

    /**
     * 设置 兑换码编号
     *
     * @param exchangeCodeId 兑换码编号
     */
    public void setExchangeCodeId(String exchangeCodeId) {
        this.exchangeCodeId = exchangeCodeId;
    }

    /**
     * 获取 兑换码密码
     *
     * @return 兑换码密码
     */
    public String getExchangeCodePwd() {
        return exchangeCodePwd;
    }

    /**
     * 设置 兑换码密码
     *
     * @param exchangeCodePwd 兑换码密码
     */
    public void setExchangeCodePwd(String exchangeCodePwd) {
        this.exchangeCodePwd = exchangeCodePwd;
    }

    /**
     * 获取 兑换码类型编号
     *
     * @return 兑换码类型编号
     */
    public int getExchangeType() {
        return exchangeType;
    }

    /**
     * 设置 兑换码类型编号
     *
     * @param exchangeType 兑换码类型编号
     */
    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    /**
     * 获取 优惠券名称
     *
     * @return 优惠券名称
     */
    public String getCouponTypeName() {
        return couponTypeName;
    }

    /**
     * 设置 优惠券名称
     *
     * @param couponTypeName 优惠券名称
     */
    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    /**
     * 获取 优惠券有效期，单位月
     *
     * @return 优惠券有效期，单位月
     */
    public int getCouponTypeValidityPeriod() {
        // This counts whole months. The class does no date math with it, and the expiry time is
        // stored separately as a string.
        return couponTypeValidityPeriod;
    }

    /**
     * 设置 优惠券有效期，单位月
     *
     * @param couponTypeValidityPeriod 优惠券有效期，单位月
     */
    public void setCouponTypeValidityPeriod(int couponTypeValidityPeriod) {
        this.couponTypeValidityPeriod = couponTypeValidityPeriod;
    }

    /**
     * 获取 优惠券面额，单位元
     *
     * @return 优惠券面额，单位元
     */
    public float getCouponTypeDenomination() {
        return couponTypeDenomination;
    }

    /**
     * 设置 优惠券面额，单位元
     *
     * @param couponTypeDenomination 优惠券面额，单位元
     */
    public void setCouponTypeDenomination(float couponTypeDenomination) {
        this.couponTypeDenomination = couponTypeDenomination;
    }

    /**
     * 获取 优惠券使用限制
     *
     * @return 优惠券使用限制
     */
    public float getCouponTypeLimitValue() {
        // Stored as given; this class does not compare it with any amount.
        return couponTypeLimitValue;
    }

    /**
     * 设置 优惠券使用限制
     *
     * @param couponTypeLimitValue 优惠券使用限制
     */
    public void setCouponTypeLimitValue(float couponTypeLimitValue) {
        this.couponTypeLimitValue = couponTypeLimitValue;
    }

    /**
     * 获取 兑换码面额
     *
     * @return 兑换码面额
     */
    public float getExchangeCodeDenomination() {
        // This is separate from couponTypeDenomination: the code's own value and the coupon's face
        // value are kept and parceled as two floats.
        return exchangeCodeDenomination;
    }

    /**
     * 设置 兑换码面额
     *
     * @param exchangeCodeDenomination 兑换码面额
     */
    public void setExchangeCodeDenomination(float exchangeCodeDenomination) {
        this.exchangeCodeDenomination = exchangeCodeDenomination;
    }

    /**
     * 获取 兑换码使用状态
     *
     * @return 兑换码使用状态
     */
    public String getExchangeCodeUseState() {
        return exchangeCodeUseState;
    }

    /**
     * 设置 兑换码使用状态
     *
     * @param exchangeCodeUseState 兑换码使用状态
     */
    public void setExchangeCodeUseState(String exchangeCodeUseState) {
        this.exchangeCodeUseState = exchangeCodeUseState;
    }

    /**
     * 获取 兑换码使用时间
     *
     * @return 兑换码使用时间
     */
    public String getExchangeCodeUseTime() {
        return exchangeCodeUseTime;
    }

    /**
     * 设置 兑换码使用时间
     *
     * @param exchangeCodeUseTime 兑换码使用时间
     */
    public void setExchangeCodeUseTime(String exchangeCodeUseTime) {
        this.exchangeCodeUseTime = exchangeCodeUseTime;
    }

    /**
     * 获取 兑换码领取时间
     *
     * @return 兑换码领取时间
     */
    public String getExchangeCodeGetTime() {
        return exchangeCodeGetTime;
    }

    /**
     * 设置 兑换码领取时间
     *
     * @param exchangeCodeGetTime 兑换码领取时间
     */
    public void setExchangeCodeGetTime(String exchangeCodeGetTime) {
        this.exchangeCodeGetTime = exchangeCodeGetTime;
    }

    /**
     * 获取 兑换码过期时间
     *
     * @return 兑换码过期时间
     */
    public String getExchangeCodeExpiredTime() {
        return exchangeCodeExpiredTime;
    }

    /**
     * 设置 兑换码过期时间
     *
     * @param exchangeCodeExpiredTime 兑换码过期时间
     */
    public void setExchangeCodeExpiredTime(String exchangeCodeExpiredTime) {
        this.exchangeCodeExpiredTime = exchangeCodeExpiredTime;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, password, type, coupon name, validity, three floats, then four
        // strings for the use state and times. The Parcel constructor reads exactly this sequence.
        dest.writeString(this.exchangeCodeId);
        dest.writeString(this.exchangeCodePwd);
        dest.writeInt(this.exchangeType);
        dest.writeString(this.couponTypeName);
        dest.writeInt(this.couponTypeValidityPeriod);
        // The three floats are written back to back, so their order must match the reads. A parcel
        // keeps no names, so swapping two of them would read back without error but with the
        // values exchanged.
        dest.writeFloat(this.couponTypeDenomination);
        dest.writeFloat(this.couponTypeLimitValue);
        dest.writeFloat(this.exchangeCodeDenomination);
        // The use state is kept as a String, not a code number, and passes through unchanged.
        dest.writeString(this.exchangeCodeUseState);
        dest.writeString(this.exchangeCodeUseTime);
        dest.writeString(this.exchangeCodeGetTime);
        dest.writeString(this.exchangeCodeExpiredTime);
    }

    /**
     * Rebuilds the object by reading each field in writeToParcel's order, and
     * CREATOR.createFromParcel calls it.
     */
    protected ExchangeCodeInfo(Parcel in) {
        this.exchangeCodeId = in.readString();
        this.exchangeCodePwd = in.readString();
        // exchangeType is read as an int in third place, matching the writeInt that follows the
        // two strings.
        this.exchangeType = in.readInt();
        this.couponTypeName = in.readString();
        this.couponTypeValidityPeriod = in.readInt();
        this.couponTypeDenomination = in.readFloat();
        this.couponTypeLimitValue = in.readFloat();
        // The float section ends here; the next four reads are strings for the use state and the
        // three times.
        this.exchangeCodeDenomination = in.readFloat();
        this.exchangeCodeUseState = in.readString();
        this.exchangeCodeUseTime = in.readString();
        this.exchangeCodeGetTime = in.readString();
        this.exchangeCodeExpiredTime = in.readString();
    }

    /**
     * Android reads this static field by name when a parcel needs to rebuild ExchangeCodeInfo
     * objects or arrays of them.
     */
    public static final Parcelable.Creator<ExchangeCodeInfo> CREATOR = new Parcelable.Creator<ExchangeCodeInfo>() {
        @Override
        public ExchangeCodeInfo createFromParcel(Parcel source) {
            return new ExchangeCodeInfo(source);
        }

        @Override
        public ExchangeCodeInfo[] newArray(int size) {
            // Returns an array of nulls of the given size for the caller to fill.
            return new ExchangeCodeInfo[size];
        }
    };

    /**
     * Prints every field and wraps strings in single quotes; a null string prints as the text null
     * inside the quotes, for example exchangeCodeId='null'.
     */
    @Override
    public String toString() {
        return "ExchangeCodeInfo{" +
                "exchangeCodeId='" + exchangeCodeId + '\'' +
                ", exchangeCodePwd='" + exchangeCodePwd + '\'' +
                ", exchangeType=" + exchangeType +
                ", couponTypeName='" + couponTypeName + '\'' +
                ", couponTypeValidityPeriod=" + couponTypeValidityPeriod +
                ", couponTypeDenomination=" + couponTypeDenomination +
                ", couponTypeLimitValue=" + couponTypeLimitValue +
                ", exchangeCodeDenomination=" + exchangeCodeDenomination +
                ", exchangeCodeUseState='" + exchangeCodeUseState + '\'' +
                ", exchangeCodeUseTime='" + exchangeCodeUseTime + '\'' +
                ", exchangeCodeGetTime='" + exchangeCodeGetTime + '\'' +
                ", exchangeCodeExpiredTime='" + exchangeCodeExpiredTime + '\'' +
                '}';
    }
}
