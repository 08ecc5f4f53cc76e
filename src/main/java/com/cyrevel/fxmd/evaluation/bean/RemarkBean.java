/*
 * Carries one evaluation task record of twenty-two fields (school, class, grade, discipline,
 * schedule and status data) and flattens it into an Android Parcel. Setters and getters only store
 * and return values, with no checks or conversion. writeToParcel and the Parcel constructor form a
 * pair: the constructor reads fields in exactly the order and with exactly the types that
 * writeToParcel wrote them. CREATOR is how the framework reaches that constructor.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RemarkBean implements Parcelable {

    /**
     * String fields start as null. A null string is written to the Parcel without error and comes
     * back as null when read.
     */
    private String classCode;
    private String gradeName;
    private String creator;
    private String evalScene;
    /**
     * Primitive int fields default to 0 before any setter runs, so a record that never received a
     * value reads and parcels as 0.
     */
    private int schoolTerm;
    private String className;
    private int taskYear;
    private String taskType;
    private int taskMonth;
    private String createTime;
    private String taskFrequency;
    private int taskWeek;
    private int grade;
    private int schoolYear;
    private String startTime;
    private String honorCode;
    private String endTime;
    private int id;
    private String disciplineCode;
    private int taskStatus;
    private String disciplineName;
    private String schoolCode;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEvalScene() {
        return evalScene;
    }

    public void setEvalScene(String evalScene) {
        this.evalScene = evalScene;
    }

    public int getSchoolTerm() {
        return schoolTerm;
    }

    public void setSchoolTerm(int schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTaskYear() {
        return taskYear;
    }

    public void setTaskYear(int taskYear) {
        this.taskYear = taskYear;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTaskMonth() {
        return taskMonth;
    }

    public void setTaskMonth(int taskMonth) {
        this.taskMonth = taskMonth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaskFrequency() {
        return taskFrequency;
    }

    public void setTaskFrequency(String taskFrequency) {
        this.taskFrequency = taskFrequency;
    }

    public int getTaskWeek() {
        return taskWeek;
    }

    public void setTaskWeek(int taskWeek) {
        this.taskWeek = taskWeek;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(int schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this flag
     * marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classCode);
        dest.writeString(this.gradeName);
        dest.writeString(this.creator);
        dest.writeString(this.evalScene);
        dest.writeInt(this.schoolTerm);
        dest.writeString(this.className);
        dest.writeInt(this.taskYear);
        dest.writeString(this.taskType);
        dest.writeInt(this.taskMonth);
        dest.writeString(this.createTime);
        dest.writeString(this.taskFrequency);
        dest.writeInt(this.taskWeek);
        dest.writeInt(this.grade);
        dest.writeInt(this.schoolYear);
        dest.writeString(this.startTime);
        dest.writeString(this.honorCode);
        dest.writeString(this.endTime);
        dest.writeInt(this.id);
        dest.writeString(this.disciplineCode);
        dest.writeInt(this.taskStatus);
        dest.writeString(this.disciplineName);
        dest.writeString(this.schoolCode);
    }

    /**
     * Empty constructor for building an instance and filling it through setters. Declaring the
     * Parcel constructor removes the implicit one, so plain construction needs this.
     */
    public RemarkBean() {
    }

    /**
     * Rebuilds an instance by reading the same twenty-two values, in the same order and types as
     * writeToParcel. A mismatch corrupts the remaining fields rather than failing. It is
     * protected, so code outside the package and subclasses reaches it through CREATOR.
     */
    protected RemarkBean(Parcel in) {
        this.classCode = in.readString();
        this.gradeName = in.readString();
        this.creator = in.readString();
        this.evalScene = in.readString();
        this.schoolTerm = in.readInt();
        this.className = in.readString();
        this.taskYear = in.readInt();
        this.taskType = in.readString();
        this.taskMonth = in.readInt();
        this.createTime = in.readString();
        this.taskFrequency = in.readString();
        this.taskWeek = in.readInt();
        this.grade = in.readInt();
        this.schoolYear = in.readInt();
        this.startTime = in.readString();
        this.honorCode = in.readString();
        this.endTime = in.readString();
        this.id = in.readInt();
        this.disciplineCode = in.readString();
        this.taskStatus = in.readInt();
        this.disciplineName = in.readString();
        this.schoolCode = in.readString();
    }

    /**
     * The framework looks up a static field with this exact name to turn a Parcel back into a
     * RemarkBean, so renaming or removing it breaks unparcelling.
     */
    public static final Parcelable.Creator<RemarkBean> CREATOR = new Parcelable.Creator<RemarkBean>() {
        @Override
        public RemarkBean createFromParcel(Parcel source) {
            return new RemarkBean(source);
        }

        @Override
        public RemarkBean[] newArray(int size) {
            return new RemarkBean[size];
        }
    };
}
