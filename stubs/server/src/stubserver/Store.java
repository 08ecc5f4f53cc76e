/*
 * Stand-in for the app's REST backend (test source root): the in-memory data store. It is seeded
 * from the classpath resource /stubserver/seed.json, in which "${baseUrl}" becomes the server's base
 * URL and a string starting with "today", "today-3" or "today+7" becomes that date (yyyy-MM-dd).
 * Public lists are what the backend holds; tests may read them.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    public static class School { public String schoolCode, schoolName; }
    public static class Grade { public int grade; public String gradeName; }
    public static class Clazz {
        public int id, grade, enrollYear;
        public String classCode, className, otherName, classSlogan, classIcon;
    }
    public static class Menu { public String menuCode, menuName; public List<Menu> children; }
    /** One teaching assignment: a class, its subject and whether the teacher is its head teacher. */
    public static class Teach { public String classCode, disciplineCode, disciplineName, isHeadMaster; }
    public static class Teacher {
        public int id;
        public String userId, userCode, password, userName, userSex, userLogo, mobile, idno;
        public List<Menu> menus = new ArrayList<>();
        public List<Teach> teach = new ArrayList<>();
    }
    public static class Student {
        public int id;
        public String userId, userCode, userName, userSex, userLogo, classCode;
        /** Key of the registered face image in {@link #files}. */
        public String faceKey;
    }
    public static class Dim {
        public int id, evalScore, minScore, maxScore;
        public String evalCode, evalTitle, evalClassify, evalDesc, iconUrl, disciplineCode, disciplineName;
    }
    public static class SubHonor { public int id; public String honorCode, honorName; public List<Dim> dims = new ArrayList<>(); }
    /** An evaluation item (scene daily / ration / class) with its sub-items and dimensions. */
    public static class Honor {
        public int id, honorLevel;
        public String honorCode, honorName, honorScene, honorType, honorDesc, iconCode, honorPcode = "";
        public List<SubHonor> subs = new ArrayList<>();
    }
    /** An evaluation task (taskType qualitative = remarks, ration = study scores). */
    public static class Task {
        public int id, taskWeek, taskMonth, taskYear, schoolYear, schoolTerm;
        public String taskType, classCode, disciplineCode, disciplineName, taskFrequency, startTime, endTime,
                createTime, creator, honorCode;
    }
    public static class Remark { public int id; public String classify, userId, disciplineCode, content; }
    /**
     * A saved evaluation. scene: daily (behaviour), classroom (study task), comment (remark task),
     * class (class inspection; no student). evalScore is signed: a "bad" daily item counts negative.
     */
    public static class Eval {
        public int id, taskId, evalScore;
        public String scene, teacherId, teacherName, studentId, studentName, classCode, honorCode, honorName,
                honorScode, honorSname, disciplineCode, disciplineName, evalCode, evalTitle, evalClassify,
                evalContent, evalDate;
    }
    public static class RankEntry { public String classCode, studentId, isHonor; public int honorNum; }
    public static class RankList {
        public int id, honorLeval;
        public String honorType, honorCode, honorName, honorTitle, honorDate, createTime;
        public List<RankEntry> entries = new ArrayList<>();
    }
    public static class Dic { public String dicCode, dicName; }
    public static class Commodity {
        public int id, price, totalNum, isOnline;
        public boolean deleted;
        public String title, classify, unit, scope, attachUrl, gradeList, classList, creator, createTime;
    }
    public static class Order {
        public int id, commodityId;
        public String userId, createTime, checkStatus, checkTime, checkUserId;
    }
    public static class FeedbackType { public String code, name; }
    public static class Feedback {
        public String userId, userName, schoolName, questionType, questionDes, imges, createTime;
    }
    public static class QiniuKeys { public String accessKey, secretKey, bucket; }

    public School school;
    public QiniuKeys qiniu;
    public List<Grade> grades = new ArrayList<>();
    public List<Clazz> classes = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<Honor> honors = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<Remark> remarks = new ArrayList<>();
    public List<Eval> evals = new ArrayList<>();
    public List<RankList> rankLists = new ArrayList<>();
    public List<Dic> dictionary = new ArrayList<>();
    public List<Commodity> commodities = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<FeedbackType> feedbackTypes = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    /** Seed only: file key -> resource path under /stubserver/, loaded into {@link #files}. */
    public Map<String, String> seedFiles = new LinkedHashMap<>();

    /** Stored files (seeded and uploaded through the Qiniu stand-in): key -> bytes. */
    public transient Map<String, byte[]> files = new LinkedHashMap<>();
    /** Issued access tokens: userId -> token. */
    public transient Map<String, String> tokens = new LinkedHashMap<>();
    private transient int lastId = 10000;
    /** Paths that answer success with no data, as a lookup that finds nothing may (a test sets them). */
    public transient List<String> emptyAnswers = new ArrayList<>();

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Evaluations newest first (by date, then by id). */
    static final Comparator<Eval> NEWEST_FIRST = Comparator.comparing((Eval e) -> e.evalDate).thenComparing(e -> e.id).reversed();
    private static final Pattern TODAY = Pattern.compile("\"today([+-]\\d+)?");

    static Store load(Gson gson, String baseUrl) throws IOException {
        String text = new String(resource("seed.json"), StandardCharsets.UTF_8).replace("${baseUrl}", baseUrl);
        Matcher m = TODAY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            m.appendReplacement(sb, "\"" + LocalDate.now().plusDays(days).format(DAY));
        }
        m.appendTail(sb);
        Store s = gson.fromJson(sb.toString(), Store.class);
        for (Map.Entry<String, String> e : s.seedFiles.entrySet()) s.files.put(e.getKey(), resource(e.getValue()));
        for (Task t : s.tasks) {
            LocalDate start = LocalDate.parse(t.startTime.substring(0, 10));
            if (t.schoolYear == 0) { t.schoolYear = schoolYear(start); t.schoolTerm = schoolTerm(start); }
            if (t.taskYear == 0) t.taskYear = start.getYear();
            if (t.taskMonth == 0) t.taskMonth = start.getMonthValue();
        }
        return s;
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IOException("missing resource /stubserver/" + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /* ---------- lookups ---------- */

    int nextId() { return ++lastId; }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String today() { return LocalDate.now().format(DAY); }

    /** School year of a date: from August on it is that year, before it the year before. */
    static int schoolYear(LocalDate d) { return d.getMonthValue() >= 8 ? d.getYear() : d.getYear() - 1; }

    /** Term 1 runs August to January, term 2 February to July. */
    static int schoolTerm(LocalDate d) { return d.getMonthValue() >= 8 || d.getMonthValue() == 1 ? 1 : 2; }

    /** First and last day of the term that holds the given day. */
    static String[] termRange(LocalDate d) {
        int y = schoolYear(d);
        return schoolTerm(d) == 1 ? new String[]{y + "-08-01", (y + 1) + "-01-31"}
                : new String[]{(y + 1) + "-02-01", (y + 1) + "-07-31"};
    }

    /** Whether the day part of a date-time lies in start..end (inclusive; a blank bound is open). */
    static boolean inRange(String dateTime, String start, String end) {
        if (dateTime == null) return false;
        String day = dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
        return (blank(start) || day.compareTo(start.trim()) >= 0) && (blank(end) || day.compareTo(end.trim()) <= 0);
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty() || s.equals("null"); }

    Clazz clazz(String code) {
        for (Clazz c : classes) if (c.classCode.equals(code)) return c;
        return null;
    }

    Clazz clazzById(int id) {
        for (Clazz c : classes) if (c.id == id) return c;
        return null;
    }

    String gradeName(int grade) {
        for (Grade g : grades) if (g.grade == grade) return g.gradeName;
        return "";
    }

    Teacher teacher(String userId) {
        for (Teacher t : teachers) if (t.userId.equals(userId)) return t;
        return null;
    }

    Teacher teacherByCode(String userCode) {
        for (Teacher t : teachers) if (t.userCode.equals(userCode)) return t;
        return null;
    }

    Student student(String userId) {
        for (Student s : students) if (s.userId.equals(userId)) return s;
        return null;
    }

    List<Student> studentsOf(String classCode) {
        List<Student> list = new ArrayList<>();
        for (Student s : students) if (s.classCode.equals(classCode)) list.add(s);
        return list;
    }

    Honor honor(String code) {
        for (Honor h : honors) if (h.honorCode.equals(code)) return h;
        return null;
    }

    /** The sub-item of an honour that holds a dimension, or null. */
    SubHonor subOf(Honor h, String evalCode) {
        if (h != null) for (SubHonor s : h.subs) for (Dim d : s.dims) if (d.evalCode.equals(evalCode)) return s;
        return null;
    }

    Dim dim(Honor h, String evalCode) {
        SubHonor s = subOf(h, evalCode);
        if (s != null) for (Dim d : s.dims) if (d.evalCode.equals(evalCode)) return d;
        return null;
    }

    Task task(int id) {
        for (Task t : tasks) if (t.id == id) return t;
        return null;
    }

    /** A prize, deleted ones included. */
    Commodity commodity(int id) {
        for (Commodity c : commodities) if (c.id == id) return c;
        return null;
    }

    /** Saved evaluations that pass the filter, in saving order. */
    List<Eval> evals(Predicate<Eval> filter) {
        List<Eval> list = new ArrayList<>();
        for (Eval e : evals) if (filter.test(e)) list.add(e);
        return list;
    }

    /** Saved evaluations of one scene (daily, classroom, comment, class). */
    public List<Eval> evals(String scene) {
        return evals(e -> e.scene.equals(scene));
    }

    /** Whether a student has a saved evaluation of the task. */
    boolean marked(Task t, String studentId) {
        return !evals(e -> e.taskId == t.id && studentId.equals(e.studentId)).isEmpty();
    }

    /** 0 expired, 1 in progress, 2 done (every student of the class evaluated). */
    int taskStatus(Task t) {
        List<Student> list = studentsOf(t.classCode);
        boolean all = !list.isEmpty();
        for (Student s : list) all &= marked(t, s.userId);
        if (all) return 2;
        return t.endTime.substring(0, 10).compareTo(today()) < 0 ? 0 : 1;
    }
}
