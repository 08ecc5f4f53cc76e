/*
 * Stand-in for the app's REST backend (test source root): business/eval/* and business/clseval/* —
 * evaluation items and dimensions, tasks, the remark library, saving daily / study / remark / class
 * evaluations and each teacher's evaluation history.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Req.fail;
import static stubserver.Req.m;
import static stubserver.Req.ok;

/**
 * Each handler that register puts into the route map reads request parameters through Req, filters
 * or extends the lists of the shared Store, and answers with ok, r.page or fail. The three student
 * save routes share save, which parses the evalInfos and students JSON and checks class, task,
 * students, teacher and dimensions before one final addAll, so a fail returned on the way adds no
 * records; saveClass does the same for classes. The four history routes share history, which reads
 * those records back by scene and teacher, newest first. In save, scores of dimensions classed bad
 * are stored negated.
 */
final class EvalApi {
    private EvalApi() {
    }

    static void register(Map<String, StubServer.Api> routes) {
        routes.put("business/eval/getEvalHonorInfoList", r -> {
            String scene = r.p("honorScene"), type = r.p("honorType"), disc = r.p("disciplineCode"), parent = r.p("honorPcode");
            List<Object> list = new ArrayList<>();
            for (Store.Honor h : r.store.honors) {
                if (scene != null && !scene.equals(h.honorScene) || type != null && !type.equals(h.honorType)) continue;
                if (parent != null && !parent.equals(h.honorPcode) || disc != null && !hasSubject(h, disc)) continue;
                list.add(Beans.honor(r.store, h, null, null, null));
            }
            return ok(r.page(list));
        });
        routes.put("business/eval/getDimensionInfoListByDaily", r -> {
            Store.Honor h = r.store.honor(r.need("honorCode"));
            String type = r.p("honorType");
            if (h == null || type != null && !type.equals(h.honorType)) return fail(Req.MISSING, "评价项不存在");
            if (r.p("classCode") != null && r.store.clazz(r.p("classCode")) == null) return fail(Req.NO_DATA, "未获取到班级信息");
            return ok(Beans.honor(r.store, h, d -> true, null, null));
        });
        routes.put("business/eval/getStudentEvalDailyListByTerm", r -> {
            Store.Clazz c = r.store.clazz(r.need("classCode"));
            String honor = r.need("honorCode");
            if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
            String[] term = Store.termRange(java.time.LocalDate.now());
            List<Object> list = new ArrayList<>();
            for (Store.Student s : r.store.studentsOf(c.classCode)) {
                List<Store.Eval> evals = r.store.evals(e -> e.scene.equals("daily") && s.userId.equals(e.studentId)
                        && honor.equals(e.honorCode) && Store.inRange(e.evalDate, term[0], term[1]));
                Map<String, Object> u = Beans.student(r.store, s);
                u.put("evalScoreMap", Beans.goodBad(evals));
                list.add(u);
            }
            return ok(m("classCode", c.classCode, "grade", c.grade, "studentList", list));
        });
        routes.put("business/eval/saveDailyStudentEvalInfo", r -> save(r, "daily"));
        routes.put("business/eval/saveStudentEvalTask", r -> save(r, "classroom"));
        routes.put("business/eval/saveStudentEvalComment", r -> save(r, "comment"));
        routes.put("business/eval/getEvalTaskInfoList", r -> {
            Store.Teacher t = r.store.teacher(r.need("teacherId"));
            String type = r.p("taskType"), code = r.p("classCode"), disc = r.p("disciplineName"), freq = r.p("taskFrequency");
            int grade = r.i("grade", 0);
            List<Store.Task> tasks = new ArrayList<>();
            for (Store.Task k : r.store.tasks) {
                if (!teaches(t, k) || type != null && !type.equals(k.taskType) || code != null && !code.equals(k.classCode)) continue;
                if (disc != null && !disc.equals(k.disciplineName) || freq != null && !freq.equals(k.taskFrequency)) continue;
                if (grade != 0 && r.store.clazz(k.classCode).grade != grade) continue;
                if (!Store.inRange(k.endTime, r.p("startDate"), null) || !Store.inRange(k.startTime, null, r.p("endDate"))) continue;
                tasks.add(k);
            }
            tasks.sort(Comparator.comparing((Store.Task k) -> k.startTime).reversed().thenComparing(k -> -k.id));
            List<Object> list = new ArrayList<>();
            for (Store.Task k : tasks) list.add(Beans.task(r.store, k));
            return ok(r.page(list));
        });
        routes.put("business/eval/getEvalCommentStudentList", EvalApi::taskStudents);
        routes.put("business/eval/getEvalTaskStudentList", EvalApi::taskStudents);
        routes.put("business/eval/getEvalCommentInfoList", r -> {
            String classify = r.need("classify"), disc = r.p("disciplineCode"), key = r.p("keyword");
            String user = r.p("userId") != null ? r.p("userId") : r.operatorId();
            List<Object> list = new ArrayList<>();
            for (Store.Remark k : r.store.remarks) {
                if (!classify.equals(k.classify) || classify.equals("user") && !k.userId.equals(user)) continue;
                if (disc != null && !Store.blank(k.disciplineCode) && !disc.equals(k.disciplineCode)) continue;
                if (key != null && !k.content.contains(key)) continue;
                list.add(m("id", k.id, "classify", k.classify, "disciplineCode", k.disciplineCode, "userId", k.userId,
                        "content", k.content));
            }
            return ok(r.page(list));
        });
        routes.put("business/eval/getDimensionInfoListByRation", r -> {
            Store.Honor h = r.store.honor(r.need("honorCode"));
            Store.Task k = r.store.task(r.needInt("taskId"));
            if (h == null) return fail(Req.MISSING, "评价项不存在");
            if (k == null) return fail(Req.MISSING, "任务不存在");
            return ok(Beans.honor(r.store, h, d -> Store.blank(d.disciplineCode) || d.disciplineCode.equals(k.disciplineCode),
                    k.disciplineCode, k.disciplineName));
        });
        routes.put("business/eval/getTeacherDailyEvalDetailList", r -> history(r, "daily"));
        routes.put("business/eval/getTeacherTaskEvalDetailList", r -> history(r, "classroom"));
        routes.put("business/eval/getTeacherCommentEvalDetailList", r -> history(r, "comment"));
        routes.put("business/clseval/getTeacherClassEvalDetailList", r -> history(r, "class"));
        routes.put("business/clseval/saveClassEvalInfo", EvalApi::saveClass);
    }

    /** Whether an honour has a dimension for the subject (or one for every subject). */
    private static boolean hasSubject(Store.Honor h, String disc) {
        for (Store.SubHonor s : h.subs)
            for (Store.Dim d : s.dims) if (Store.blank(d.disciplineCode) || disc.equals(d.disciplineCode)) return true;
        return false;
    }

    /** Whether the teacher teaches the task's class and subject (or created the task). */
    private static boolean teaches(Store.Teacher t, Store.Task k) {
        if (t == null) return false;
        if (t.userId.equals(k.creator)) return true;
        for (Store.Teach tc : t.teach)
            if (tc.classCode.equals(k.classCode) && tc.disciplineCode.equals(k.disciplineCode)) return true;
        return false;
    }

    /** RemarkStudentListBean: the class's students, each marked when evaluated for the task. */
    private static Map<String, Object> taskStudents(Req r) {
        Store.Clazz c = r.store.clazz(r.need("classCode"));
        Store.Task k = r.store.task(r.needInt("taskId"));
        if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
        if (k == null) return fail(Req.MISSING, "任务不存在");
        List<Object> list = new ArrayList<>();
        int marked = 0;
        for (Store.Student s : r.store.studentsOf(c.classCode)) {
            boolean done = r.store.marked(k, s.userId);
            if (done) marked++;
            list.add(Beans.studentInfo(r.store, s, done ? 1 : 0, r.server.baseUrl()));
        }
        return ok(m("markedNum", marked, "noMarkNum", list.size() - marked, "studentList", list));
    }

    private static JsonObject json(Req r, String name) {
        try {
            return JsonParser.parseString(r.need(name)).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Req.Fail) throw e;
            throw new Req.Fail(Req.MISSING, "参数错误" + name);
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * Saves evaluations of students: one record per student per dimension (daily: evalInfos as
     * DataTransUtils.getPostEvalInfo builds it; classroom: StudyRemarkPostBean) or one remark per
     * student (comment: PyRemarkPostBean). students: {grade, classCode, studentList[{studentId}]}.
     */
    private static Map<String, Object> save(Req r, String scene) {
        JsonObject info = json(r, "evalInfos"), who = json(r, "students");
        Store.Clazz c = r.store.clazz(str(who, "classCode"));
        if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
        Store.Task task = null;
        if (!scene.equals("daily")) {
            task = r.store.task(r.needInt("taskId"));
            if (task == null) return fail(Req.MISSING, "任务不存在");
        }
        List<Store.Student> students = new ArrayList<>();
        for (JsonElement e : arr(who, "studentList")) {
            Store.Student s = r.store.student(str(e.getAsJsonObject(), "studentId"));
            if (s == null) return fail(Req.MISSING, "学生不存在:" + str(e.getAsJsonObject(), "studentId"));
            students.add(s);
        }
        if (students.isEmpty()) return fail(Req.MISSING, "缺少参数studentList");
        Store.Teacher teacher = r.store.teacher(str(info, "teacherId"));
        if (teacher == null) return fail(Req.MISSING, "教师不存在");
        String discCode = str(info, "disciplineCode"), discName = str(info, "disciplineName");
        if (task != null && Store.blank(discCode)) {
            discCode = task.disciplineCode;
            discName = task.disciplineName;
        }
        List<Store.Eval> records = new ArrayList<>();
        String date = Store.now();
        if (scene.equals("comment")) {
            String content = str(info, "evalContent");
            if (Store.blank(content)) return fail(Req.MISSING, "评语不能为空");
            for (Store.Student s : students) {
                Store.Eval e = record(r.store, scene, teacher, s, c.classCode, task, date);
                e.disciplineCode = discCode;
                e.disciplineName = discName;
                e.evalContent = content;
                records.add(e);
            }
        } else {
            Store.Honor h = r.store.honor(str(info, "honorCode"));
            if (h == null) return fail(Req.MISSING, "评价项不存在");
            for (JsonElement ie : arr(info, "evalInfo"))
                for (JsonElement de : arr(ie.getAsJsonObject(), "evalDetail")) {
                    JsonObject d = de.getAsJsonObject();
                    Store.SubHonor sub = r.store.subOf(h, str(d, "evalCode"));
                    Store.Dim dim = r.store.dim(h, str(d, "evalCode"));
                    if (sub == null) return fail(Req.MISSING, "评价维度不存在:" + str(d, "evalCode"));
                    int score = Math.abs(num(d, "evalScore"));
                    String classify = str(d, "evalClassify") != null ? str(d, "evalClassify") : dim.evalClassify;
                    for (Store.Student s : students) {
                        Store.Eval e = record(r.store, scene, teacher, s, c.classCode, task, date);
                        e.honorCode = h.honorCode;
                        e.honorName = h.honorName;
                        e.honorScode = sub.honorCode;
                        e.honorSname = sub.honorName;
                        boolean own = !Store.blank(dim.disciplineCode);
                        e.disciplineCode = own ? dim.disciplineCode : discCode;
                        e.disciplineName = own ? dim.disciplineName : discName;
                        e.evalCode = dim.evalCode;
                        e.evalTitle = dim.evalTitle;
                        e.evalClassify = classify;
                        e.evalScore = "bad".equals(classify) ? -score : score;
                        records.add(e);
                    }
                }
        }
        r.store.evals.addAll(records);
        return ok(null);
    }

    private static Store.Eval record(Store s, String scene, Store.Teacher t, Store.Student st, String classCode,
                                     Store.Task task, String date) {
        Store.Eval e = new Store.Eval();
        e.id = s.nextId();
        e.scene = scene;
        e.teacherId = t.userId;
        e.teacherName = t.userName;
        if (st != null) {
            e.studentId = st.userId;
            e.studentName = st.userName;
        }
        e.classCode = classCode;
        e.taskId = task == null ? 0 : task.id;
        e.evalDate = date;
        return e;
    }

    /**
     * Class inspection: classCode and className (required) name the class inspected; evalInfos is a
     * ClassRemarkPostBean; one record per class of its classList per dimension.
     */
    private static Map<String, Object> saveClass(Req r) {
        Store.Teacher teacher = r.store.teacher(r.need("userId"));
        JsonObject info = json(r, "evalInfos");
        if (teacher == null) return fail(Req.MISSING, "教师不存在");
        Store.Honor h = r.store.honor(str(info, "honorCode"));
        if (h == null) return fail(Req.MISSING, "评价项不存在");
        r.need("classCode");
        r.need("className");
        List<Store.Clazz> classes = new ArrayList<>();
        for (JsonElement e : arr(info, "classList")) classes.add(r.store.clazz(str(e.getAsJsonObject(), "classCode")));
        if (classes.contains(null)) return fail(Req.NO_DATA, "未获取到班级信息");
        String date = Store.now();
        List<Store.Eval> records = new ArrayList<>();
        for (JsonElement de : arr(info, "evalDetail")) {
            JsonObject d = de.getAsJsonObject();
            Store.Dim dim = r.store.dim(h, str(d, "evalCode"));
            if (dim == null) return fail(Req.MISSING, "评价维度不存在:" + str(d, "evalCode"));
            Store.SubHonor sub = r.store.subOf(h, dim.evalCode);
            int score = num(d, "evalScore");
            for (Store.Clazz c : classes) {
                Store.Eval e = record(r.store, "class", teacher, null, c.classCode, null, date);
                e.honorCode = h.honorCode;
                e.honorName = h.honorName;
                e.honorScode = sub.honorCode;
                e.honorSname = sub.honorName;
                e.evalCode = dim.evalCode;
                e.evalTitle = dim.evalTitle;
                e.evalClassify = dim.evalClassify;
                e.evalScore = score;
                records.add(e);
            }
        }
        if (records.isEmpty()) return fail(Req.MISSING, "缺少参数evalDetail");
        r.store.evals.addAll(records);
        return ok(null);
    }

    /** RemarkResultDailyBean pages of one teacher's saved evaluations of a scene, newest first. */
    private static Map<String, Object> history(Req r, String scene) {
        String teacher = r.need("teacherId");
        List<Store.Eval> evals = r.store.evals(e -> e.scene.equals(scene) && teacher.equals(e.teacherId));
        evals.sort(Store.NEWEST_FIRST);
        List<Object> list = new ArrayList<>();
        for (Store.Eval e : evals) {
            Store.Clazz c = r.store.clazz(e.classCode);
            Store.Student s = e.studentId == null ? null : r.store.student(e.studentId);
            Store.Task k = r.store.task(e.taskId);
            list.add(Beans.withClass(r.store, c, "id", e.id, "studentId", e.studentId, "studentName", s == null ? "" : s.userName,
                    "userLogo", s == null ? null : s.userLogo, "userSex", s == null ? null : s.userSex,
                    "classIcon", c.classIcon, "honorCode", e.honorCode,
                    "honorName", e.honorName, "evalCode", e.evalCode, "evalTitle", e.evalTitle,
                    "evalScore", e.evalScore, "evalDate", e.evalDate, "teacherId", e.teacherId,
                    "teacherName", e.teacherName, "taskId", e.taskId, "taskFrequency", k == null ? "" : k.taskFrequency,
                    "disciplineCode", e.disciplineCode, "disciplineName", e.disciplineName,
                    "evalContent", e.evalContent, "itemType", scene.equals("comment") ? 2 : 1));
        }
        return ok(r.page(list));
    }
}
