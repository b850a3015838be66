/*
 * Collects the parameters of a payment pre-order request and turns them, in toString, into one
 * string of key=value pairs joined by ampersands in a fixed key order. Setters return this, so a
 * request can be built in one chained expression before toString is called.
 */
package cn.syvitra.user.entity;

public class GetPreWingInfo {
    /** 商户号 */
    private String merchantNo;
    /** 支付机构代码 */
    private String institutionCode;
    /** 支付机构类型 */
    private String institutionType;
    /** 签名方式 */
    private String signType;
    /** 签名值 */
    private String sign;
    /** 请求平台说明 */
    private String platform = "android_4.0";
    /** 交易类型 */
    private String tradeType;
    /** 商户订单号 */
    private String outTradeNo;
    /** 平台订单号 */
    private String tradeNo;
    /** 交易金额 */
    private String tradeAmt;
    /** 商品描述 */
    private String tradeDesc;

    public String getTradeAmt() {
        return tradeAmt;
    }

    public GetPreWingInfo setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
        return this;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public GetPreWingInfo setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public GetPreWingInfo setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Set the sign before calling toString, because toString calls replace on it.
     */
    public GetPreWingInfo setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    public GetPreWingInfo setTradeDesc(String tradeDesc) {
        this.tradeDesc = tradeDesc;
        return this;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public GetPreWingInfo setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
        return this;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public GetPreWingInfo setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
        return this;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public GetPreWingInfo setInstitutionType(String institutionType) {
        this.institutionType = institutionType;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    public GetPreWingInfo setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Replaces the default platform string set at the field; passing null makes toString print
     * platform=null.
     */
    public GetPreWingInfo setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public String getTradeType() {
        return tradeType;
    }

    public GetPreWingInfo setTradeType(String tradeType) {
        this.tradeType = tradeType;
        return this;
    }

    /**
     * Only sign is escaped: each '+' becomes %2B, so a sign of ab+c= is written as sign=ab%2Bc=.
     * Other values go in as they are, so any '&' or '=' inside them stays unescaped. A null value
     * prints as the text null, but a null sign throws NullPointerException from replace.
     */
    @Override
    public String toString() {
        // Keys appear in declaration order, from merchantNo first to tradeDesc last.
        return "merchantNo="+merchantNo+"&institutionCode="+institutionCode+"&institutionType="+institutionType+
                "&signType="+signType+"&sign="+sign.replace("+", "%2B")+"&platform="+platform+"&tradeType="+tradeType+
                "&outTradeNo="+outTradeNo+"&tradeNo="+tradeNo+"&tradeAmt="+tradeAmt+"&tradeDesc="+tradeDesc;
    }
}
