/*
 * Holds a server prepay answer for either of two payment channels. An Alipay answer uses only
 * payInfo, and a WeChat answer uses the seven WeChat fields, so for one order the other group
 * normally stays null. Every setter returns this for chaining, and toString prints every field,
 * sign included.
 */
package cn.syvitra.user.entity;

/**
 * 预支付信息。Alipay prepay answers fill payInfo (the order string handed to Alipay); WeChat prepay
 * answers fill the pay-request fields that WxPayUtils hands to WeChat.
 */
public class GetPreParIdInfo {
    /** 支付宝订单信息串 */
    private String payInfo;
    /** 微信开放平台应用ID */
    private String appId;
    /** 微信商户号 */
    private String partnerId;
    /** 微信预支付交易会话ID */
    private String prepayId;
    /** 扩展字段,固定值 Sign=WXPay */
    private String packageValue;
    /** 随机字符串 */
    private String nonceStr;
    /** 时间戳 */
    private String timeStamp;
    /** 签名 */
    private String sign;

    public String getPayInfo() {
        return payInfo;
    }

    /**
     * Alipay reads only this field, and it is handed over as one whole string; no other field here
     * is derived from it or feeds into it.
     */
    public GetPreParIdInfo setPayInfo(String payInfo) {
        this.payInfo = payInfo;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public GetPreParIdInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public GetPreParIdInfo setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * Comes only from the server answer; none of these setters computes one field from another, so
     * every WeChat field must be set from that answer.
     */
    public GetPreParIdInfo setPrepayId(String prepayId) {
        this.prepayId = prepayId;
        return this;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public GetPreParIdInfo setPackageValue(String packageValue) {
        this.packageValue = packageValue;
        return this;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public GetPreParIdInfo setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Kept as a String, not a number, so the value passes through to the pay request exactly as
     * received.
     */
    public GetPreParIdInfo setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * WeChat checks the sign against the other pay-request fields, so it only matches when appId,
     * partnerId, prepayId, packageValue, nonceStr and timeStamp are left exactly as they were
     * received with it.
     */
    public GetPreParIdInfo setSign(String sign) {
        this.sign = sign;
        return this;
    }

    @Override
    public String toString() {
        return "GetPreParIdInfo{" +
                "payInfo='" + payInfo + '\'' +
                ", appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
