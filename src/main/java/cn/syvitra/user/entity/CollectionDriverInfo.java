/*
 * Holds one saved ("collected") driver: the collection record id, the driver's name, sex code,
 * head image, evaluation and phone number. It is a plain holder with getters and setters, filled
 * either field by field through the no-arg constructor and setters or all at once through the
 * six-argument constructor. Unlike most neighbouring entities, it does not implement Parcelable,
 * so it cannot be put into a Bundle or Intent as it stands.
 */
package cn.syvitra.user.entity;

/**
 * 收藏司机信息表
 */

public class CollectionDriverInfo {
    private String collectionDriverId;   //收藏司机ID
    private String driverName;           //司机姓名
    /**
     * An int code. Which value means which sex is not defined in this class.
     */
    private int driverSex;               //司机性别
    private String driverHeadImage;      //司机头像
    /**
     * The evaluation is kept as a String, so any numeric rating has to be parsed by the caller.
     */
    private String driverEvaluation;     //司机评价
    private String driverPhoneNumber;    //手机号码

    public CollectionDriverInfo() {
    }

    /**
     * Assigns all six fields in parameter order. The many adjacent String parameters mean swapped
     * arguments compile without error, so check the order at each call.
     */
    public CollectionDriverInfo(String collectionDriverId, String driverName, int driverSex, String driverHeadImage, String driverEvaluation, String driverPhoneNumber) {
        this.collectionDriverId = collectionDriverId;
        this.driverName = driverName;
        this.driverSex = driverSex;
        this.driverHeadImage = driverHeadImage;
        this.driverEvaluation = driverEvaluation;
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public String getCollectionDriverId() {
        return collectionDriverId;
    }

    public void setCollectionDriverId(String collectionDriverId) {
        this.collectionDriverId = collectionDriverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public int getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(int driverSex) {
        this.driverSex = driverSex;
    }

    public String getDriverHeadImage() {
        return driverHeadImage;
    }

    public void setDriverHeadImage(String driverHeadImage) {
        this.driverHeadImage = driverHeadImage;
    }

    public String getDriverEvaluation() {
        return driverEvaluation;
    }

    public void setDriverEvaluation(String driverEvaluation) {
        this.driverEvaluation = driverEvaluation;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    @Override
    public String toString() {
        // Prints every field, including driverPhoneNumber, so logging this object writes the phone
        // number out in full.
        return "CollectionDriverInfo{" +
                "collectionDriverId='" + collectionDriverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverSex=" + driverSex +
                ", driverHeadImage='" + driverHeadImage + '\'' +
                ", driverEvaluation='" + driverEvaluation + '\'' +
                ", driverPhoneNumber='" + driverPhoneNumber + '\'' +
                '}';
    }
}
