/*
 * Holds one honor ranking record: year, term, month and date fields, names, codes and an id, with
 * no derived values. Its thirteen fields cross a Parcel in the order listed in writeToParcel, and
 * the Parcel constructor repeats that order exactly.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RankBean implements Parcelable {

	/**
	 * Int fields default to 0 and strings to null. Nothing checks that honorYear, honorMonth and
	 * honorDate agree with one another.
	 */
	private int honorLeval;
	private int schoolTerm;
	private int honorMonth;
	private String honorName;
	private int honorYear;
	private String honorType;
	private String createTime;
	private String honorDate;
	private int schoolYear;
	private String honorCode;
	private int id;
	private String honorTitle;
	private String schoolCode;

	public int getHonorLeval() {
		return honorLeval;
	}

	public void setHonorLeval(int honorLeval) {
		this.honorLeval = honorLeval;
	}

	public int getSchoolTerm() {
		return schoolTerm;
	}

	public void setSchoolTerm(int schoolTerm) {
		this.schoolTerm = schoolTerm;
	}

	public int getHonorMonth() {
		return honorMonth;
	}

	public void setHonorMonth(int honorMonth) {
		this.honorMonth = honorMonth;
	}

	public String getHonorName() {
		return honorName;
	}

	public void setHonorName(String honorName) {
		this.honorName = honorName;
	}

	public int getHonorYear() {
		return honorYear;
	}

	public void setHonorYear(int honorYear) {
		this.honorYear = honorYear;
	}

	public String getHonorType() {
		return honorType;
	}

	public void setHonorType(String honorType) {
		this.honorType = honorType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getHonorDate() {
		return honorDate;
	}

	public void setHonorDate(String honorDate) {
		this.honorDate = honorDate;
	}

	public int getSchoolYear() {
		return schoolYear;
	}

	public void setSchoolYear(int schoolYear) {
		this.schoolYear = schoolYear;
	}

	public String getHonorCode() {
		return honorCode;
	}

	public void setHonorCode(String honorCode) {
		this.honorCode = honorCode;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHonorTitle() {
		return honorTitle;
	}

	public void setHonorTitle(String honorTitle) {
		this.honorTitle = honorTitle;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ints and strings follow a fixed sequence, and a Parcel carries no field names. If a
		// field is inserted anywhere but the same position on both sides, every later read takes
		// the wrong value; for example, honorName would receive the data meant for a neighbouring
		// field.
		dest.writeInt(this.honorLeval);
		dest.writeInt(this.schoolTerm);
		dest.writeInt(this.honorMonth);
		dest.writeString(this.honorName);
		dest.writeInt(this.honorYear);
		dest.writeString(this.honorType);
		dest.writeString(this.createTime);
		dest.writeString(this.honorDate);
		dest.writeInt(this.schoolYear);
		dest.writeString(this.honorCode);
		dest.writeInt(this.id);
		dest.writeString(this.honorTitle);
		dest.writeString(this.schoolCode);
	}

	/**
	 * Empty constructor for building a record field by field through the setters.
	 */
	public RankBean() {
	}

	/**
	 * Mirrors writeToParcel step by step: thirteen reads of the same types in the same order.
	 */
	protected RankBean(Parcel in) {
		this.honorLeval = in.readInt();
		this.schoolTerm = in.readInt();
		this.honorMonth = in.readInt();
		this.honorName = in.readString();
		this.honorYear = in.readInt();
		this.honorType = in.readString();
		this.createTime = in.readString();
		this.honorDate = in.readString();
		this.schoolYear = in.readInt();
		this.honorCode = in.readString();
		this.id = in.readInt();
		this.honorTitle = in.readString();
		this.schoolCode = in.readString();
	}

	/**
	 * Used by the platform to rebuild RankBean records, and arrays of them, from a parcel.
	 */
	public static final Creator<RankBean> CREATOR = new Creator<RankBean>() {
		@Override
		public RankBean createFromParcel(Parcel source) {
			return new RankBean(source);
		}

		@Override
		public RankBean[] newArray(int size) {
			return new RankBean[size];
		}
	};
}
