/*
 * Holds the same evaluation dimension fields as DimensionInfoBean, except the min and max score
 * bounds, plus a separate studentScore, all exposed through getters and setters. Parcelable
 * support works the same way there. writeToParcel emits the fields in one fixed sequence, and the
 * Parcel constructor, invoked through CREATOR, consumes them in that sequence.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DimensionInfoVoListBean implements Parcelable {
    private int id;
    private String evalCode;
    private String evalTitle;
    private String honorCode;
    private String disciplineCode;
    private String disciplineName;
    private String evalScene;
    private String evalFrequency;
    private int evalScore;
    private String evalScope;
    private String evalClassify;
    private String evalDesc;
    private String iconUrl;

    /**
     * Kept apart from evalScore, studentScore is the last value written to and read from the
     * parcel.
     */
    private int studentScore;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public String getEvalScene() {
        return evalScene;
    }

    public void setEvalScene(String evalScene) {
        this.evalScene = evalScene;
    }

    public String getEvalFrequency() {
        return evalFrequency;
    }

    public void setEvalFrequency(String evalFrequency) {
        this.evalFrequency = evalFrequency;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }

    public String getEvalScope() {
        return evalScope;
    }

    public void setEvalScope(String evalScope) {
        this.evalScope = evalScope;
    }

    public String getEvalClassify() {
        return evalClassify;
    }

    public void setEvalClassify(String evalClassify) {
        this.evalClassify = evalClassify;
    }

    public String getEvalDesc() {
        return evalDesc;
    }

    public void setEvalDesc(String evalDesc) {
        this.evalDesc = evalDesc;
    }

    public int getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(int studentScore) {
        this.studentScore = studentScore;
    }

    /**
     * Leaves the ints at 0 and the strings null, so callers populate the bean through setters.
     */
    public DimensionInfoVoListBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, so the parcel contains no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is int id, seven strings, int evalScore, four strings, then int studentScore.
        // The constructor below must match it exactly, since a mismatch silently shifts every
        // following value into the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.evalCode);
        dest.writeString(this.evalTitle);
        dest.writeString(this.honorCode);
        dest.writeString(this.disciplineCode);
        dest.writeString(this.disciplineName);
        dest.writeString(this.evalScene);
        dest.writeString(this.evalFrequency);
        dest.writeInt(this.evalScore);
        dest.writeString(this.evalScope);
        dest.writeString(this.evalClassify);
        dest.writeString(this.evalDesc);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.studentScore);
    }

    protected DimensionInfoVoListBean(Parcel in) {
        // Mirrors writeToParcel one call at a time. Changing one side without the other corrupts
        // every field after the change, and readString returns null wherever null was written.
        this.id = in.readInt();
        this.evalCode = in.readString();
        this.evalTitle = in.readString();
        this.honorCode = in.readString();
        this.disciplineCode = in.readString();
        this.disciplineName = in.readString();
        this.evalScene = in.readString();
        this.evalFrequency = in.readString();
        this.evalScore = in.readInt();
        this.evalScope = in.readString();
        this.evalClassify = in.readString();
        this.evalDesc = in.readString();
        this.iconUrl = in.readString();
        this.studentScore = in.readInt();
    }

    /**
     * Parcel readers find this public static final CREATOR by name and use it to rebuild instances
     * through the protected Parcel constructor.
     */
    public static final Creator<DimensionInfoVoListBean> CREATOR = new Creator<DimensionInfoVoListBean>() {
        @Override
        public DimensionInfoVoListBean createFromParcel(Parcel source) {
            return new DimensionInfoVoListBean(source);
        }

        @Override
        public DimensionInfoVoListBean[] newArray(int size) {
            // Returns a null-filled array of the given size for unparcelling arrays of this bean.
            return new DimensionInfoVoListBean[size];
        }
    };
}
