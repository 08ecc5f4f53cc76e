/*
 * Holds one class as the app sees it (codes, names, grade, teacher role, icon and counts) and
 * passes it between components as a Parcelable. Display strings are derived on demand. The full
 * name falls back from the stored full name to the grade name and then the grade number. The
 * student count is formatted into a short label, and a numeric sort key combines the head-teacher
 * flag, the grade and the bracketed class number. The same object serves list and selection
 * interfaces through its code, short and full names, selection flag and row layout.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lornevik.utils.DataTransUtils;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;
import com.cyrevel.fxmd.evaluation.R;

public class ClassBean implements Parcelable, IPopView, SelectBeanInt, DataBindingAdapter.ItemLayResBeanInt {
    /**
     * An ordinary instance field, not a static constant, so it is written to and read from the
     * parcel like any other value.
     */
    long serialVersionUID = 20190814092442123L;
    private int id;
    private String userId;
    private String userCode;
    private String schoolCode;
    private String userName = "";
    private String userType = "";
    private String disciplineCode = "";
    private String disciplineName = "";
    private String classCode; // 年级班级code
    private String className = "";// 班级名称 如12班
    private String otherName = "";// 班级别名
    private String classSlogan = "";// 班级口号
    private int grade;
    private String gradeName = "";
    private String schoolName = "";
    private String isHeadMaster; //是否班主任
    private String classIcon;
    public int selectPos;
    private String iconUrl;
    private int studentNum;
    private boolean isSelect;

    private int classNum;  // 班级总数
    private int enrollYear; // 入学年份
    private String isGraduation; // 是否毕业
    private String classAllName;  // 班级全称

    public ClassBean() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later value.
     */
    protected ClassBean(Parcel in) {
        serialVersionUID = in.readLong();
        id = in.readInt();
        userId = in.readString();
        userCode = in.readString();
        schoolCode = in.readString();
        userName = in.readString();
        userType = in.readString();
        disciplineCode = in.readString();
        disciplineName = in.readString();
        classCode = in.readString();
        className = in.readString();
        otherName = in.readString();
        classSlogan = in.readString();
        grade = in.readInt();
        gradeName = in.readString();
        schoolName = in.readString();
        isHeadMaster = in.readString();
        classIcon = in.readString();
        iconUrl = in.readString();
        selectPos = in.readInt();
        studentNum = in.readInt();
        isSelect = in.readByte() != 0;
        classNum = in.readInt();
        enrollYear = in.readInt();
        isGraduation = in.readString();
        classAllName = in.readString();
    }

    /**
     * Falls back to iconUrl when classIcon is null or empty, so either source can supply the icon;
     * getClassIconUrl returns the same result.
     */
    public String getClassIcon() {
        if (TextUtils.isEmpty(classIcon)) {
            return iconUrl;
        }
        return classIcon;
    }

    public String getClassIconUrl() {
        if (TextUtils.isEmpty(classIcon)) return iconUrl;
        return classIcon;
    }

    public void setClassIcon(String classIcon) {
        this.classIcon = classIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static final Creator<ClassBean> CREATOR = new Creator<ClassBean>() {
        @Override
        public ClassBean createFromParcel(Parcel in) {
            return new ClassBean(in);
        }

        @Override
        public ClassBean[] newArray(int size) {
            return new ClassBean[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getClassSlogan() {
        return classSlogan;
    }

    public void setClassSlogan(String classSlogan) {
        this.classSlogan = classSlogan;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Uses the first usable source. A non-empty classAllName wins; otherwise a className that
     * already contains 年级 is returned as is. Failing that, gradeName is put in front, or else the
     * grade number converted by DataTransUtils. For example, an empty classAllName with className
     * "2班" and gradeName "三年级" gives "三年级2班".
     */
    public String getFullClassName() {
        if (!TextUtils.isEmpty(classAllName)) {
            return classAllName;
        } else if (!TextUtils.isEmpty(className)) {
            if (className.contains("年级")) {
                return className;
            } else if (!TextUtils.isEmpty(gradeName)) {
                return gradeName + className;
            } else if (grade != 0) {
                return DataTransUtils.getGradeName(grade) + className;
            }
        }

        // Reached when className is empty, or when it lacks 年级 and gradeName is empty and grade is
        // 0; the bare className, possibly empty, is returned.
        return className;

    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * With studentNum 45 this gives "共45人".
     */
    public String getStudentNumStr() {
        return "共" + studentNum + "人";
    }

    /**
     * An empty subject gives just the count label; otherwise subject and count are joined by " |
     * ", as in "X | 共45人".
     */
    public String getDisciplineAndNum() {
        if (TextUtils.isEmpty(disciplineName)) {
            return getStudentNumStr();
        }
        return disciplineName + " | " + getStudentNumStr();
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getIsHeadMaster() {
        return isHeadMaster;
    }

    public void setIsHeadMaster(String isHeadMaster) {
        this.isHeadMaster = isHeadMaster;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public int getEnrollYear() {
        return enrollYear;
    }

    public void setEnrollYear(int enrollYear) {
        this.enrollYear = enrollYear;
    }

    public String getIsGraduation() {
        return isGraduation;
    }

    public void setIsGraduation(String isGraduation) {
        this.isGraduation = isGraduation;
    }

    public String getClassAllName() {
        return classAllName;
    }

    public void setClassAllName(String classAllName) {
        this.classAllName = classAllName;
    }

    /**
     * List text uses the short className, while getItemTitle uses the derived full name.
     */
    @Override
    public String getItemText() {
        return className;
    }

    @Override
    public String getItemTitle() {
        return getFullClassName();
    }

    @Override
    public String getCode() {
        return classCode;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Builds a key from three parts: 10000 when isHeadMaster is exactly "0", plus grade times 100,
     * plus the number inside the first ASCII parentheses of className. For example, className
     * "(5)班", grade 3 and isHeadMaster "0" give 10000 + 300 + 5 = 10305; with isHeadMaster "1" the
     * result is 305. Grades stay in order only while the bracketed number is below 100.
     */
    public int getHeaderMasterSort(){
        int sort = 0;
        int sortSec = 0;//括号中的班级序号

        if (!TextUtils.isEmpty(className)) {
            int index1 = className.indexOf("(");
            int index2 = className.indexOf(")");

            if (index1 != -1 && index2 != -1) {
                try {
                    // Non-numeric text in the brackets, such as "(A)", is caught and leaves the
                    // class number at 0.
                    sortSec = Integer.parseInt(className.substring(index1 + 1,index2));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        if (TextUtils.equals(getIsHeadMaster(),"0")){
            sort += 10000;
        }

        sort += grade*100;
        sort += sortSec;

        return sort;
    }

    /**
     * Row layout used when this bean is bound through the data binding adapter's item layout
     * interface.
     */
    @Override
    public int getItemLayRes() {
        return R.layout.item_class_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, including the public
     * selectPos. The boolean isSelect is sent as a byte: 1 for true, 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(serialVersionUID);
        dest.writeInt(id);
        dest.writeString(userId);
        dest.writeString(userCode);
        dest.writeString(schoolCode);
        dest.writeString(userName);
        dest.writeString(userType);
        dest.writeString(disciplineCode);
        dest.writeString(disciplineName);
        dest.writeString(classCode);
        dest.writeString(className);
        dest.writeString(otherName);
        dest.writeString(classSlogan);
        dest.writeInt(grade);
        dest.writeString(gradeName);
        dest.writeString(schoolName);
        dest.writeString(isHeadMaster);
        dest.writeString(classIcon);
        dest.writeString(iconUrl);
        dest.writeInt(selectPos);
        dest.writeInt(studentNum);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(classNum);
        dest.writeInt(enrollYear);
        dest.writeString(isGraduation);
        dest.writeString(classAllName);
    }
}
