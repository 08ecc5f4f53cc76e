/*
 * Stand-in for the app's REST backend (test source root): the "mine" area — the prize exchange
 * (core/commodity/*, core/order/*) and feedback (appQuestion/*).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Req.fail;
import static stubserver.Req.m;
import static stubserver.Req.ok;

/**
 * Handlers registered here read and change the commodities, orders and feedback lists of the
 * shared Store. Prize listings pass through visible, reaches and reachesGrade, which match a
 * prize's scope against its comma-separated gradeList or classList, and commodity builds each
 * entry with an inventory counted from orders not marked fail. Saving without an id appends a new
 * prize; status -1 marks a prize deleted, after which listing, editing and status changes all skip
 * or refuse it.
 */
final class MineApi {
    private MineApi() {
    }

    private static final Set<String> SCOPES = Set.of("school", "grade", "class");
    private static final Set<String> CHECK = Set.of("waiting", "pass", "fail");

    static void register(Map<String, StubServer.Api> routes) {
        routes.put("core/commodity/getCommodityInfoList", r -> {
            Store.Teacher t = r.store.teacher(r.p("userId") != null ? r.p("userId") : r.operatorId());
            String code = r.p("classCode"), grade = r.p("grade"), key = r.p("keyword"), scope = r.p("scope");
            List<Object> list = new ArrayList<>();
            for (Store.Commodity c : r.store.commodities) {
                if (c.deleted || t != null && !visible(r.store, c, t)) continue;
                if (scope != null && !scope.equals(c.scope) || key != null && !c.title.contains(key)) continue;
                if (code != null && !reaches(r.store, c, r.store.clazz(code))) continue;
                if (grade != null && !reachesGrade(r.store, c, grade)) continue;
                list.add(0, commodity(r.store, c));
            }
            return ok(r.page(list));
        });
        routes.put("core/commodity/getDictionaryList", r -> ok(r.store.dictionary));
        routes.put("core/commodity/saveCommodityInfo", r -> {
            String operator = r.need("operator"), scope = r.need("scope");
            if (!SCOPES.contains(scope)) return fail(Req.MISSING, "参数错误scope");
            String grades = scope.equals("grade") ? r.need("grades") : null;
            String classCodes = scope.equals("class") ? r.need("classCodes") : null;
            Store.Commodity c;
            if (r.p("id") == null) {
                c = new Store.Commodity();
                c.id = r.store.nextId();
                c.creator = operator;
                c.createTime = Store.now();
                r.store.commodities.add(c);
            } else if ((c = r.store.commodity(r.needInt("id"))) == null || c.deleted) {
                return fail(Req.MISSING, "奖品不存在");
            }
            c.title = r.need("title");
            c.classify = r.need("classify");
            c.unit = r.need("unit");
            c.price = r.i("price", 0);
            c.totalNum = r.i("totalNum", 0);
            c.attachUrl = r.p("attachUrl");
            c.scope = scope;
            c.gradeList = grades;
            c.classList = classCodes;
            return ok(null);
        });
        routes.put("core/commodity/updateCommodityStatus", r -> {
            r.need("editor");
            Store.Commodity c = r.store.commodity(r.needInt("id"));
            int status = r.needInt("status");
            if (c == null || c.deleted) return fail(Req.MISSING, "奖品不存在");
            if (status < -1 || status > 1) return fail(Req.MISSING, "参数错误status");
            if (status == -1) c.deleted = true;
            else c.isOnline = status;
            return ok(null);
        });
        routes.put("core/order/getUserScoreOrderList", r -> {
            String user = r.p("userId"), codes = r.p("classCodes"), status = r.p("checkStatus"), key = r.p("keyword");
            int commodityId = r.i("commodityId", 0);
            List<Store.Order> orders = new ArrayList<>();
            for (Store.Order o : r.store.orders) {
                Store.Student s = r.store.student(o.userId);
                Store.Commodity c = r.store.commodity(o.commodityId);
                if (user != null && !user.equals(o.userId) || codes != null && !in(codes, s.classCode)) continue;
                if (status != null && !status.equals(o.checkStatus) || commodityId != 0 && commodityId != o.commodityId) continue;
                if (key != null && !c.title.contains(key) && !s.userName.contains(key)) continue;
                if (!Store.inRange(o.createTime, r.p("startDate"), r.p("endDate"))) continue;
                orders.add(o);
            }
            orders.sort(Comparator.comparing((Store.Order o) -> o.createTime).thenComparing(o -> o.id).reversed());
            List<Object> list = new ArrayList<>();
            for (Store.Order o : orders) {
                Store.Student s = r.store.student(o.userId);
                Store.Clazz cl = r.store.clazz(s.classCode);
                Store.Commodity c = r.store.commodity(o.commodityId);
                list.add(m("id", o.id, "userId", o.userId, "userName", s.userName, "userSex", s.userSex,
                        "gradeName", r.store.gradeName(cl.grade), "className", cl.className, "classCode", cl.classCode,
                        "createTime", o.createTime, "checkTime", o.checkTime, "checkStatus", o.checkStatus,
                        "attachUrl", c.attachUrl, "commodityId", c.id, "commodityTitle", c.title, "score", c.price,
                        "commodityCreator", c.creator, "commodityScope", c.scope));
            }
            return ok(r.page(list));
        });
        routes.put("core/order/updateScoreOrderStatus", r -> {
            String checker = r.need("checkUserId"), status = r.need("checkStatus");
            int id = r.needInt("scoreOrderId");
            if (!CHECK.contains(status)) return fail(Req.MISSING, "参数错误checkStatus");
            for (Store.Order o : r.store.orders)
                if (o.id == id) {
                    o.checkStatus = status;
                    o.checkUserId = checker;
                    o.checkTime = Store.now();
                    return ok(null);
                }
            return fail(Req.MISSING, "订单不存在");
        });
        routes.put("appQuestion/getAllStatus", r -> ok(r.store.feedbackTypes));
        routes.put("appQuestion/submit", r -> {
            Store.Feedback f = new Store.Feedback();
            f.userId = r.need("userId");
            f.questionType = r.need("questionType");
            f.questionDes = r.need("questionDes");
            f.userName = r.p("userName");
            f.schoolName = r.p("schoolName");
            f.imges = r.p("imges");
            f.createTime = Store.now();
            r.store.feedback.add(f);
            return ok(null);
        });
    }

    /** Whether an entry is in a comma list. */
    static boolean in(String commaList, String value) {
        return commaList != null && Arrays.asList(commaList.split(",")).contains(value);
    }

    /** Whether a prize can be exchanged in a class (school scope, the class's grade, or the class). */
    private static boolean reaches(Store s, Store.Commodity c, Store.Clazz cl) {
        if (cl == null) return false;
        return c.scope.equals("school") || c.scope.equals("grade") && in(c.gradeList, cl.grade + "")
                || c.scope.equals("class") && in(c.classList, cl.classCode);
    }

    /** Whether a prize can be exchanged in some class of the grade. */
    private static boolean reachesGrade(Store s, Store.Commodity c, String grade) {
        for (Store.Clazz cl : s.classes) if ((cl.grade + "").equals(grade) && reaches(s, c, cl)) return true;
        return false;
    }

    /** The teacher's prizes plus those reaching one of the teacher's classes. */
    private static boolean visible(Store s, Store.Commodity c, Store.Teacher t) {
        if (t.userId.equals(c.creator)) return true;
        for (Store.Teach tc : t.teach) if (reaches(s, c, s.clazz(tc.classCode))) return true;
        return false;
    }

    /** ExchangeBean; inventory counts the orders that were not refused. */
    private static Map<String, Object> commodity(Store s, Store.Commodity c) {
        int used = 0;
        for (Store.Order o : s.orders) if (o.commodityId == c.id && !o.checkStatus.equals("fail")) used++;
        String classifyName = "";
        for (Store.Dic d : s.dictionary) if (d.dicCode.equals(c.classify)) classifyName = d.dicName;
        List<String> gradeNames = new ArrayList<>(), classNames = new ArrayList<>();
        if (c.gradeList != null) for (String g : c.gradeList.split(",")) gradeNames.add(s.gradeName(Integer.parseInt(g.trim())));
        if (c.classList != null) for (String code : c.classList.split(",")) {
            Store.Clazz cl = s.clazz(code);
            if (cl != null) classNames.add(s.gradeName(cl.grade) + cl.className);
        }
        return m("id", c.id, "schoolCode", s.school.schoolCode, "classify", c.classify, "classifyName", classifyName,
                "title", c.title, "unit", c.unit, "totalNum", c.totalNum, "inventory", c.totalNum - used,
                "price", c.price, "scope", c.scope, "attachUrl", c.attachUrl,
                "gradeName", c.scope.equals("school") ? "全校" : String.join(",", gradeNames), "isOnline", c.isOnline,
                "gradeList", c.gradeList, "classList", c.classList, "classNames", String.join(",", classNames),
                "creator", c.creator, "exchangeSum", used, "createTime", c.createTime);
    }
}
