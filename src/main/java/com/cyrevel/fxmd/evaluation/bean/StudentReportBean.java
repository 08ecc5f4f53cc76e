/*
 * Holds one student's row in a report and can be passed between Android components as a
 * Parcelable. Its only constructor is the protected one that reads a Parcel, which CREATOR calls;
 * writeToParcel writes the same six fields that constructor reads.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学生报告一行：表扬数 evalScore，提醒数 statNum
 */
public class StudentReportBean implements Parcelable {
    private String studentId;
    private String studentName;
    private String userLogo;
    private String userSex;
    private int evalScore;
    private int statNum;

    /**
     * Field order mirrors writeToParcel: four strings, then evalScore, then statNum. The two ints
     * must keep that order on both sides, or the praise and reminder counts come back swapped.
     */
    protected StudentReportBean(Parcel in) {
        studentId = in.readString();
        studentName = in.readString();
        userLogo = in.readString();
        userSex = in.readString();
        evalScore = in.readInt();
        statNum = in.readInt();
    }

    /**
     * Android reads this static field by name to rebuild the type from a Parcel, and newArray
     * serves typed arrays of it.
     */
    public static final Creator<StudentReportBean> CREATOR = new Creator<StudentReportBean>() {
        @Override
        public StudentReportBean createFromParcel(Parcel in) {
            return new StudentReportBean(in);
        }

        @Override
        public StudentReportBean[] newArray(int size) {
            return new StudentReportBean[size];
        }
    };

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public int getStatNum() {
        return statNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeString(studentName);
        dest.writeString(userLogo);
        dest.writeString(userSex);
        dest.writeInt(evalScore);
        dest.writeInt(statNum);
    }
}
