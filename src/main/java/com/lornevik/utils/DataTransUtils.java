/*
 * Static helpers that turn raw values into display strings, request JSON text and list rows. The
 * date helpers use a default-locale Calendar and number weekdays with DAY_OF_WEEK, so weeks run
 * Sunday to Saturday; getWeekDuration calls getWeeksOfYear to detect the year's last week. The
 * other helpers map between grade numerals and numbers, merge selected students into one combined
 * UserBean, build JSON by string concatenation and join selected codes into comma lists. No state
 * is kept between calls. Apart from their arguments, getPX reads the app's display density and
 * getPostEvalInfo reads the stored user.
 */
package com.lornevik.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.ClassListTitleBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.ItemInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataTransUtils {
    /**
     * Formats a month's range as "year.month.day~year.month.day" without zero padding, taking the
     * month 1-based as it appears in the start string.
     */
    public static String getMonthDuration(int year, int month) {
        String startDateString;
        startDateString = year + "." + month + "." + 1;
        String endDateString;
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based month used unchanged as the index selects
        // the following month, and December becomes index 0 of the next year. Example: (2019, 12)
        // sets 2020-01-01.
        int nextMonthYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 0 : month;
        calendar.set(nextMonthYear, nextMonth, 1);
        // Stepping back 86,400,000 ms from the 1st of the following month lands on the last day of
        // this month, whatever its length. Example: (2019, 2) goes from 2019-03-01 to 2019-02-28
        // and yields "2019.2.1~2019.2.28".
        calendar.setTimeInMillis(calendar.getTimeInMillis() - 1000 * 60 * 60 * 24);
        endDateString = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
        return startDateString + "~" + endDateString;
    }

    /**
     * Returns the Sunday-to-Saturday span of week weekOfYear, counted from the week holding
     * January 1, in the same format as getMonthDuration. With isWeeks set, the last week of the
     * year gets special handling.
     */
    public static String getWeekDuration(int year, int weekOfYear, boolean isWeeks) {
        String startDateString;
        String endDateString;
        long weekDurationL;
        Calendar calendar = Calendar.getInstance();
        // calendar.set changes only the date fields, so the time of day from getInstance stays in
        // every millisecond value below; the results are only read back as dates.
        calendar.set(year, 0, 1);
        long yearStartDurationL = calendar.getTimeInMillis();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the offsets below use it to step
        // back to the Sunday of a week.
        int yearStartDurationWeekDay = calendar.get(Calendar.DAY_OF_WEEK);

        // The 1000L makes this product a long, so large week numbers do not overflow an int. The
        // day products on later lines stay at or under 7 days (604,800,000 ms) and fit in an int.
        weekDurationL = yearStartDurationL + (((weekOfYear - 1) * 7) * (1000L * 60 * 60 * 24));
        calendar.setTimeInMillis(weekDurationL);
        // Moves back to the Sunday on or before the computed day. Example: 2019-01-01 is a Tuesday
        // (3), so week 1 starts on 2018-12-30, in the previous year, and ends on 2019-01-05.
        weekDurationL = weekDurationL - ((yearStartDurationWeekDay - 1) * 1000 * 60 * 60 * 24);

        long weekEndDurationL = weekDurationL + 6 * 1000 * 60 * 60 * 24;
        if (isWeeks) {
            // For week 1 this branch computes January 1 plus (7 - weekday) days, which is the same
            // Saturday as the default end. Example: Tuesday 2019-01-01 again gives 2019-01-05.
            if (weekOfYear == 1 && yearStartDurationWeekDay != 1) {
                //第一周不为满一周
                weekEndDurationL = (yearStartDurationL + (7 - yearStartDurationWeekDay) * 1000 * 60 * 60 * 24);
            } else if (weekOfYear == getWeeksOfYear(year, false)) {
                //最后一周不为满一周
                calendar.set(year, 11, 31);
                // December 31 is set while keeping the current time of day. If it is not a
                // Saturday (7), the week ends on December 31 and starts weekday - 1 days earlier.
                // Example with Sunday-first weeks: 2019-12-31 is a Tuesday in week 53, giving
                // "2019.12.29~2019.12.31".
                int yearEndWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
                if (yearEndWeekDay != 7) {
                    weekEndDurationL = calendar.getTimeInMillis();
                    weekDurationL = weekEndDurationL - ((yearEndWeekDay - 1) * 1000 * 60 * 60 * 24);
                }

            }
        }


        //开始日期
        calendar.setTimeInMillis(weekDurationL);
        // Calendar.MONTH is 0-based, hence the + 1; the same applies to the end date below.
        startDateString = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);

        //结束日期
        calendar.setTimeInMillis(weekEndDurationL);
        endDateString = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);


        return startDateString + "~" + endDateString;
    }

    /**
     * Calls the two week helpers for 2019 and discards their results; nothing is printed.
     */
    public static void main(String[] args) {
        getWeekDuration(2019, 1, true);
        getWeeksOfYear(2019, true);

    }


    /**
     * 年有多少周
     *
     * @param year     年
     * @param isToZero 是否从0开始
     */
    public static int getWeeksOfYear(int year, boolean isToZero) {
        int days;
        int weeksOfYear;
        Calendar calendar = Calendar.getInstance();
        // Reads the week number of December 31. Under the default locale's week rules, that day
        // can belong to week 1 of the next year.
        calendar.set(year, 11, 31);
        long lastYearMill = calendar.getTimeInMillis();
        weeksOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        days = calendar.get(Calendar.DAY_OF_WEEK);
        // Stepping back DAY_OF_WEEK days from December 31 reaches the Saturday of the previous
        // week, which still counts in this year; adding 1 counts the partial final week unless
        // isToZero is set. Example with Sunday-first weeks: Tuesday 2019-12-31 is in week 1, 3
        // days back is Saturday 2019-12-28 in week 52, so the result is 53, or 52 with isToZero.
        // When December 31 is not in week 1, isToZero has no effect.
        if (weeksOfYear == 1) {
            //12月31日已算入下一年第一周，退回上一周计算
            calendar.setTimeInMillis(lastYearMill - days * 1000 * 60 * 60 * 24);
            weeksOfYear = calendar.get(Calendar.WEEK_OF_YEAR) + (isToZero ? 0 : 1);
        }
        return weeksOfYear;
    }

    /**
     * Maps a single Chinese numeral from 一 to 九 to 1 to 9 and any other text to 0. A null argument
     * throws NullPointerException, since a switch on a String calls hashCode.
     */
    public static int getGrade(String grade) {
        switch (grade) {
            case "一":
                return 1;
            case "二":
                return 2;
            case "三":
                return 3;
            case "四":
                return 4;
            case "五":
                return 5;
            case "六":
                return 6;
            case "七":
                return 7;
            case "八":
                return 8;
            case "九":
                return 9;
            default:
                return 0;
        }
    }

    /**
     * Converts dp to pixels by multiplying by the app's display density and truncating toward
     * zero, so 10 at density 2.75 gives 27. MyApp's instance must already exist.
     */
    public static int getPX(int size) {
        //当前设备的屏幕密度
        float density = MyApp.Companion.getInstance().getResources().getDisplayMetrics().density;
        return (int) (size * density);
    }

    /**
     * Builds one combined whole-class entry by summing the scores and comma-joining the user infos
     * and ids. A null or empty list returns null; otherwise classBean must be non-null.
     */
    public static UserBean getClassStudentBean(ClassBean classBean, List<UserBean> list) {
        UserBean userBean = null;
        if (list != null && list.size() > 0) {
            userBean = new UserBean();
            int goodScore = 0;
            int badScore = 0;
            String userName = "";
            String userId = "";
            for (int i = 0; i < list.size(); i++) {
                UserBean bean = list.get(i);
                goodScore += bean.getGoodScore();
                badScore += bean.getBadScore();
                userName += bean.getUserInfo() + ",";
                userId += bean.getUserId() + ",";
            }
            userBean.setGoodScore(goodScore);
            userBean.setBadScore(badScore);
            userBean.setIconRes(R.drawable.icon_class_2);
            userBean.setUserLogo(classBean.getClassIcon());
            userBean.setUserName("全班");
            // Each loop pass appends a comma, so a non-empty list always leaves a trailing one to
            // cut; ids "a" and "b" become "a,b". A null getUserInfo or getUserId is appended as
            // the text "null".
            userBean.setUserInfo(userName.substring(0, userName.length() - 1));
            userBean.setUserId(userId.substring(0, userId.length() - 1));
        }
        return userBean;
    }

    /**
     * Wraps the comma-separated student objects in brackets so they parse as one JSON array, then
     * names the selection from its count. size is the list length minus one, or 0 for a null list.
     * A count of 1 is checked first and keeps the first studentName; a count equal to size gives
     * 全班; any other count gives the name plus 等, the count and 人. Example: three objects, the
     * first named A, with a list of ten give "A等3人".
     */
    public static UserBean getMoreStudentBean(String json, String idsJson, List<UserBean> list) {
        String name = "多人";
        try {
            JSONObject jsonObject;
            int size = list != null ? list.size() - 1 : 0;
            JSONArray array = new JSONArray("[" + json + "]");

            int count = array.length();
            if (count > 0) {
                jsonObject = new JSONObject(array.get(0).toString());
                name = jsonObject.getString("studentName");
                if (count == 1) {
                    name = name;
                } else if (size == count) {
                    name = "全班";
                } else {
                    name = name + "等" + count + "人";
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserBean studentBean = new UserBean();
        studentBean.setUserInfo(json);
        studentBean.setUserId(idsJson);
        studentBean.setUserName(name);
        return studentBean;
    }

    /**
     * Builds request JSON by concatenation. Text values go inside quotes without escaping, grade
     * is written as a bare number, and students is placed between the brackets as-is, so it must
     * already be comma-separated JSON objects. Example: grade 3 and classCode C1 give
     * {"grade":3,...,"classCode":"C1","studentList":[...]}.
     */
    public static String getPostStudentInfo(String className,
                                            String classCode,
                                            String gradeName,
                                            int grade,
                                            String students) {
        return "{" +
                "\"grade\":" + grade + "," +
                "\"gradeName\":\"" + gradeName + "\"," +
                "\"classCode\":\"" + classCode + "\"," +
                "\"studentList\":[" + students + "]" +
                "}";
    }

    /**
     * Produces one evalInfo entry holding one evalDetail, with the teacher taken from the stored
     * user and the codes and titles taken from the two beans. evalScore is unquoted, so it appears
     * as a JSON number, while a null text getter becomes the quoted string "null".
     */
    public static String getPostEvalInfo(StudyConfigBean honour,
                                         DimensionInfoBean discipline,
                                         String evalClassify) {
        UserBean userInfo = ShareUtils.getUserBean();
        return "{" +
                "\"teacherId\":\"" + userInfo.getUserId() + "\"," +
                "\"teacherName\":\"" + userInfo.getUserName() + "\"," +
                "\"disciplineCode\":\"" + discipline.getDisciplineCode() + "\"," +
                "\"disciplineName\":\"" + discipline.getDisciplineName() + "\"," +
                "\"honorCode\":\"" + honour.getHonorCode() + "\"," +
                "\"honorName\":\"" + honour.getHonorName() + "\"," +
                "\"evalInfo\":[" +
                "{" +
                "\"evalDetail\":[" +
                "{" +
                "\"evalCode\":\"" + discipline.getEvalCode() + "\"," +
                "\"evalTitle\":\"" + discipline.getEvalTitle() + "\"," +
                "\"evalScore\":" + discipline.getEvalScore() + "," +
                "\"evalClassify\":\"" + evalClassify + "\"" +
                "}" +
                "]" +
                "}" +
                "]" +
                "}";
    }

    /**
     * Returns the first entry whose item code equals itemCode, or null if none does.
     * TextUtils.equals treats two nulls as equal, so a null itemCode matches an entry with a null
     * code. A null list throws NullPointerException.
     */
    public static ItemInfoBean getItemInfoBean(ArrayList<ItemInfoBean> list, String itemCode) {
        for (ItemInfoBean bean : list) {
            if (TextUtils.equals(bean.getItemCode(), itemCode)) {
                return bean;
            }
        }
        return null;
    }

    @NotNull
    public static String getSelectClassCodes(@NotNull ArrayList<ClassBean> classList) {
        String classCodes = "";
        for (int i = 0; i < classList.size(); i++) {
            ClassBean classBean = classList.get(i);
            if (classBean.isSelect()) {
                classCodes += classBean.getClassCode() + ",";
            }
        }
        if (!TextUtils.isEmpty(classCodes))
            return classCodes.substring(0, classCodes.length() - 1);
        else return classCodes;
    }

    @NotNull
    public static String getSelectGrade(@NotNull ArrayList<GradeBean> gradeList) {
        String grades = "";
        for (int i = 0; i < gradeList.size(); i++) {
            GradeBean gradeBean = gradeList.get(i);
            if (gradeBean.isSelect()) {
                grades += gradeBean.getGrade() + ",";
            }
        }
        if (!TextUtils.isEmpty(grades))
            return grades.substring(0, grades.length() - 1);
        else return grades;
    }

    //获取老师班级信息，按班主任排序并分组加标题
    @Nullable
    public static ArrayList<DataBindingAdapter.ItemLayResBeanInt> getTeacherTaskWithGrade(@Nullable ArrayList<ClassBean> classList) {
        boolean addedHeadMasterTitle = false;
        boolean addedTeachingTitle = false;

        ArrayList<DataBindingAdapter.ItemLayResBeanInt> list = new ArrayList<>();
        if (classList != null) {
            // Sorts the caller's own list in place, ascending by getHeaderMasterSort.
            // Collections.sort is stable, so classes with equal keys keep their order.
            Collections.sort(classList, new Comparator<ClassBean>() {
                @Override
                public int compare(ClassBean o1, ClassBean o2) {
                    return o1.getHeaderMasterSort() - o2.getHeaderMasterSort();
                }
            });
        }
        // Adds the -1 title before the first class whose isHeadMaster is "1" and the -2 title
        // before the first other class, each only once. The titles head complete groups only when
        // the sort key keeps each kind together. A null list returns an empty list, not null.
        for (int i = 0; classList != null && i < classList.size(); i++) {
            ClassBean classBean = classList.get(i);
            if (TextUtils.equals(classBean.getIsHeadMaster(), "1")) {
                //班主任
                if (!addedHeadMasterTitle) {
                    addedHeadMasterTitle = true;
                    list.add(new ClassListTitleBean(-1, "管理的班级"));
                }
            } else {
                //授课任务
                if (!addedTeachingTitle) {
                    addedTeachingTitle = true;
                    list.add(new ClassListTitleBean(-2, "授课任务"));
                }
            }
            list.add(classBean);
        }

        return list;
    }

    /**
     * Returns 一年级 to 九年级 for 1 to 9 and null for any other grade, whereas getNumUpper returns an
     * empty string when it has no match.
     */
    public static String getGradeName(int grade) {
        switch (grade) {
            case 1:
                return "一年级";

            case 2:
                return "二年级";

            case 3:
                return "三年级";

            case 4:
                return "四年级";

            case 5:
                return "五年级";

            case 6:
                return "六年级";

            case 7:
                return "七年级";

            case 8:
                return "八年级";

            case 9:
                return "九年级";

        }
        return null;
    }

    /**
     * Covers 1 to 12, with 11 and 12 written as two characters each.
     */
    public static String getNumUpper(int num) {
        switch (num) {
            case 1:
                return "一";

            case 2:
                return "二";

            case 3:
                return "三";

            case 4:
                return "四";

            case 5:
                return "五";

            case 6:
                return "六";

            case 7:
                return "七";

            case 8:
                return "八";

            case 9:
                return "九";

            case 10:
                return "十";

            case 11:
                return "十一";

            case 12:
                return "十二";
        }
        return "";
    }

    /**
     * Builds a new array of three parsed colours on every call, so a caller changing it does not
     * affect other callers.
     */
    public static int[] getSchemeColors() {
        int[] colors = {
                Color.parseColor("#AA54E1"),
                Color.parseColor("#e93a65"),
                Color.parseColor("#418dec")
        };
        return colors;
    }
}
