/*
 * Describes one honor configuration, with its discipline, level, status and a nested list of
 * HonorInfoBean entries. It supplies display text through IPopView and can be flattened into an
 * Android Parcel. writeToParcel and the Parcel constructor exchange fourteen values, and
 * HonorInfoBean's own CREATOR rebuilds the nested list.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudyConfigBean implements Parcelable, IPopView {

    /**
     * Public static String values in four groups by prefix. EVA_TYPE_RATION and HONOR_SCENE_RATION
     * share the text ration, and HONOR_TYPE_CLASS and HONOR_SCENE_CLASS share class, so a raw
     * string alone does not reveal its group. Nothing in this class compares a field against these
     * values.
     */
    public static String EVA_TYPE_QUALITATIVE = "qualitative";
    public static String EVA_TYPE_RATION = "ration";

    public static String EVA_CLASSIFY_GOOD = "good";
    public static String EVA_CLASSIFY_BAD = "bad";

    public static String HONOR_TYPE_USER = "user";
    public static String HONOR_TYPE_CLASS = "class";

    public static String HONOR_SCENE_DAILY = "daily";
    public static String HONOR_SCENE_RATION = "ration";
    public static String HONOR_SCENE_CLASS = "class";

    private String honorScene;
    private int id;
    private String schoolCode;
    private String honorCode;
    private String honorName;
    private int honorLevel;
    private String honorType;
    private String honorDesc;
    private String iconCode;
    private String disciplineCode;
    private String disciplineName;
    private String status;
    /**
     * isSub is stored as an int, so any value is accepted; this class attaches no meaning to
     * particular values.
     */
    private int isSub;
    /**
     * Held by reference and may be null. Each element must itself be Parcelable because the list
     * is parcelled with writeTypedList.
     */
    private List<HonorInfoBean> honorInfoVoList;

    public String getHonorScene() {
        return honorScene;
    }

    public void setHonorScene(String honorScene) {
        this.honorScene = honorScene;
    }

    public int getIsSub() {
        return isSub;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HonorInfoBean> getHonorInfoVoList() {
        return honorInfoVoList;
    }

    public void setHonorInfoVoList(List<HonorInfoBean> honorInfoVoList) {
        this.honorInfoVoList = honorInfoVoList;
    }

    @Override
    public String getItemText() {
        return honorName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StudyConfigBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.honorScene);
        dest.writeInt(this.id);
        dest.writeString(this.schoolCode);
        dest.writeString(this.honorCode);
        dest.writeString(this.honorName);
        dest.writeInt(this.honorLevel);
        dest.writeString(this.honorType);
        dest.writeString(this.honorDesc);
        dest.writeString(this.iconCode);
        dest.writeString(this.disciplineCode);
        dest.writeString(this.disciplineName);
        dest.writeString(this.status);
        // writeTypedList records the list size and then each element's own writeToParcel output. A
        // null list is written as length -1.
        dest.writeTypedList(this.honorInfoVoList);
        dest.writeInt(this.isSub);
    }

    protected StudyConfigBean(Parcel in) {
        this.honorScene = in.readString();
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.honorCode = in.readString();
        this.honorName = in.readString();
        this.honorLevel = in.readInt();
        this.honorType = in.readString();
        this.honorDesc = in.readString();
        this.iconCode = in.readString();
        this.disciplineCode = in.readString();
        this.disciplineName = in.readString();
        this.status = in.readString();
        // Rebuilds the list through HonorInfoBean.CREATOR. A written -1 yields null again, so a
        // null list survives the round trip as null rather than as an empty list.
        this.honorInfoVoList = in.createTypedArrayList(HonorInfoBean.CREATOR);
        this.isSub = in.readInt();
    }

    /**
     * Static field that the framework finds by this exact name to rebuild instances.
     */
    public static final Parcelable.Creator<StudyConfigBean> CREATOR = new Parcelable.Creator<StudyConfigBean>() {
        @Override
        public StudyConfigBean createFromParcel(Parcel source) {
            return new StudyConfigBean(source);
        }

        @Override
        public StudyConfigBean[] newArray(int size) {
            return new StudyConfigBean[size];
        }
    };


}
