/*
 * Stand-in for the app's REST backend (test source root): turns stored data into the JSON objects
 * the app's beans read (UserBean, ClassBean, GradeBean, StudentInfoBean, StudyConfigBean /
 * HonorInfoBean / DimensionInfoBean, RemarkBean), under the beans' field names.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static stubserver.Req.m;

final class Beans {
    private Beans() {
    }

    /** UserBean of a teacher as login and getUserInfoByCode answer it: menus and classes included. */
    static Map<String, Object> teacher(Store s, Store.Teacher t) {
        List<Object> classes = new ArrayList<>();
        for (Store.Teach tc : t.teach) classes.add(clazz(s, s.clazz(tc.classCode), tc, t));
        return m("id", t.id, "userId", t.userId, "userCode", t.userCode, "userName", t.userName,
                "userType", "teacher", "userSex", t.userSex, "userLogo", t.userLogo, "mobile", t.mobile,
                "idno", t.idno, "schoolCode", s.school.schoolCode, "userStatus", "1",
                "schoolInfoList", List.of(m("schoolCode", s.school.schoolCode, "schoolName", s.school.schoolName)),
                "menuInfoList", t.menus, "teacherInfoList", classes);
    }

    /** UserBean of a student. */
    static Map<String, Object> student(Store s, Store.Student st) {
        return m("id", st.id, "userId", st.userId, "userCode", st.userCode, "userName", st.userName,
                "userType", "student", "userSex", st.userSex, "userLogo", st.userLogo,
                "schoolCode", s.school.schoolCode, "userStatus", "1");
    }

    /** ClassBean; with a teaching assignment it also carries the subject and isHeadMaster. */
    static Map<String, Object> clazz(Store s, Store.Clazz c, Store.Teach tc, Store.Teacher t) {
        String gradeName = s.gradeName(c.grade);
        Map<String, Object> map = m("id", c.id, "classCode", c.classCode, "className", c.className,
                "classAllName", gradeName + c.className, "grade", c.grade, "gradeName", gradeName,
                "otherName", c.otherName, "classSlogan", c.classSlogan, "classIcon", c.classIcon,
                "studentNum", s.studentsOf(c.classCode).size(), "enrollYear", c.enrollYear, "isGraduation", "0",
                "schoolCode", s.school.schoolCode, "schoolName", s.school.schoolName);
        if (tc != null) {
            map.put("disciplineCode", tc.disciplineCode);
            map.put("disciplineName", tc.disciplineName);
            map.put("isHeadMaster", tc.isHeadMaster);
        }
        if (t != null) {
            map.put("userId", t.userId);
            map.put("userName", t.userName);
            map.put("userType", "teacher");
        }
        return map;
    }

    /** The teacher's first assignment in a class, or null. */
    static Store.Teach teach(Store.Teacher t, String classCode) {
        if (t != null) for (Store.Teach tc : t.teach) if (tc.classCode.equals(classCode)) return tc;
        return null;
    }

    /** GradeBean list (grade, gradeName, classList) of the given classes, by grade number. */
    static List<Object> grades(Store s, List<Store.Clazz> classes, Store.Teacher t) {
        Map<Integer, List<Object>> byGrade = new TreeMap<>();
        for (Store.Clazz c : classes)
            byGrade.computeIfAbsent(c.grade, g -> new ArrayList<>()).add(clazz(s, c, teach(t, c.classCode), null));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byGrade.entrySet())
            list.add(m("grade", e.getKey(), "gradeName", s.gradeName(e.getKey()), "classList", e.getValue()));
        return list;
    }

    /** The class's classCode, className, grade and gradeName, then the given keys and values. */
    static Map<String, Object> withClass(Store s, Store.Clazz c, Object... kv) {
        Map<String, Object> map = m("classCode", c.classCode, "className", c.className, "grade", c.grade,
                "gradeName", s.gradeName(c.grade));
        map.putAll(m(kv));
        return map;
    }

    /** StudentInfoBean. */
    static Map<String, Object> studentInfo(Store s, Store.Student st, int isMarked, String baseUrl) {
        return withClass(s, s.clazz(st.classCode), "id", st.id, "userId", st.userId, "userName", st.userName,
                "userSex", st.userSex, "userLogo", st.userLogo, "isMarked", isMarked,
                "faceUrl", st.faceKey == null ? null : baseUrl + "qiniu/file/" + st.faceKey);
    }

    /** StudyConfigBean of an honour; with sub-items (HonorInfoBean) holding the dimensions that pass. */
    static Map<String, Object> honor(Store s, Store.Honor h, Predicate<Store.Dim> dims, String discCode, String discName) {
        Map<String, Object> map = m("id", h.id, "schoolCode", s.school.schoolCode, "honorCode", h.honorCode,
                "honorName", h.honorName, "honorScene", h.honorScene, "honorType", h.honorType,
                "honorLevel", h.honorLevel, "honorDesc", h.honorDesc, "iconCode", h.iconCode,
                "honorPcode", h.honorPcode, "status", "1", "isSub", h.subs.isEmpty() ? 0 : 1,
                "disciplineCode", discCode, "disciplineName", discName);
        if (dims == null) return map;
        List<Object> subs = new ArrayList<>();
        for (Store.SubHonor sub : h.subs) {
            List<Object> list = new ArrayList<>();
            for (Store.Dim d : sub.dims) if (dims.test(d)) list.add(dim(h, sub, d, discCode, discName));
            subs.add(m("id", sub.id, "schoolCode", s.school.schoolCode, "honorCode", sub.honorCode,
                    "honorName", sub.honorName, "honorPcode", h.honorCode, "honorLevel", h.honorLevel + 1,
                    "honorType", h.honorType, "status", "1", "dimensionInfoVoList", list));
        }
        map.put("honorInfoVoList", subs);
        return map;
    }

    /** DimensionInfoBean; a dimension without its own subject takes the given one. */
    static Map<String, Object> dim(Store.Honor h, Store.SubHonor sub, Store.Dim d, String discCode, String discName) {
        boolean own = !Store.blank(d.disciplineCode);
        return m("id", d.id, "evalCode", d.evalCode, "evalTitle", d.evalTitle, "honorCode", sub.honorCode,
                "disciplineCode", own ? d.disciplineCode : discCode, "disciplineName", own ? d.disciplineName : discName,
                "evalScene", h.honorScene, "evalScore", d.evalScore, "evalClassify", d.evalClassify,
                "evalDesc", d.evalDesc, "iconUrl", d.iconUrl, "minScore", d.minScore, "maxScore", d.maxScore);
    }

    /** RemarkBean of a task. */
    static Map<String, Object> task(Store s, Store.Task t) {
        return withClass(s, s.clazz(t.classCode), "id", t.id, "taskType", t.taskType, "disciplineCode", t.disciplineCode,
                "disciplineName", t.disciplineName, "taskFrequency", t.taskFrequency, "taskWeek", t.taskWeek,
                "taskMonth", t.taskMonth, "taskYear", t.taskYear, "schoolYear", t.schoolYear,
                "schoolTerm", t.schoolTerm, "startTime", t.startTime, "endTime", t.endTime,
                "createTime", t.createTime, "creator", t.creator, "honorCode", t.honorCode,
                "evalScene", t.taskType.equals("ration") ? "classroom" : "comment",
                "schoolCode", s.school.schoolCode, "taskStatus", s.taskStatus(t));
    }

    /** Sum of positive scores and sum of negative scores (kept negative) of some evaluations. */
    static Map<String, Object> goodBad(List<Store.Eval> evals) {
        int good = 0, bad = 0;
        for (Store.Eval e : evals) {
            if (e.evalScore >= 0) good += e.evalScore;
            else bad += e.evalScore;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("good", good);
        map.put("bad", bad);
        return map;
    }
}
