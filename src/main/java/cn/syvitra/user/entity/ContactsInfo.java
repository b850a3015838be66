/*
 * Holds the name and phone of an earlier passenger, as shown by HistoryPassengerAdapter. The
 * setters return this so an instance can be filled in one chained expression, and toString prints
 * both fields.
 */
package cn.syvitra.user.entity;

/**
 * 历史乘车人
 */
public class ContactsInfo {
    private String passengerName;
    private String passengerPhone;

    public String getPassengerName() {
        return passengerName;
    }

    public ContactsInfo setPassengerName(String passengerName) {
        this.passengerName = passengerName;
        return this;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public ContactsInfo setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
        return this;
    }

    @Override
    public String toString() {
        return "ContactsInfo{" +
                "passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                '}';
    }
}
