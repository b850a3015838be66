/*
 * A saved help-service contact: an address with its coordinates, a contact name and phone, a house
 * number, and insertTime for ordering. ORMLite maps each annotated field to a column for storage,
 * and Parcelable lets an instance be passed between screens in an Intent or Bundle; both paths
 * carry the same nine fields. The setters return this, so an entry can be built in one chain
 * before it is inserted.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 帮帮忙历史联系人(地址+联系人)。Stored through ORMLite in table tb_history_help_contacts_info,
 * like HistoryPositionInfo; HelpContactsActivity queries the columns "position" and "contactPhone"
 * and sorts by "insertTime", so those column names must stay as written.
 */
@DatabaseTable(tableName = "tb_history_help_contacts_info")
public class HistoryHelpContactsInfo implements Parcelable {
	/**
	 * generatedId means the database assigns id on insert, so new objects should leave it at 0.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * The columnName strings are the SQL names that queries use; renaming the Java field leaves
	 * the column alone, but editing one of these strings changes the column the queries hit.
	 */
	@DatabaseField(columnName = "position")
	private String position;
	@DatabaseField(columnName = "positionDetail")
	private String positionDetail;
	@DatabaseField(columnName = "latitude")
	private double latitude;
	@DatabaseField(columnName = "longitude")
	private double longitude;
	@DatabaseField(columnName = "contactName")
	private String contactName;
	@DatabaseField(columnName = "contactPhone")
	private String contactPhone;
	/** 门牌号 */
	@DatabaseField(columnName = "houseNumber")
	private String houseNumber;
	/**
	 * An entry saved without setting this keeps the long default 0, so it sorts at the far end of
	 * any ordering by this column.
	 */
	@DatabaseField(columnName = "insertTime")
	private long insertTime;

	/**
	 * ORMLite needs a no-argument constructor to build objects from rows.
	 */
	public HistoryHelpContactsInfo() {
		super();
	}

	public int getId() {
		return id;
	}

	public HistoryHelpContactsInfo setId(int id) {
		this.id = id;
		return this;
	}

	public String getPosition() {
		return position;
	}

	public HistoryHelpContactsInfo setPosition(String position) {
		this.position = position;
		return this;
	}

	public String getPositionDetail() {
		return positionDetail;
	}

	public HistoryHelpContactsInfo setPositionDetail(String positionDetail) {
		this.positionDetail = positionDetail;
		return this;
	}

	public double getLatitude() {
		return latitude;
	}

	public HistoryHelpContactsInfo setLatitude(double latitude) {
		this.latitude = latitude;
		return this;
	}

	public double getLongitude() {
		return longitude;
	}

	public HistoryHelpContactsInfo setLongitude(double longitude) {
		this.longitude = longitude;
		return this;
	}

	public String getContactName() {
		return contactName;
	}

	public HistoryHelpContactsInfo setContactName(String contactName) {
		this.contactName = contactName;
		return this;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public HistoryHelpContactsInfo setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
		return this;
	}

	public String getHouseNumber() {
		return houseNumber;
	}

	public HistoryHelpContactsInfo setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
		return this;
	}

	public long getInsertTime() {
		return insertTime;
	}

	public HistoryHelpContactsInfo setInsertTime(long insertTime) {
		this.insertTime = insertTime;
		return this;
	}

	@Override
	public String toString() {
		return "HistoryHelpContactsInfo{" +
				"id=" + id +
				", position='" + position + '\'' +
				", positionDetail='" + positionDetail + '\'' +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", contactName='" + contactName + '\'' +
				", contactPhone='" + contactPhone + '\'' +
				", houseNumber='" + houseNumber + '\'' +
				", insertTime=" + insertTime +
				'}';
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor, which is the only case this flag
		// marks.
		return 0;
	}

	/**
	 * Must mirror HistoryHelpContactsInfo(Parcel): id, position, positionDetail, latitude,
	 * longitude, contactName, contactPhone, houseNumber, insertTime.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.position);
		dest.writeString(this.positionDetail);
		dest.writeDouble(this.latitude);
		dest.writeDouble(this.longitude);
		dest.writeString(this.contactName);
		dest.writeString(this.contactPhone);
		dest.writeString(this.houseNumber);
		dest.writeLong(this.insertTime);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. A Parcel stores no names, so
	 * swapping two reads of the same type, such as contactName and contactPhone, silently swaps
	 * their values, and a type mismatch shifts every later field.
	 */
	protected HistoryHelpContactsInfo(Parcel in) {
		this.id = in.readInt();
		this.position = in.readString();
		this.positionDetail = in.readString();
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
		this.contactName = in.readString();
		this.contactPhone = in.readString();
		this.houseNumber = in.readString();
		this.insertTime = in.readLong();
	}

	/**
	 * Android finds this Creator by the field name CREATOR when unparcelling, so it must stay
	 * public, static and named this way; newArray serves typed arrays of these objects.
	 */
	public static final Creator<HistoryHelpContactsInfo> CREATOR = new Creator<HistoryHelpContactsInfo>() {
		@Override
		public HistoryHelpContactsInfo createFromParcel(Parcel source) {
			return new HistoryHelpContactsInfo(source);
		}

		@Override
		public HistoryHelpContactsInfo[] newArray(int size) {
			return new HistoryHelpContactsInfo[size];
		}
	};
}
