/*
 * Maps one remembered location to a row of the ORMLite table tb_history_position_info: a place
 * name, a detail text, latitude and longitude as doubles, and an insert time. Setters return this,
 * so a row can be filled by chained calls before it is saved.
 */
package cn.syvitra.user.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_history_position_info")
public class HistoryPositionInfo {
	/**
	 * generatedId lets the database assign this key when the row is created, and ORMLite then
	 * writes the assigned value back into the field.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField(columnName = "position")
	private String position;
	/**
	 * This column name is capitalised unlike the others, so raw SQL or column-name queries must
	 * use this exact spelling, not the field name.
	 */
	@DatabaseField(columnName = "PositionDetail")
	private String positionDetail;
	@DatabaseField(columnName = "latitude")
	private double latitude;
	@DatabaseField(columnName = "longitude")
	private double longitude;
	/**
	 * Stored as a plain long; the unit is whatever the caller passes in, since nothing here
	 * converts it.
	 */
	@DatabaseField(columnName = "insertTime")
	private long insertTime;
	/**
	 * ORMLite needs a no-argument constructor to create objects when it reads rows back from the
	 * table.
	 */
	public HistoryPositionInfo() {
		super();
	}
	

	/**
	 * For new rows: id stays 0 until the database assigns one on insert.
	 */
	public HistoryPositionInfo(String position, String positionDetail,
			double latitude, double longitude, long insertTime) {
		super();
		this.position = position;
		this.positionDetail = positionDetail;
		this.latitude = latitude;
		this.longitude = longitude;
		this.insertTime = insertTime;
	}

	/**
	 * Takes an explicit id, so the object can stand for a row that already exists, such as one
	 * being updated.
	 */
	public HistoryPositionInfo(int id, String position, String positionDetail,
			double latitude, double longitude, long insertTime) {
		super();
		this.id = id;
		this.position = position;
		this.positionDetail = positionDetail;
		this.latitude = latitude;
		this.longitude = longitude;
		this.insertTime = insertTime;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns this so calls can be chained, for example new
	 * HistoryPositionInfo().setId(3).setPosition(p).
	 */
	public HistoryPositionInfo setId(int id) {
		this.id = id;
		return this;
	}

	public String getPosition() {
		return position;
	}

	public HistoryPositionInfo setPosition(String position) {
		this.position = position;
		return this;
	}

	public String getPositionDetail() {
		return positionDetail;
	}

	public HistoryPositionInfo setPositionDetail(String positionDetail) {
		this.positionDetail = positionDetail;
		return this;
	}

	public double getLatitude() {
		return latitude;
	}

	public HistoryPositionInfo setLatitude(double latitude) {
		this.latitude = latitude;
		return this;
	}

	public double getLongitude() {
		return longitude;
	}

	public HistoryPositionInfo setLongitude(double longitude) {
		this.longitude = longitude;
		return this;
	}

	public long getInsertTime() {
		return insertTime;
	}

	public HistoryPositionInfo setInsertTime(long insertTime) {
		this.insertTime = insertTime;
		return this;
	}

	@Override
	public String toString() {
		return "HistoryPositionInfo{" +
				"id=" + id +
				", position='" + position + '\'' +
				", positionDetail='" + positionDetail + '\'' +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", insertTime=" + insertTime +
				'}';
	}
}
