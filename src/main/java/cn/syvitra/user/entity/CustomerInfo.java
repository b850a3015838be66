/*
 * Holds a customer's profile: id, login account, name, sex code, birthday, phone, email, member
 * type name and sequence, head photo, an emergency contact's phone and name, and an inviter.
 * Fields are set and read through accessors. Only setInviter returns the instance, while every
 * other setter returns void, so only that one call can be chained. The class is Parcelable:
 * writeToParcel writes the thirteen fields, and the Parcel constructor reads them back in the same
 * order.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerInfo implements Parcelable {

    private String customerId; // 编号
    private String loginAccount; // 登陆帐号
    private String customerName; // 用户名
    /**
     * An int code whose mapping to sexes is not defined here.
     */
    private int customerSex; // 性别
    /**
     * The birthday is a string as received, not a parsed date.
     */
    private String customerBirthday; // 出生日期
    private String customerPhone; // 手机
    private String customerEmail; // 邮箱
    private String customerMemberTypeName; // 用户类型
    private String customerHeadPhoto; // 用户头像
    private String emergencyContactPhone;
    private String emergencyContactName;
    /**
     * An integer that travels with customerMemberTypeName. Only the name is text; this value is
     * parcelled with writeInt.
     */
    private int customerMemberTypeSeq;
    private String inviter;

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public void setEmergencyContactName(String emergencyContactName) {
        this.emergencyContactName = emergencyContactName;
    }

    public String getCustomerHeadPhoto() {
        return customerHeadPhoto;
    }

    /**
     * Stores the photo reference as given, with no check for null or format.
     */
    public void setCustomerHeadPhoto(String customerHeadPhoto) {
        this.customerHeadPhoto = customerHeadPhoto;

    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(int customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerMemberTypeName() {
        return customerMemberTypeName;
    }

    public void setCustomerMemberTypeName(String customerMemberTypeName) {
        this.customerMemberTypeName = customerMemberTypeName;
    }

    public int getCustomerMemberTypeSeq() {
        return customerMemberTypeSeq;
    }

    public void setCustomerMemberTypeSeq(int customerMemberTypeSeq) {
        this.customerMemberTypeSeq = customerMemberTypeSeq;
    }

    public String getInviter() {
        return inviter;
    }

    /**
     * This is the only setter in the class that returns this, so it can end a chain, but the void
     * setters before it cannot be chained.
     */
    public CustomerInfo setInviter(String inviter) {
        this.inviter = inviter;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is not the field declaration order: the sex int comes fourth, and the
        // member type sequence comes after both emergency-contact strings. The Parcel constructor
        // mirrors this exact sequence, so any change must be made in both places together.
        dest.writeString(this.customerId);
        dest.writeString(this.loginAccount);
        dest.writeString(this.customerName);
        dest.writeInt(this.customerSex);
        dest.writeString(this.customerBirthday);
        dest.writeString(this.customerPhone);
        dest.writeString(this.customerEmail);
        dest.writeString(this.customerMemberTypeName);
        dest.writeString(this.customerHeadPhoto);
        dest.writeString(this.emergencyContactPhone);
        dest.writeString(this.emergencyContactName);
        // This int sits between two strings in the stream. If the read side moved it, a string
        // read would consume its bytes instead.
        dest.writeInt(this.customerMemberTypeSeq);
        dest.writeString(this.inviter);
    }

    public CustomerInfo() {
    }

    /**
     * Reads the fields back in the same mixed string/int order that writeToParcel used, ending
     * with inviter.
     */
    protected CustomerInfo(Parcel in) {
        this.customerId = in.readString();
        this.loginAccount = in.readString();
        this.customerName = in.readString();
        this.customerSex = in.readInt();
        this.customerBirthday = in.readString();
        this.customerPhone = in.readString();
        this.customerEmail = in.readString();
        this.customerMemberTypeName = in.readString();
        this.customerHeadPhoto = in.readString();
        this.emergencyContactPhone = in.readString();
        this.emergencyContactName = in.readString();
        this.customerMemberTypeSeq = in.readInt();
        this.inviter = in.readString();
    }

    /**
     * The static CREATOR is looked up by Android to unparcel CustomerInfo. It delegates to the
     * protected constructor.
     */
    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel source) {
            return new CustomerInfo(source);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    @Override
    public String toString() {
        // Includes personal fields such as phone, email, birthday and the emergency contact
        // details, so printing this object copies all of them into any log it reaches.
        return "CustomerInfo{" +
                "customerId='" + customerId + '\'' +
                ", loginAccount='" + loginAccount + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerSex=" + customerSex +
                ", customerBirthday='" + customerBirthday + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", customerEmail='" + customerEmail + '\'' +
                ", customerMemberTypeName='" + customerMemberTypeName + '\'' +
                ", customerHeadPhoto='" + customerHeadPhoto + '\'' +
                ", emergencyContactPhone='" + emergencyContactPhone + '\'' +
                ", emergencyContactName='" + emergencyContactName + '\'' +
                ", customerMemberTypeSeq=" + customerMemberTypeSeq +
                ", inviter='" + inviter + '\'' +
                '}';
    }
}
