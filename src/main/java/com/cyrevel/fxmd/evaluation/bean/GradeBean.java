/*
 * Represents one grade, its number and name, plus the ClassBean entries beneath it, and acts as a
 * selectable list item. getItemText and getItemTitle both return the grade name, while getCode
 * returns the number as text.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GradeBean implements Parcelable, IPopView, SelectBeanInt {

	private int grade;              //年级号
	private String gradeName;        //年级名称
	private boolean isSelect;
	private ArrayList<ClassBean> classList;

	public GradeBean(int grade) {
		super();
		this.grade = grade;
	}

	/**
	 * Creates the list on first use, so classList stays null until addClass, setClassList or
	 * unparceling gives it a value.
	 */
	public void addClass(ClassBean bean) {
		if (classList == null) classList = new ArrayList<>();
		classList.add(bean);
	}

	public ArrayList<ClassBean> getClassList() {
		return classList;
	}

	public void setClassList(ArrayList<ClassBean> classList) {
		this.classList = classList;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	/**
	 * Returns the same list object as getClassList.
	 */
	public ArrayList<ClassBean> getListclass() {
		return classList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.grade);
		dest.writeString(this.gradeName);
		dest.writeList(this.classList);
	}

	/**
	 * Always allocates a list before reading, so classList is never null after unparceling.
	 * Elements load with ClassBean's class loader.
	 */
	protected GradeBean(Parcel in) {
		this.grade = in.readInt();
		this.gradeName = in.readString();
		this.classList = new ArrayList<>();
		in.readList(this.classList, ClassBean.class.getClassLoader());
	}

	public static final Creator<GradeBean> CREATOR = new Creator<GradeBean>() {
		@Override
		public GradeBean createFromParcel(Parcel source) {
			return new GradeBean(source);
		}

		@Override
		public GradeBean[] newArray(int size) {
			return new GradeBean[size];
		}
	};

	@Override
	public String getItemText() {
		return gradeName;
	}


	@Override
	public String getItemTitle() {
		return gradeName;
	}

	/**
	 * Grade number as a string; for example, 3 becomes "3".
	 */
	@Override
	public String getCode() {
		return grade + "";
	}

	@Override
	public boolean isSelect() {
		return isSelect;
	}

	@Override
	public void setSelect(boolean select) {
		isSelect = select;
	}
}
