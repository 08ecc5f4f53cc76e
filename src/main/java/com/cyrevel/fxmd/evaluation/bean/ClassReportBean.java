/*
 * Holds one class's evaluation result (class and grade identity, evaluation code and title, score
 * and icon) and passes it between components as a Parcelable. Plain getters and setters expose the
 * fields; only the icon getter derives its value.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ClassReportBean implements Parcelable {

    private String classCode;
    private String className;
    private String evalCode;
    private String evalTitle;
    private String iconUrl;
    private String userLogo;
    private int evalScore;
    private int grade;
    private String gradeName;
    private float scoreValue;

    /**
     * Returns iconUrl unless it is null or empty, in which case it returns userLogo. Within this
     * class, userLogo is assigned only by the Parcel constructor, since it has no setter.
     */
    public String getIconUrl() {
        return TextUtils.isEmpty(iconUrl)?userLogo:iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public float getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(float scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getEvalCode() {
        return evalCode;
    }

    public void setEvalCode(String evalCode) {
        this.evalCode = evalCode;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public void setEvalTitle(String evalTitle) {
        this.evalTitle = evalTitle;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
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

    public ClassReportBean() {
    }

    /**
     * Field order here must match the Parcel constructor exactly. userLogo is written even though
     * it has no setter, so a logo read from a parcel survives the next round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classCode);
        dest.writeString(this.className);
        dest.writeString(this.evalCode);
        dest.writeString(this.evalTitle);
        dest.writeString(this.iconUrl);
        dest.writeString(this.userLogo);
        dest.writeInt(this.evalScore);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeFloat(this.scoreValue);
    }

    /**
     * Reads values in the same order writeToParcel writes them; any mismatch shifts every later
     * field.
     */
    protected ClassReportBean(Parcel in) {
        this.classCode = in.readString();
        this.className = in.readString();
        this.evalCode = in.readString();
        this.evalTitle = in.readString();
        this.iconUrl = in.readString();
        this.userLogo = in.readString();
        this.evalScore = in.readInt();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.scoreValue = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a parcel through the protected constructor and allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<ClassReportBean> CREATOR = new Parcelable.Creator<ClassReportBean>() {
        @Override
        public ClassReportBean createFromParcel(Parcel source) {
            return new ClassReportBean(source);
        }

        @Override
        public ClassReportBean[] newArray(int size) {
            return new ClassReportBean[size];
        }
    };
}
