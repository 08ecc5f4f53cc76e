/*
 * Stand-in for the app's REST backend (test source root): business/report/* and business/honor/* —
 * student and class reports computed from the saved evaluations in startDate..endDate (inclusive),
 * and the honour rankings from the seeded honour lists.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Req.fail;
import static stubserver.Req.m;
import static stubserver.Req.ok;

final class ReportApi {
    private ReportApi() {
    }

    static void register(Map<String, StubServer.Api> routes) {
        routes.put("business/report/getStudentReportList", r -> {
            Store.Clazz c = r.store.clazz(r.need("classCode"));
            if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
            List<Object> list = new ArrayList<>();
            for (Store.Student s : r.store.studentsOf(c.classCode)) {
                Map<String, Object> goodBad = Beans.goodBad(studentEvals(r, s.userId, null));
                list.add(m("studentId", s.userId, "studentName", s.userName, "userLogo", s.userLogo, "userSex", s.userSex,
                        "classCode", c.classCode, "grade", c.grade, "evalScore", goodBad.get("good"),
                        "statNum", goodBad.get("bad")));
            }
            return ok(list);
        });
        routes.put("business/report/getStudentEvalReport", r -> {
            String student = r.need("studentId");
            List<Object> list = new ArrayList<>();
            int all = 0;
            for (Store.Honor h : r.store.honors) {
                if (!h.honorType.equals("user")) continue;
                int total = 0;
                for (Store.Eval e : studentEvals(r, student, h.honorCode)) total += e.evalScore;
                all += total;
                list.add(m("id", h.id, "schoolCode", r.store.school.schoolCode, "honorCode", h.honorCode,
                        "honorName", h.honorName, "honorLevel", h.honorLevel, "honorType", h.honorType,
                        "honorDesc", h.honorDesc, "iconCode", h.iconCode, "status", "1", "totalScore", total));
            }
            return ok(list, all);
        });
        routes.put("business/report/getStudentEvalReportDetail", r -> {
            Store.Honor h = r.store.honor(r.need("honorCode"));
            if (h == null) return fail(Req.MISSING, "评价项不存在");
            List<Store.Eval> evals = studentEvals(r, r.need("studentId"), h.honorCode);
            List<Object> subs = new ArrayList<>();
            for (Store.SubHonor sub : h.subs) {
                // subject -> evalCode -> dimension with the student's summed score
                Map<String, Map<String, Map<String, Object>>> bySubject = new LinkedHashMap<>();
                Map<String, String> names = new LinkedHashMap<>();
                for (Store.Eval e : evals) {
                    if (!sub.honorCode.equals(e.honorScode)) continue;
                    String disc = e.disciplineCode == null ? "" : e.disciplineCode;
                    names.put(disc, e.disciplineName);
                    Store.Dim d = r.store.dim(h, e.evalCode);
                    Map<String, Object> dim = bySubject.computeIfAbsent(disc, k -> new LinkedHashMap<>())
                            .computeIfAbsent(e.evalCode, k -> m("id", d.id, "evalCode", d.evalCode, "evalTitle", d.evalTitle,
                                    "honorCode", sub.honorCode, "disciplineCode", e.disciplineCode,
                                    "disciplineName", e.disciplineName, "evalScene", h.honorScene,
                                    "evalClassify", d.evalClassify, "evalScore", d.evalScore, "evalDesc", d.evalDesc,
                                    "iconUrl", d.iconUrl, "studentScore", 0));
                    dim.put("studentScore", (Integer) dim.get("studentScore") + e.evalScore);
                }
                if (bySubject.isEmpty()) continue;
                List<Object> subjects = new ArrayList<>();
                for (Map.Entry<String, Map<String, Map<String, Object>>> e : bySubject.entrySet())
                    subjects.add(m("disciplineCode", e.getKey(), "disciplineName", names.get(e.getKey()),
                            "dimensionInfoVoList", new ArrayList<>(e.getValue().values())));
                subs.add(m("honorCode", sub.honorCode, "honorName", sub.honorName, "honorPcode", h.honorCode,
                        "disciplineList", subjects));
            }
            return ok(m("honorCode", h.honorCode, "honorName", h.honorName, "honorInfoVoList", subs), Beans.goodBad(evals));
        });
        routes.put("business/report/getEvalDetailListByStudentId", r -> {
            String student = r.need("studentId"), code = r.need("evalCode"), scene = r.p("evalScene");
            List<Store.Eval> evals = new ArrayList<>();
            for (Store.Eval e : studentEvals(r, student, null))
                if (code.equals(e.evalCode) && (scene == null || scene.equals(e.scene))) evals.add(e);
            return ok(details(r, evals));
        });
        routes.put("business/report/getClassStatByPie", r -> {
            Store.Clazz c = r.store.clazz(r.need("classCode"));
            Store.Honor h = r.store.honor(r.need("honorCode"));
            if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
            if (h == null) return fail(Req.MISSING, "评价项不存在");
            List<Object> list = new ArrayList<>();
            for (Store.SubHonor sub : h.subs)
                for (Store.Dim d : sub.dims) {
                    List<Store.Eval> evals = classEvals(r, c, h.honorCode, d.evalCode);
                    if (evals.isEmpty()) continue;
                    int total = 0;
                    for (Store.Eval e : evals) total += e.evalScore;
                    list.add(Beans.withClass(r.store, c, "evalCode", d.evalCode, "evalTitle", d.evalTitle,
                            "iconUrl", d.iconUrl, "evalScore", total));
                }
            return ok(list);
        });
        routes.put("business/report/getClassEvalCommentDetail", r -> {
            Store.Clazz c = r.store.clazz(r.need("classCode"));
            if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
            List<Store.Eval> evals = classEvals(r, c, r.p("honorCode"), r.p("evalCode"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : details(r, evals)) {
                d.put("userName", d.get("teacherName"));
                list.add(d);
            }
            return ok(r.page(list));
        });
        routes.put("business/honor/getHonorRankList", r -> {
            String type = r.p("honorType");
            List<Store.RankList> ranks = new ArrayList<>();
            for (Store.RankList k : r.store.rankLists) if (type == null || type.equals(k.honorType)) ranks.add(k);
            ranks.sort(Comparator.comparing((Store.RankList k) -> k.honorDate).thenComparing(k -> k.id).reversed());
            List<Object> list = new ArrayList<>();
            for (Store.RankList k : ranks) {
                java.time.LocalDate d = java.time.LocalDate.parse(k.honorDate.substring(0, 10));
                list.add(m("id", k.id, "schoolCode", r.store.school.schoolCode, "honorType", k.honorType,
                        "honorCode", k.honorCode, "honorName", k.honorName, "honorTitle", k.honorTitle,
                        "honorDate", k.honorDate, "honorYear", d.getYear(), "honorMonth", d.getMonthValue(),
                        "schoolYear", Store.schoolYear(d), "schoolTerm", Store.schoolTerm(d),
                        "honorLeval", k.honorLeval, "createTime", k.createTime));
            }
            return ok(r.page(list));
        });
        routes.put("business/honor/getClassHonorList", r -> honorRows(r, true));
        routes.put("business/honor/getUserHonorList", r -> honorRows(r, false));
    }

    /** A student's daily and study evaluations in startDate..endDate, optionally of one honour. */
    private static List<Store.Eval> studentEvals(Req r, String studentId, String honorCode) {
        return r.store.evals(e -> studentId.equals(e.studentId) && (e.scene.equals("daily") || e.scene.equals("classroom"))
                && (honorCode == null || honorCode.equals(e.honorCode))
                && Store.inRange(e.evalDate, r.p("startDate"), r.p("endDate")));
    }

    /** A class's inspection evaluations in startDate..endDate, optionally of one honour / dimension. */
    private static List<Store.Eval> classEvals(Req r, Store.Clazz c, String honorCode, String evalCode) {
        return r.store.evals(e -> e.scene.equals("class") && c.classCode.equals(e.classCode)
                && (honorCode == null || honorCode.equals(e.honorCode)) && (evalCode == null || evalCode.equals(e.evalCode))
                && Store.inRange(e.evalDate, r.p("startDate"), r.p("endDate")));
    }

    /** EvalInfoStudentDetailBean / EvalInfoDetailBean rows, newest first; logo and sex are the teacher's. */
    private static List<Map<String, Object>> details(Req r, List<Store.Eval> evals) {
        evals.sort(Store.NEWEST_FIRST);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Eval e : evals) {
            Store.Teacher t = r.store.teacher(e.teacherId);
            list.add(m("id", e.id, "evalDate", e.evalDate, "teacherId", e.teacherId, "teacherName", e.teacherName,
                    "userLogo", t == null ? null : t.userLogo, "userSex", t == null ? null : t.userSex,
                    "studentId", e.studentId, "studentName", e.studentName, "classCode", e.classCode,
                    "evalCode", e.evalCode, "evalTitle", e.evalTitle, "evalScore", e.evalScore));
        }
        return list;
    }

    /** RankShowStudentBean rows of one honour list (classes or students), most honours first. */
    private static Map<String, Object> honorRows(Req r, boolean classes) {
        int id = r.needInt("honorId");
        Store.RankList k = null;
        for (Store.RankList x : r.store.rankLists) if (x.id == id) k = x;
        if (k == null) return fail(Req.MISSING, "荣誉不存在");
        String code = r.p("classCode"), isHonor = r.p("isHonor");
        int grade = r.i("grade", 0);
        List<Store.RankEntry> entries = new ArrayList<>(k.entries);
        entries.sort(Comparator.comparingInt((Store.RankEntry e) -> -e.honorNum));
        List<Object> list = new ArrayList<>();
        for (Store.RankEntry e : entries) {
            Store.Student s = e.studentId == null ? null : r.store.student(e.studentId);
            if (classes != (s == null)) continue;
            Store.Clazz c = r.store.clazz(s == null ? e.classCode : s.classCode);
            if (grade != 0 && c.grade != grade || code != null && !code.equals(c.classCode)) continue;
            if (isHonor != null && !isHonor.equals(e.isHonor)) continue;
            list.add(Beans.withClass(r.store, c, "honorId", k.id, "studentId", s == null ? null : s.userId,
                    "studentName", s == null ? "" : s.userName, "userLogo", s == null ? null : s.userLogo,
                    "userSex", s == null ? null : s.userSex, "iconUrl", c.classIcon, "honorNum", e.honorNum,
                    "isHonor", e.isHonor));
        }
        return ok(r.page(list));
    }
}
