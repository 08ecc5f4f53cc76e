/*
 * Holds a user's profile, evaluation scores, menu tree and class assignments, and lets the whole
 * object pass between Android components as a Parcelable. Scores live in the nested ScoreBean,
 * which the score setters create on first write and the getters treat as zero while it is absent.
 * Menu lookups walk menuInfoList down at most three levels by matching codes, and the class
 * queries scan teacherInfoList. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order, because the parcel carries values only, not field names.
 */
package com.cyrevel.fxmd.evaluation.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrevel.fxmd.evaluation.R;

import java.util.ArrayList;

public class UserBean implements Parcelable {
    /**
     * User type values; getIconRes compares userType against the literal "student", which equals
     * TYPE_STUDENT, so a renamed constant would not change that check.
     */
    public static final String TYPE_WORKER = "worker";
    public static final String TYPE_TEACHER = "teacher";
    public static final String TYPE_STUDENT = "student";
    /**
     * getIconRes compares userSex to these exact strings with TextUtils.equals, so any other
     * spelling falls through to the male default icon.
     */
    public static final String SEX_FEMALE = "女";
    public static final String SEX_MALE = "男";

    private String userCode;
    private String userName;
    private String userType;
    private String userSex;
    private int totalScore;
    private int currScore;
    private int score;
    private String userLogo;
    /**
     * Zero means no explicit icon, and getIconRes then picks a default drawable from type and sex.
     */
    private int iconRes;
    /**
     * Built lazily by getUserInfo and cached, so it is parcelled in whatever state it has reached.
     */
    private String userInfo;

    private String userId;
    private String nickName;
    private String mobile;

    private ArrayList<SchoolBean> schoolInfoList;
    private ArrayList<ClassBean> teacherInfoList;

    private ArrayList<UserMenu> menuInfoList;

    private int id;
    private String idno = "";//学工号
    private String schoolCode;//学校编码
    private String userStatus;//用户状态
    private String disciplineName;
    /**
     * May stay null until a score setter runs; every score accessor checks for null first.
     */
    private ScoreBean evalScoreMap;
    private ArrayList<GradeBean> gradeBeanList;
    private ArrayList<RoleBean> roleList;

    public ArrayList<RoleBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(ArrayList<RoleBean> roleList) {
        this.roleList = roleList;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
    }

    public ScoreBean getEvalScoreMap() {
        return evalScoreMap;
    }

    public void setEvalScoreMap(ScoreBean evalScoreMap) {
        this.evalScoreMap = evalScoreMap;
    }

    /**
     * When the list is null, a new empty list is returned but not stored, so items added to it are
     * lost.
     */
    public ArrayList<GradeBean> getGradeBeanList() {
        if (null == gradeBeanList) {
            return new ArrayList<>();
        }
        return gradeBeanList;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    /**
     * Both the list and every grade's class list must be non-null, since they are iterated without
     * checks. Each ClassBean in the passed objects is changed in place: a class under grade "3"
     * named "Grade 3" gets those two values copied onto it.
     */
    public void setGradeBeanList(ArrayList<GradeBean> gradeBeanList) {
        for (GradeBean gradeBean : gradeBeanList) {
            ArrayList<ClassBean> classList = gradeBean.getClassList();
            for (ClassBean classBean : classList) {
                classBean.setGrade(gradeBean.getGrade());
                classBean.setGradeName(gradeBean.getGradeName());
            }
        }
        this.gradeBeanList = gradeBeanList;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Creates the ScoreBean on first write so that a later getGoodScore returns this value instead
     * of 0.
     */
    public void setGoodScore(int goodScore) {
        if (null == evalScoreMap) {
            evalScoreMap = new ScoreBean();
        }
        evalScoreMap.good = goodScore;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ArrayList<SchoolBean> getSchoolInfoList() {
        return schoolInfoList;
    }

    public void setSchoolInfoList(ArrayList<SchoolBean> schoolInfoList) {
        this.schoolInfoList = schoolInfoList;
    }

    public ArrayList<ClassBean> getTeacherInfoList() {
        return teacherInfoList;
    }

    public void setTeacherInfoList(ArrayList<ClassBean> teacherInfoList) {
        this.teacherInfoList = teacherInfoList;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserSex() {
        return userSex;
    }

    public int getGoodScore() {
        if (null == evalScoreMap) {
            return 0;
        }
        return evalScoreMap.good;
    }

    /**
     * Returns the magnitude of the stored value, so a stored bad of -4 reads as 4, and an absent
     * ScoreBean reads as 0.
     */
    public int getBadScore() {
        if (null == evalScoreMap) {
            return 0;
        }
        return Math.abs(evalScoreMap.bad);
    }

    /**
     * Stores the value as given, without taking its absolute value; after setBadScore(-2),
     * getBadScore returns 2.
     */
    public void setBadScore(int badScore) {
        if (null == evalScoreMap) {
            evalScoreMap = new ScoreBean();
        }
        evalScoreMap.bad = badScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getLogoUrl() {
        return userLogo;
    }

    /**
     * An explicit iconRes wins. Otherwise userType "student" selects the student icons and any
     * other type, null included, selects the teacher icons. Within each group SEX_FEMALE picks the
     * female drawable and every other sex value, null included, gets the male one.
     */
    public int getIconRes() {
        if (iconRes != 0) {
            return iconRes;
        }
        if (TextUtils.equals(userType, "student")) {
            if (TextUtils.equals(userSex, SEX_FEMALE)) {
                return R.drawable.icon_head_female_student_default;
            }
            if (TextUtils.equals(userSex, SEX_MALE)) {

            }
            return R.drawable.icon_head_male_student_default;
        } else {
            if (TextUtils.equals(userSex, SEX_FEMALE)) {
                return R.drawable.icon_head_female_teacher_default;
            }
            if (TextUtils.equals(userSex, SEX_MALE)) {

            }
            return R.drawable.icon_head_male_teacher_default;
        }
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

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * A good update adds the magnitude of score to good: good 5 with score -2 becomes 7. A bad
     * update reads bad through getBadScore, which is already non-negative, then adds or subtracts
     * the magnitude and stores the result.
     */
    public void updateScore(boolean isGood, int score) {
        if (isGood) {
            setGoodScore(getGoodScore() + Math.abs(score));
        } else {
            // The sign of the good score chooses the direction. Good -1, bad -3, score 2 stores 3
            // - 2 = 1, while good 0 with the same bad stores 3 + 2 = 5.
            if (getGoodScore() < 0) {
                setBadScore(getBadScore() - Math.abs(score));
            } else {
                setBadScore(getBadScore() + Math.abs(score));
            }
        }
    }

    /**
     * When empty, builds a small JSON object from userId and userName by plain concatenation and
     * caches it. A null field becomes the text null, and later changes to userId or userName are
     * not reflected once the string is cached. For example, userId "42" and userName "Li" give
     * {"studentId":"42","studentName":"Li"}.
     */
    public String getUserInfo() {
        if (TextUtils.isEmpty(userInfo)) {
            userInfo = "{\"studentId\":\"" + userId + "\",\"studentName\":\"" + userName + "\"}";
        }
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Checks a path of menu codes from the top level down, one code per level, and returns one
     * flag per code given. Only the first three codes are ever checked; any extra flags stay
     * false. For codes ("a","b") where "a" exists but has no child "b", the result is
     * [true,false].
     */
    public boolean[] containsMenu(String... menuCodes) {
        boolean[] hasTempResult = null;
        // A null or empty argument returns null rather than an empty array, so callers must check
        // for null before indexing.
        if (menuCodes != null && menuCodes.length > 0) {
            hasTempResult = new boolean[menuCodes.length];
            if (null != menuInfoList) {
                for (int i = 0; i < menuInfoList.size(); i++) {
                    UserMenu childMenu = menuInfoList.get(i);
                    // Only the first top-level menu whose code matches is examined; the method
                    // returns after it even if the deeper codes are not found there.
                    if (childMenu.getMenuCode().equals(menuCodes[0])) {
                        hasTempResult[0] = true;
                        if (hasTempResult.length == 1) {
                            return hasTempResult;
                        }
                        // A matched menu with null children stops the search, leaving every deeper
                        // flag false.
                        ArrayList<UserMenu> children = childMenu.getChildren();
                        if (children == null) {
                            return hasTempResult;
                        }
                        for (int j = 0; j < children.size(); j++) {
                            UserMenu item = children.get(j);
                            if (item.getMenuCode().equals(menuCodes[1])) {
                                hasTempResult[1] = true;
                                if (hasTempResult.length == 2) {
                                    return hasTempResult;
                                }
                                ArrayList<UserMenu> children1 = item.getChildren();
                                if (children1 == null) {
                                    return hasTempResult;
                                }
                                for (int k = 0; k < children1.size(); k++) {
                                    UserMenu item1 = children1.get(k);
                                    if (item1.getMenuCode().equals(menuCodes[2])) {
                                        hasTempResult[2] = true;
                                        return hasTempResult;
                                    }
                                }
                                return hasTempResult;
                            }
                        }
                        return hasTempResult;
                    }
                }
            }
        }

        return hasTempResult;
    }

    /**
     * Returns the menu at the end of the full code path, or null if any level fails to match. For
     * ("a","b"), where "a" matches but has no child "b", the result is null even though "a" itself
     * was found.
     */
    public UserMenu getMenu(String... menuCodes) {
        boolean[] hasTempResult;
        UserMenu menu = null;
        if (menuCodes != null && menuCodes.length > 0) {
            hasTempResult = new boolean[menuCodes.length];
            if (null != menuInfoList) {
                for (int i = 0; i < menuInfoList.size(); i++) {
                    UserMenu childMenu = menuInfoList.get(i);
                    if (childMenu.getMenuCode().equals(menuCodes[0])) {
                        hasTempResult[0] = true;
                        // Holds the deepest match so far, but a partial match never escapes: each
                        // failure below returns null explicitly.
                        menu = childMenu;
                        if (hasTempResult.length == 1) {
                            return menu;
                        }
                        ArrayList<UserMenu> children = childMenu.getChildren();
                        if (children == null) {
                            return null;
                        }
                        for (int j = 0; j < children.size(); j++) {
                            UserMenu item = children.get(j);
                            if (item.getMenuCode().equals(menuCodes[1])) {
                                hasTempResult[1] = true;
                                menu = item;
                                if (hasTempResult.length == 2) {
                                    return menu;
                                }
                                ArrayList<UserMenu> children1 = item.getChildren();
                                if (children1 == null) {
                                    return null;
                                }
                                for (int k = 0; k < children1.size(); k++) {
                                    UserMenu item1 = children1.get(k);
                                    if (item1.getMenuCode().equals(menuCodes[2])) {
                                        hasTempResult[2] = true;
                                        menu = item1;
                                        return menu;
                                    }
                                }
                                return null;
                            }
                        }
                        return null;
                    }
                }
            }
        }

        return null;
    }

    /**
     * True only when some entry in teacherInfoList has the given class code and its head-master
     * flag equals the string "1". A null list or a missing class gives false.
     */
    public boolean isHeadMaster(String classCode) {
        if (null != teacherInfoList) {
            for (int i = 0; i < teacherInfoList.size(); i++) {
                ClassBean bean = teacherInfoList.get(i);
                if (TextUtils.equals(classCode, bean.getClassCode())) {
                    if (TextUtils.equals(bean.getIsHeadMaster(), "1")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Joins the class codes of teacherInfoList with commas, for example "c1,c2" for two classes. A
     * null or empty list gives an empty string.
     */
    public String getClassCodes() {
        if (null != teacherInfoList) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < teacherInfoList.size(); i++) {
                ClassBean bean = teacherInfoList.get(i);
                sb.append(bean.getClassCode()).append(",");
            }
            // Every code is followed by a comma, so the last character is dropped. The length
            // check keeps an empty list from producing substring(0, -1).
            if (sb.length() > 0) {
                return sb.substring(0, sb.length() - 1);
            }
        }
        return "";
    }

    /**
     * Holds the good and bad evaluation totals. UserBean reads bad as a magnitude but stores
     * whatever sign it is given.
     */
    public static class ScoreBean implements Parcelable {
        private int bad;
        private int good;

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getBad() {
            return bad;
        }

        public void setBad(int bad) {
            this.bad = bad;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Good is written before bad even though bad is declared first; the Parcel constructor
            // reads them in this same order.
            dest.writeInt(this.good);
            dest.writeInt(this.bad);
        }

        public ScoreBean() {
        }

        protected ScoreBean(Parcel in) {
            this.good = in.readInt();
            this.bad = in.readInt();
        }

        public static final Parcelable.Creator<ScoreBean> CREATOR = new Parcelable.Creator<ScoreBean>() {
            @Override
            public ScoreBean createFromParcel(Parcel source) {
                return new ScoreBean(source);
            }

            @Override
            public ScoreBean[] newArray(int size) {
                return new ScoreBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userCode);
        dest.writeString(this.userName);
        dest.writeString(this.userType);
        dest.writeString(this.userSex);
        dest.writeInt(this.totalScore);
        dest.writeInt(this.currScore);
        dest.writeInt(this.score);
        dest.writeString(this.userLogo);
        dest.writeInt(this.iconRes);
        dest.writeString(this.userInfo);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.mobile);
        dest.writeInt(this.id);
        dest.writeString(this.idno);
        dest.writeString(this.schoolCode);
        dest.writeString(this.userStatus);
        dest.writeString(this.disciplineName);
        // Typed lists pair with createTypedArrayList on the read side, while roleList and
        // schoolInfoList use writeList and readList, so each list must keep its own write method.
        dest.writeTypedList(this.gradeBeanList);
        dest.writeTypedList(this.menuInfoList);
        dest.writeList(this.roleList);
        // Writes the nested ScoreBean with its class name, so readParcelable can rebuild it
        // through ScoreBean's class loader, and a null evalScoreMap is carried across as well.
        dest.writeParcelable(this.evalScoreMap, flags);
        dest.writeTypedList(this.teacherInfoList);
        dest.writeList(this.schoolInfoList);
    }

    public UserBean() {
    }

    /**
     * Rebuilds the bean from a parcel produced by writeToParcel, reading each value in the order
     * it was written.
     */
    protected UserBean(Parcel in) {
        this.userCode = in.readString();
        this.userName = in.readString();
        this.userType = in.readString();
        this.userSex = in.readString();
        this.totalScore = in.readInt();
        this.currScore = in.readInt();
        this.score = in.readInt();
        this.userLogo = in.readString();
        this.iconRes = in.readInt();
        this.userInfo = in.readString();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.mobile = in.readString();
        this.id = in.readInt();
        this.idno = in.readString();
        this.schoolCode = in.readString();
        this.userStatus = in.readString();
        this.disciplineName = in.readString();
        this.gradeBeanList = in.createTypedArrayList(GradeBean.CREATOR);
        this.menuInfoList = in.createTypedArrayList(UserMenu.CREATOR);
        // readList appends into an existing list, so an empty list is created first for it to
        // fill.
        this.roleList = new ArrayList<>();
        in.readList(this.roleList, RoleBean.class.getClassLoader());
        this.evalScoreMap = in.readParcelable(ScoreBean.class.getClassLoader());
        this.teacherInfoList = in.createTypedArrayList(ClassBean.CREATOR);
        this.schoolInfoList = new ArrayList<>();
        in.readList(this.schoolInfoList, SchoolBean.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild UserBean from a Parcel, for example when one is passed in an
     * Intent or Bundle.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
