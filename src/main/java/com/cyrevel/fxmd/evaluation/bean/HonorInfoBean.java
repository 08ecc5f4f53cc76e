/*
 * Carries one honor's identifiers, level, type and status, its DimensionInfoBean list and the
 * addEvaOption flag, with getters and setters only. writeToParcel and the Parcel constructor move
 * the ten fields in the same order. The dimension list travels as a typed list, so its elements
 * are rebuilt through DimensionInfoBean.CREATOR rather than through a class loader.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HonorInfoBean implements Parcelable {

	private int id;
	private String schoolCode;
	private String honorCode;
	private String honorName;
	private String honorPcode;
	private int honorLevel;
	private String honorType;
	private String status;
	private List<DimensionInfoBean> dimensionInfoVoList;
	// 是否可以添加该荣誉
	private boolean addEvaOption;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public String getHonorCode() {
		return honorCode;
	}

	public void setHonorCode(String honorCode) {
		this.honorCode = honorCode;
	}

	public String getHonorName() {
		return honorName;
	}

	public void setHonorName(String honorName) {
		this.honorName = honorName;
	}

	public String getHonorPcode() {
		return honorPcode;
	}

	public void setHonorPcode(String honorPcode) {
		this.honorPcode = honorPcode;
	}

	public int getHonorLevel() {
		return honorLevel;
	}

	public void setHonorLevel(int honorLevel) {
		this.honorLevel = honorLevel;
	}

	public String getHonorType() {
		return honorType;
	}

	public void setHonorType(String honorType) {
		this.honorType = honorType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<DimensionInfoBean> getDimensionInfoVoList() {
		return dimensionInfoVoList;
	}

	public void setDimensionInfoVoList(List<DimensionInfoBean> dimensionInfoVoList) {
		this.dimensionInfoVoList = dimensionInfoVoList;
	}

	/**
	 * Fields start at 0, null and false until the setters fill them.
	 */
	public HonorInfoBean() {
	}


	public boolean isAddEvaOption() {
		return addEvaOption;
	}

	public void setAddEvaOption(boolean addEvaOption) {
		this.addEvaOption = addEvaOption;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.schoolCode);
		dest.writeString(this.honorCode);
		dest.writeString(this.honorName);
		dest.writeString(this.honorPcode);
		dest.writeInt(this.honorLevel);
		dest.writeString(this.honorType);
		dest.writeString(this.status);
		// writeTypedList writes a null list as a marker that createTypedArrayList turns back into
		// null, so the list may be null on both sides.
		dest.writeTypedList(this.dimensionInfoVoList);
		// The flag is stored as a byte, 1 for true and 0 for false. The reader treats any non-zero
		// byte as true.
		dest.writeByte(this.addEvaOption ? (byte) 1 : (byte) 0);
	}

	/**
	 * Must read in writeToParcel's order. Reordering either side misassigns fields; for example,
	 * swapping the honorCode and honorName reads would silently exchange the two strings.
	 */
	protected HonorInfoBean(Parcel in) {
		this.id = in.readInt();
		this.schoolCode = in.readString();
		this.honorCode = in.readString();
		this.honorName = in.readString();
		this.honorPcode = in.readString();
		this.honorLevel = in.readInt();
		this.honorType = in.readString();
		this.status = in.readString();
		this.dimensionInfoVoList = in.createTypedArrayList(DimensionInfoBean.CREATOR);
		this.addEvaOption = in.readByte() != 0;
	}

	/**
	 * Lets the platform rebuild honors, and arrays of them, from a parcel.
	 */
	public static final Creator<HonorInfoBean> CREATOR = new Creator<HonorInfoBean>() {
		@Override
		public HonorInfoBean createFromParcel(Parcel source) {
			return new HonorInfoBean(source);
		}

		@Override
		public HonorInfoBean[] newArray(int size) {
			return new HonorInfoBean[size];
		}
	};

	public boolean isPraise() {

		return true;
	}

}
