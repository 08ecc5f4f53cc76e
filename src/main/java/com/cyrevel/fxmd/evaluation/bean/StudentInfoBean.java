/*
 * Describes one student with grade, class and marking state, and can be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the same ten fields
 * in the same order, and CREATOR rebuilds instances from that stream. Only the user name can be
 * changed after creation; the no-argument constructor leaves strings null and the ints 0.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentInfoBean implements Parcelable {
    private String userId;
    private String userName;
    private String userSex;
    private String userLogo;
    private String faceUrl;
    private int grade;
    private String gradeName;
    private String classCode;
    private String className;
    private int isMarked;// 1 已评

    public StudentInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: five strings, grade, three
     * strings, isMarked. Changing or adding a field on one side only shifts every later value, so
     * both methods must change together.
     */
    protected StudentInfoBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userSex = in.readString();
        userLogo = in.readString();
        faceUrl = in.readString();
        grade = in.readInt();
        gradeName = in.readString();
        classCode = in.readString();
        className = in.readString();
        isMarked = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild the type from a
     * Parcel, including arrays through newArray, so its name and modifiers must stay as they are.
     */
    public static final Creator<StudentInfoBean> CREATOR = new Creator<StudentInfoBean>() {
        @Override
        public StudentInfoBean createFromParcel(Parcel in) {
            return new StudentInfoBean(in);
        }

        @Override
        public StudentInfoBean[] newArray(int size) {
            return new StudentInfoBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getClassName() {
        return className;
    }

    public int getIsMarked() {
        return isMarked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userSex);
        dest.writeString(userLogo);
        dest.writeString(faceUrl);
        dest.writeInt(grade);
        dest.writeString(gradeName);
        dest.writeString(classCode);
        dest.writeString(className);
        dest.writeInt(isMarked);
    }
}
