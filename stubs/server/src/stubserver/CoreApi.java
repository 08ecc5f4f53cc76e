/*
 * Stand-in for the app's REST backend (test source root): core/* — login and tokens, users,
 * teachers' classes, classes and grades, students, face recognition and the Qiniu upload token.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.Req.fail;
import static stubserver.Req.m;
import static stubserver.Req.ok;

final class CoreApi {
    private CoreApi() {
    }

    static void register(Map<String, StubServer.Api> routes) {
        routes.put("core/oauth/login", r -> {
            Store.Teacher t = r.store.teacherByCode(r.need("userCode"));
            String pwd = r.need("userPwd");
            if (t != null && StubServer.md5(t.password).equalsIgnoreCase(pwd)) return ok(Beans.teacher(r.store, t));
            return fail(Req.BAD_LOGIN, "账号或密码错误");
        });
        routes.put("core/oauth/accessToken", r -> {
            String operator = r.need("operatorId");
            r.need("deviceId");
            if (!StubServer.ACCESS_KEY.equals(r.need("accessKey"))) return fail(Req.TOKEN_FAULT, "accessKey错误");
            if (r.store.teacher(operator) == null) return fail(Req.TOKEN_FAULT, "用户不存在");
            return ok(r.server.issueToken(operator));
        });
        routes.put("core/oauth/logout", r -> {
            r.store.tokens.remove(r.operatorId());
            return ok(null);
        });
        routes.put("core/user/getUserInfoByCode", r -> {
            Store.Teacher t = r.store.teacherByCode(r.need("userCode"));
            return t == null ? fail(Req.MISSING, "用户不存在") : ok(Beans.teacher(r.store, t));
        });
        routes.put("core/user/updateUserInfo", r -> {
            int id = r.needInt("id");
            String logo = r.p("userLogo"), sex = r.p("userSex"), idno = r.p("idno"), mobile = r.p("mobile");
            for (Store.Teacher t : r.store.teachers)
                if (t.id == id) {
                    if (logo != null) t.userLogo = logo;
                    if (sex != null) t.userSex = sex;
                    if (idno != null) t.idno = idno;
                    if (mobile != null) t.mobile = mobile;
                    return ok(null);
                }
            return fail(Req.MISSING, "用户不存在");
        });
        routes.put("core/teacher/getClassListByTeacher", r -> {
            Store.Teacher t = r.store.teacher(r.need("userId"));
            List<Store.Clazz> classes = new ArrayList<>();
            if (t != null) for (Store.Teach tc : t.teach) {
                Store.Clazz c = r.store.clazz(tc.classCode);
                if (!classes.contains(c)) classes.add(c);
            }
            if (classes.isEmpty()) return fail(Req.NO_DATA, "未获取到班级信息");
            return ok(Beans.grades(r.store, classes, t));
        });
        routes.put("core/teacher/getAllClassListByTeacher", r -> {
            if (r.store.classes.isEmpty()) return fail(Req.NO_DATA, "未获取到年级信息");
            return ok(Beans.grades(r.store, r.store.classes, r.store.teacher(r.operatorId())));
        });
        routes.put("core/teacher/getTeacherTaskList", r -> {
            Store.Teacher t = r.store.teacher(r.need("userId"));
            List<Object> list = new ArrayList<>();
            if (t != null) for (Store.Teach tc : t.teach) list.add(Beans.clazz(r.store, r.store.clazz(tc.classCode), tc, t));
            return ok(list);
        });
        routes.put("core/teacher/getTeacherListByClassCode", r -> {
            String code = r.need("classCode");
            List<Object> list = new ArrayList<>();
            for (Store.Teacher t : r.store.teachers) {
                List<String> subjects = new ArrayList<>();
                for (Store.Teach tc : t.teach) if (tc.classCode.equals(code)) subjects.add(tc.disciplineName);
                if (subjects.isEmpty()) continue;
                Map<String, Object> u = m("id", t.id, "userId", t.userId, "userCode", t.userCode, "userName", t.userName,
                        "userType", "teacher", "userSex", t.userSex, "userLogo", t.userLogo,
                        "disciplineName", String.join("、", subjects));
                list.add(u);
            }
            return ok(list);
        });
        routes.put("core/school/getClassInfo", r -> {
            Store.Clazz c = r.store.clazz(r.need("classCode"));
            if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
            Store.Teacher t = r.store.teacher(r.operatorId());
            return ok(Beans.clazz(r.store, c, Beans.teach(t, c.classCode), null));
        });
        routes.put("core/school/updateClassInfo", r -> {
            Store.Clazz c = r.store.clazzById(r.needInt("id"));
            if (c == null) return fail(Req.NO_DATA, "未获取到班级信息");
            if (r.p("classIcon") != null) c.classIcon = r.p("classIcon");
            if (r.p("classSlogan") != null) c.classSlogan = r.p("classSlogan");
            if (r.p("otherName") != null) c.otherName = r.p("otherName");
            return ok(null);
        });
        routes.put("core/school/getGradeList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Grade g : r.store.grades) list.add(m("grade", g.grade, "gradeName", g.gradeName));
            if (list.isEmpty()) return fail(Req.NO_DATA, "未获取到年级信息");
            return ok(list);
        });
        routes.put("core/student/getStudentInfoList", r -> {
            String code = r.p("classCode"), name = r.p("userName");
            int grade = r.i("grade", 0);
            List<Object> list = new ArrayList<>();
            for (Store.Student s : r.store.students) {
                if (code != null && !code.equals(s.classCode)) continue;
                if (grade != 0 && r.store.clazz(s.classCode).grade != grade) continue;
                if (name != null && !s.userName.contains(name)) continue;
                list.add(Beans.student(r.store, s));
            }
            return ok(r.page(list));
        });
        routes.put("core/student/faceScan", r -> {
            String url = r.need("faceUrl");
            int at = url.indexOf("qiniu/file/");
            byte[] photo = at < 0 ? null
                    : r.store.files.get(URLDecoder.decode(url.substring(at + 11), StandardCharsets.UTF_8));
            if (photo == null) return fail(Req.MISSING, "未找到照片");
            for (Store.Student s : r.store.students) {
                byte[] face = s.faceKey == null ? null : r.store.files.get(s.faceKey);
                if (face != null && sameFace(photo, face)) return ok(Beans.studentInfo(r.store, s, 0, r.server.baseUrl()));
            }
            return fail(Req.NO_DATA, "未发现有匹配学生");
        });
        routes.put("core/file/getQiNiuAccessToken", r -> m("resultCode", Req.OK, "msg", "成功",
                "accessToken", r.server.qiniu.uploadToken(r.store), "domainUrl", r.server.baseUrl() + "qiniu/file/"));
    }

    /**
     * The plain stand-in for face recognition: the same bytes, or the same picture after re-encoding
     * or scaling (8x8 average hashes at most 6 bits apart).
     */
    static boolean sameFace(byte[] a, byte[] b) {
        if (Arrays.equals(a, b)) return true;
        long ha = averageHash(a), hb = averageHash(b);
        return ha != 0 && ha != -1 && hb != 0 && hb != -1 && Long.bitCount(ha ^ hb) <= 6;
    }

    /** Bit i set when cell i of an 8x8 grid is brighter than the picture's mean; 0 if not an image. */
    static long averageHash(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return 0;
        }
        if (img == null) return 0;
        int w = img.getWidth(), h = img.getHeight();
        int step = Math.max(1, Math.max(w, h) / 256);
        long[] sum = new long[64], count = new long[64];
        for (int y = 0; y < h; y += step)
            for (int x = 0; x < w; x += step) {
                int rgb = img.getRGB(x, y), cell = (y * 8 / h) * 8 + x * 8 / w;
                sum[cell] += ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000;
                count[cell]++;
            }
        double[] avg = new double[64];
        double mean = 0;
        for (int i = 0; i < 64; i++) {
            avg[i] = count[i] == 0 ? 0 : (double) sum[i] / count[i];
            mean += avg[i] / 64;
        }
        long hash = 0;
        for (int i = 0; i < 64; i++) if (avg[i] > mean) hash |= 1L << i;
        return hash;
    }
}
