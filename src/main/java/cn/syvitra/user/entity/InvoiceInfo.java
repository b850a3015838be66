/*
 * Holds one invoice's buyer, tax, recipient and issued-document details as an Android Parcelable,
 * so it can be written to and rebuilt from a Parcel. Each setter returns the same instance, so a
 * caller can fill it in one chain, for example new
 * InvoiceInfo().setInvoiceTaxNum(n).setInvoiceTaxamt(100f). writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with the same types. CREATOR
 * links them when the platform rebuilds the object. No setter checks its value, so null strings
 * and any numbers are kept as given.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No field is computed from another. For example, invoiceTax is whatever the caller sets, not
 * something derived from invoiceTaxamt and invoiceTaxrate.
 */
public class InvoiceInfo implements Parcelable {

    /**
     * 订单id
     */
    private String orderIdCommaLinks;

    /**
     * 名称
     */
    private String invoiceBuyerName;

    /**
     * 纳税人识别号
     */
    private String invoiceTaxNum;

    /**
     * 订单金额
     */
    private float invoiceTaxamt;

    /**
     * 开户行
     */
    private String invoiceBank;

    /**
     * 开户银行账户
     */
    private String invoiceAccount;

    /**
     * 公司地址
     */
    private String invoiceAddress;

    /**
     * 联系电话
     */
    private String invoiceTelePhone;

    /**
     * 收件人姓名
     */
    private String invoiceName;

    /**
     * 收件人联系方式
     */
    private String invoicePhone;

    /**
     * 收件人邮箱
     */
    private String invoiceEmail;

    /**
     * 邮寄地址/配送地址
     */
    private String invoiceMessage;

    /**
     * 公司/个人
     */
    private String isCompany;

    /**
     * 发票内容名称
     */
    private String invoiceGoodsName;

    /**
     * 税率
     */
    private float invoiceTaxrate;

    /**
     * 税价
     */
    private float invoiceTax;

    /**
     * 电子发票访问地址
     */
    private String cUrl;

    /**
     * 发票图片
     */
    private String cJpgUrl;

    /**
     * 开票日期
     */
    private String invoiceInvoicedate;

    /**
     * 账单状态
     */
    private int cStatus;

    /**
     * Returns null until setInvoiceOrderNo is called or the object is read from a Parcel, because
     * the field has no initial value.
     */
    public String getInvoiceOrderNo() {
        return invoiceOrderNo;
    }

    /**
     * Like every setter here, stores the argument unchecked and returns this for chaining.
     * invoiceOrderNo is declared among the accessors, but it is the last value written to and read
     * from the Parcel.
     */
    public InvoiceInfo setInvoiceOrderNo(String invoiceOrderNo) {
        this.invoiceOrderNo = invoiceOrderNo;
        return this;
    }

    /**
     * 发票订单号
     */
    private String invoiceOrderNo;

    /**
     * Returns the stored text unchanged; the class does not split or parse it.
     */
    public String getOrderIdCommaLinks() {
        return orderIdCommaLinks;
    }

    public InvoiceInfo setOrderIdCommaLinks(String orderIdCommaLinks) {
        this.orderIdCommaLinks = orderIdCommaLinks;
        return this;
    }

    public String getInvoiceBuyerName() {
        return invoiceBuyerName;
    }

    public InvoiceInfo setInvoiceBuyerName(String invoiceBuyerName) {
        this.invoiceBuyerName = invoiceBuyerName;
        return this;
    }

    public String getInvoiceTaxNum() {
        return invoiceTaxNum;
    }

    public InvoiceInfo setInvoiceTaxNum(String invoiceTaxNum) {
        this.invoiceTaxNum = invoiceTaxNum;
        return this;
    }

    /**
     * A float field defaults to 0.0f, so an amount that was never set reads as zero, and the class
     * cannot tell it apart from a real zero.
     */
    public float getInvoiceTaxamt() {
        return invoiceTaxamt;
    }

    public InvoiceInfo setInvoiceTaxamt(float invoiceTaxamt) {
        this.invoiceTaxamt = invoiceTaxamt;
        return this;
    }

    public String getInvoiceBank() {
        return invoiceBank;
    }

    public InvoiceInfo setInvoiceBank(String invoiceBank) {
        this.invoiceBank = invoiceBank;
        return this;
    }

    public String getInvoiceAccount() {
        return invoiceAccount;
    }

    public InvoiceInfo setInvoiceAccount(String invoiceAccount) {
        this.invoiceAccount = invoiceAccount;
        return this;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public InvoiceInfo setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
        return this;
    }

    public String getInvoiceTelePhone() {
        return invoiceTelePhone;
    }

    public InvoiceInfo setInvoiceTelePhone(String invoiceTelePhone) {
        this.invoiceTelePhone = invoiceTelePhone;
        return this;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public InvoiceInfo setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
        return this;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public InvoiceInfo setInvoicePhone(String invoicePhone) {
        this.invoicePhone = invoicePhone;
        return this;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public InvoiceInfo setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
        return this;
    }

    public String getInvoiceMessage() {
        return invoiceMessage;
    }

    public InvoiceInfo setInvoiceMessage(String invoiceMessage) {
        this.invoiceMessage = invoiceMessage;
        return this;
    }

    /**
     * isCompany is kept as a String rather than a boolean, so callers compare its text; null means
     * it was never set.
     */
    public String getIsCompany() {
        return isCompany;
    }

    public InvoiceInfo setIsCompany(String isCompany) {
        this.isCompany = isCompany;
        return this;
    }

    public String getInvoiceGoodsName() {
        return invoiceGoodsName;
    }

    public InvoiceInfo setInvoiceGoodsName(String invoiceGoodsName) {
        this.invoiceGoodsName = invoiceGoodsName;
        return this;
    }

    public float getInvoiceTaxrate() {
        return invoiceTaxrate;
    }

    /**
     * Stores the rate as given. Nothing here recomputes invoiceTax from it, so callers keep the
     * amount, rate and tax consistent themselves.
     */
    public InvoiceInfo setInvoiceTaxrate(float invoiceTaxrate) {
        this.invoiceTaxrate = invoiceTaxrate;
        return this;
    }

    public float getInvoiceTax() {
        return invoiceTax;
    }

    public InvoiceInfo setInvoiceTax(float invoiceTax) {
        this.invoiceTax = invoiceTax;
        return this;
    }

    /**
     * Returns the stored address string as is; the class neither checks its form nor loads it.
     */
    public String getcUrl() {
        return cUrl;
    }

    public InvoiceInfo setcUrl(String cUrl) {
        this.cUrl = cUrl;
        return this;
    }

    public String getcJpgUrl() {
        return cJpgUrl;
    }

    public InvoiceInfo setcJpgUrl(String cJpgUrl) {
        this.cJpgUrl = cJpgUrl;
        return this;
    }

    public String getInvoiceInvoicedate() {
        return invoiceInvoicedate;
    }

    public InvoiceInfo setInvoiceInvoicedate(String invoiceInvoicedate) {
        this.invoiceInvoicedate = invoiceInvoicedate;
        return this;
    }

    /**
     * Defaults to 0 when unset; the class itself attaches no meaning to particular status values.
     */
    public int getcStatus() {
        return cStatus;
    }

    public InvoiceInfo setcStatus(int cStatus) {
        this.cStatus = cStatus;
        return this;
    }

    /**
     * Returns the single static CREATOR instance, the same one the platform uses to rebuild
     * InvoiceInfo objects from a Parcel.
     */
    public static Creator<InvoiceInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every String null, every float 0.0f and cStatus 0; the chained setters fill the
     * fields in afterwards.
     */
    public InvoiceInfo() {

    }

    @Override
    public String toString() {
        // Builds a one-line debug string. String fields are wrapped in single quotes, so null
        // prints as 'null' and an empty value as ''. Floats and cStatus print without quotes.
        return "InvoiceInfo{" +
                "orderIdCommaLinks='" + orderIdCommaLinks + '\'' +
                ", invoiceBuyerName='" + invoiceBuyerName + '\'' +
                ", invoiceTaxNum='" + invoiceTaxNum + '\'' +
                ", invoiceTaxamt=" + invoiceTaxamt +
                ", invoiceBank='" + invoiceBank + '\'' +
                ", invoiceAccount='" + invoiceAccount + '\'' +
                ", invoiceAddress='" + invoiceAddress + '\'' +
                ", invoiceTelePhone='" + invoiceTelePhone + '\'' +
                ", invoiceName='" + invoiceName + '\'' +
                ", invoicePhone='" + invoicePhone + '\'' +
                ", invoiceEmail='" + invoiceEmail + '\'' +
                ", invoiceMessage='" + invoiceMessage + '\'' +
                ", isCompany='" + isCompany + '\'' +
                ", invoiceGoodsName='" + invoiceGoodsName + '\'' +
                ", invoiceTaxrate=" + invoiceTaxrate +
                ", invoiceTax=" + invoiceTax +
                ", cUrl='" + cUrl + '\'' +
                ", cJpgUrl='" + cJpgUrl + '\'' +
                ", invoiceInvoicedate='" + invoiceInvoicedate + '\'' +
                ", cStatus=" + cStatus +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the flattened object holds no file descriptors, which matches fields that are
        // all String, float or int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. The Parcel constructor reads the same 21
        // values in this sequence. A field added, removed or moved on one side only shifts every
        // later value, for example so that a String is read where a float was written.
        dest.writeString(this.orderIdCommaLinks);
        dest.writeString(this.invoiceBuyerName);
        dest.writeString(this.invoiceTaxNum);
        // The three floats are values 4, 15 and 16 of the 21. Each must meet a readFloat at the
        // same position in the constructor.
        dest.writeFloat(this.invoiceTaxamt);
        dest.writeString(this.invoiceBank);
        dest.writeString(this.invoiceAccount);
        dest.writeString(this.invoiceAddress);
        dest.writeString(this.invoiceTelePhone);
        dest.writeString(this.invoiceName);
        dest.writeString(this.invoicePhone);
        dest.writeString(this.invoiceEmail);
        dest.writeString(this.invoiceMessage);
        dest.writeString(this.isCompany);
        dest.writeString(this.invoiceGoodsName);
        dest.writeFloat(this.invoiceTaxrate);
        dest.writeFloat(this.invoiceTax);
        dest.writeString(this.cUrl);
        dest.writeString(this.cJpgUrl);
        dest.writeString(this.invoiceInvoicedate);
        dest.writeInt(this.cStatus);
        // invoiceOrderNo is written last, after cStatus, and must stay last in the constructor as
        // well.
        dest.writeString(this.invoiceOrderNo);
    }

    /**
     * Called by CREATOR.createFromParcel with a Parcel positioned at data from writeToParcel. It
     * consumes the 21 values in the same order and types.
     */
    protected InvoiceInfo(Parcel in) {
        this.orderIdCommaLinks = in.readString();
        this.invoiceBuyerName = in.readString();
        this.invoiceTaxNum = in.readString();
        this.invoiceTaxamt = in.readFloat();
        this.invoiceBank = in.readString();
        this.invoiceAccount = in.readString();
        this.invoiceAddress = in.readString();
        this.invoiceTelePhone = in.readString();
        this.invoiceName = in.readString();
        this.invoicePhone = in.readString();
        this.invoiceEmail = in.readString();
        this.invoiceMessage = in.readString();
        this.isCompany = in.readString();
        this.invoiceGoodsName = in.readString();
        this.invoiceTaxrate = in.readFloat();
        this.invoiceTax = in.readFloat();
        this.cUrl = in.readString();
        this.cJpgUrl = in.readString();
        this.invoiceInvoicedate = in.readString();
        this.cStatus = in.readInt();
        // Read last, to mirror the final writeString in writeToParcel.
        this.invoiceOrderNo = in.readString();
    }

    /**
     * The platform looks up a public static field named CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel source) {
            return new InvoiceInfo(source);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            // Returns an array of the requested size, with every slot null, for the platform to
            // fill when it unparcels typed arrays.
            return new InvoiceInfo[size];
        }
    };

}
