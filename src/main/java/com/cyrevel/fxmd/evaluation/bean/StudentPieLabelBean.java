/*
 * Holds one honor label with an integer total score and a fractional score value, and flattens
 * itself into an Android Parcel. Plain getters and setters store values unchecked. writeToParcel
 * and the Parcel constructor must agree on the order and type of all eleven values, and CREATOR
 * connects the framework to that constructor.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentPieLabelBean implements Parcelable {

    private int id;
    private String schoolCode;
    private String honorCode;
    private String honorName;
    private int honorLevel;
    private String honorType;
    private String honorDesc;
    private String iconCode;
    private String status;
    /**
     * totalScore is a whole number while scoreValue is a float. They are stored independently, and
     * nothing here derives one from the other.
     */
    private int totalScore;
    private float scoreValue;

    public float getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(float scoreValue) {
        this.scoreValue = scoreValue;
    }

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

    public String getHonorDesc() {
        return honorDesc;
    }

    public void setHonorDesc(String honorDesc) {
        this.honorDesc = honorDesc;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Boxes the int field as an Integer, so the result is never null and is 0 when unset.
     */
    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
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
        dest.writeInt(this.honorLevel);
        dest.writeString(this.honorType);
        dest.writeString(this.honorDesc);
        dest.writeString(this.iconCode);
        dest.writeString(this.status);
        dest.writeInt(this.totalScore);
        dest.writeFloat(this.scoreValue);
    }

    public StudentPieLabelBean() {
    }

    /**
     * Reads the eleven values back in the same order and types that writeToParcel used. Reordering
     * either side without the other corrupts every field after the change.
     */
    protected StudentPieLabelBean(Parcel in) {
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.honorCode = in.readString();
        this.honorName = in.readString();
        this.honorLevel = in.readInt();
        this.honorType = in.readString();
        this.honorDesc = in.readString();
        this.iconCode = in.readString();
        this.status = in.readString();
        this.totalScore = in.readInt();
        this.scoreValue = in.readFloat();
    }

    /**
     * Static field that the framework finds by name to rebuild instances; createFromParcel defers
     * to the protected constructor.
     */
    public static final Parcelable.Creator<StudentPieLabelBean> CREATOR = new Parcelable.Creator<StudentPieLabelBean>() {
        @Override
        public StudentPieLabelBean createFromParcel(Parcel source) {
            return new StudentPieLabelBean(source);
        }

        @Override
        public StudentPieLabelBean[] newArray(int size) {
            return new StudentPieLabelBean[size];
        }
    };
}
