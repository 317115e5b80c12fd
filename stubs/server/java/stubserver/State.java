// Stands in for the app's backend server: the in-memory state, loaded from seed.json, and every
// API reply computed from it and from the calls made before.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class State {

    public static class App { String latestVersion, minVersion, latestClientUrl, upgradeDescription; }
    public static class Shop { String shopId, shopName, shopAddress, shopPhone, shopDesc, shopImg, shopBigImg; double latitude, longitude; List<String> showInfo = new ArrayList<>(); }
    public static class Teacher { String id, name, phone; }
    public static class Audition { String courseAuditionName, courseAuditionImg, courseAuditionPower, courseAuditionHtml; }
    public static class Course { String courseId, shopId, courseName, courseTypeName, courseAllTime, courseTime, beginAge, endAge; Audition audition; }
    public static class Klass { String classId, className, courseId, classroomName; List<String> teacherIds = new ArrayList<>(), studentIds = new ArrayList<>(); }
    public static class Contract { String contractId, studentId, classId, buyAllTime, leaveTimes; }
    public static class Lecture { String lectureName, lectureDesc; List<String> imgs = new ArrayList<>(); }
    /** A lesson; day, taskDue and the review days are offsets from today, turned into dates at load. */
    public static class Lesson {
        String id, classId, begin, end, courseType = "0", taskDesc;
        int day;
        Integer taskDue;
        List<String> taskImgs = new ArrayList<>();
        List<Lecture> lectures = new ArrayList<>();
        transient Date beginDate, endDate, taskDate;
    }
    public static class User { String id, phone, pwd, name = "", type = "7", sex, img; }
    public static class Member { String userId, familyId, status; }
    public static class Student { String id, familyId, name, nickname, sex, birthday, colour, img, userPhone, userType; }
    public static class Review { String reviewLevel, reviewDesc, audio; }
    public static class TaskReview { String taskReviewId, teacherId, taskTeacherDesc, audio; int day; transient Date date; }
    public static class Task { String taskId, taskDesc, taskStar; List<String> keys = new ArrayList<>(); List<TaskReview> taskReviews = new ArrayList<>(); }
    public static class MakeUp { String makeUpId, makeUpStatus, lessonId; List<Map<String, String>> dates = new ArrayList<>(); }
    /** One student's part in one lesson. */
    public static class Record {
        String studentId, lessonId, signStatus = "0", absentStatus = "0", leaveId, leaveDesc, longitude, latitude;
        List<Review> reviews = new ArrayList<>();
        Task task;
        MakeUp makeUp;
    }
    public static class Remind { String remindId, userId, remindType, remindSeconds; }

    public App app;
    public List<Shop> shops = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Klass> classes = new ArrayList<>();
    public List<Contract> contracts = new ArrayList<>();
    public List<Lesson> lessons = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Student> students = new ArrayList<>();
    public List<Record> records = new ArrayList<>();
    public List<Remind> reminds = new ArrayList<>();
    /** Seed images (key to colour): each becomes a solid PNG under /files/key. */
    public Map<String, String> images = new LinkedHashMap<>();

    /** token to user id */
    public transient Map<String, String> tokens = new HashMap<>();
    /** phone to the last SMS code sent */
    public transient Map<String, String> smsCodes = new HashMap<>();
    public transient Set<String> uploadTokens = new HashSet<>();
    /** uploaded and seed files by key */
    public transient Map<String, byte[]> files = new HashMap<>();
    transient Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
    transient Map<String, String> groups = new HashMap<>();
    private transient int seq = 1000;
    private transient SecureRandom random = new SecureRandom();

    static final Object EXPIRED = new Object();

    static State load(Path seed) throws IOException {
        State s = new Gson().fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), State.class);
        for (Lesson l : s.lessons) {
            l.beginDate = at(l.day, l.begin);
            l.endDate = at(l.day, l.end);
            if (l.taskDue != null) l.taskDate = at(l.taskDue, "21:00");
            for (String sid : s.klass(l.classId).studentIds) {
                if (s.record(sid, l.id) == null) {
                    Record r = new Record();
                    r.studentId = sid;
                    r.lessonId = l.id;
                    s.records.add(r);
                }
            }
        }
        for (Record r : s.records) {
            for (Review v : r.reviews) if (v.audio != null) s.files.put(v.audio, voice(v.audio));
            if (r.task != null) for (TaskReview t : r.task.taskReviews) {
                t.date = at(t.day, "20:00");
                if (t.audio != null) s.files.put(t.audio, voice(t.audio));
            }
        }
        for (Map.Entry<String, String> e : s.images.entrySet()) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(Color.decode(e.getValue()));
            g.fillRect(0, 0, 160, 120);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            s.files.put(e.getKey(), out.toByteArray());
        }
        // the newer version's package, a placeholder to download
        if (s.app.latestClientUrl != null && s.app.latestClientUrl.startsWith("/files/")) {
            s.files.put(s.app.latestClientUrl.substring(7), ("package " + s.app.latestVersion).getBytes(StandardCharsets.UTF_8));
        }
        return s;
    }

    /** A seed voice note: a quiet tone, as long as its key says ("..._7.6" lasts 7.6 s), as an 8 kHz WAV. */
    static byte[] voice(String key) {
        int rate = 8000, n = (int) (Double.parseDouble(key.substring(key.lastIndexOf('_') + 1)) * rate);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** Today plus days, at "HH:mm". */
    static Date at(int days, String hhmm) {
        Calendar c = today();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3, 5)));
        return c.getTime();
    }

    static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    String newId() { return String.valueOf(++seq); }

    // ---------------------------------------------------------------- the API

    /** The reply for path, EXPIRED when it needs a login that token is not, null for no such path. */
    Object call(String path, String token, String clientVersion, String base, Map<String, String> q, JsonObject b) {
        switch (path) {
            case "/api/user/sms/getAuthCode": {
                String phone = q.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) return fail("300", "手机号格式错误");
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "/api/user/register": {
                String phone = s(b, "phone");
                if (!codeOk(phone, s(b, "code"))) return fail("300", "验证码错误");
                if (userByPhone(phone) != null) return fail("300", "该手机号已注册");
                User u = new User();
                u.id = newId();
                u.phone = phone;
                u.pwd = s(b, "pwd");
                users.add(u);
                member(u.id, newId(), "1");
                smsCodes.remove(phone);
                return ok(null);
            }
            case "/api/user/userLogin": {
                User u = userByPhone(s(b, "phone"));
                if (u == null || u.pwd == null || !u.pwd.equals(s(b, "pwd"))) return fail("401", "账号或密码错误");
                String current = version(clientVersion);
                if (current != null && app.minVersion != null && compare(current, app.minVersion) < 0) {
                    Map<String, Object> r = fail("20012", "当前版本过低，请升级");
                    r.put("context", versionInfo(current, base, true));
                    return r;
                }
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, u.id);
                Map<String, Object> c = userJson(u, base);
                c.put("token", t);
                // The RongCloud token here is only the user id with a prefix, unlike RongCloud,
                // whose connect tokens are opaque strings issued per user by its server API.
                c.put("rongcloudToken", "user_" + u.id);
                c.put("pwd", u.pwd);
                return ok(c);
            }
            case "/api/user/updatePwd": {
                String phone = s(b, "phone");
                if (!codeOk(phone, s(b, "code"))) return fail("300", "验证码错误");
                User u = userByPhone(phone);
                if (u == null) return fail("300", "该手机号未注册");
                u.pwd = s(b, "pwd");
                smsCodes.remove(phone);
                return ok(null);
            }
            case "/api/user/common/checkClientVersion":
                return ok(versionInfo(version(clientVersion), base, false));
        }
        User u = token == null ? null : user(tokens.get(token));
        if (u == null) return EXPIRED;
        String family = familyOf(u.id);
        switch (path) {
            case "/api/user/updateUser": {
                String phone = s(b, "phone");
                if (phone != null && userByPhone(phone) != null && userByPhone(phone) != u) return fail("300", "该手机号已被使用");
                if (phone != null) u.phone = phone;
                if (s(b, "name") != null) u.name = s(b, "name");
                if (s(b, "type") != null) u.type = s(b, "type");
                if (s(b, "sex") != null) u.sex = s(b, "sex");
                if (s(b, "img") != null) u.img = s(b, "img");
                if (s(b, "pwd") != null) u.pwd = s(b, "pwd");
                return ok(userJson(u, base));
            }
            case "/api/user/updatePhone": {
                String phone = s(b, "phone");
                if (!codeOk(phone, s(b, "code"))) return fail("300", "验证码错误");
                if (userByPhone(phone) != null) return fail("300", "该手机号已被使用");
                u.phone = phone;
                smsCodes.remove(phone);
                return ok(userJson(u, base));
            }
            case "/api/user/qiniu/getUploadToken": {
                // The token has the shape of a Qiniu upload token: an access key, a sign and the
                // URL-safe Base64 put policy, joined by colons. Here the access key is a fixed
                // word and the sign is a random UUID. In Qiniu's scheme the sign is the HMAC-SHA1
                // of the encoded policy under the secret key.
                String policy = "{\"scope\":\"parent\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
                String t = "stub:" + UUID.randomUUID().toString().replace("-", "") + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                uploadTokens.add(t);
                return ok(t);
            }
            case "/api/user/addChild": {
                Student c = new Student();
                c.id = newId();
                c.familyId = family;
                setChild(c, b);
                students.add(c);
                return ok(null);
            }
            case "/api/user/updateChild": {
                Student c = student(s(b, "id"));
                if (c == null || !c.familyId.equals(family)) return fail("300", "宝宝不存在");
                setChild(c, b);
                return ok(null);
            }
            case "/api/user/getFamily": {
                List<Object> list = new ArrayList<>();
                for (Member m : members) {
                    if (m.familyId.equals(family)) {
                        Map<String, Object> j = userJson(user(m.userId), base);
                        j.put("familyId", m.familyId);
                        j.put("status", m.status);
                        list.add(j);
                    }
                }
                return ok(list);
            }
            case "/api/user/getListChildInfo": {
                List<Object> list = new ArrayList<>();
                for (Student c : children(family)) {
                    List<Object> courses = new ArrayList<>();
                    for (Contract k : contracts) if (k.studentId.equals(c.id)) courses.add(childCourse(k, base));
                    list.add(obj("student", studentJson(c, base), "listChildCourse", courses));
                }
                return ok(list.isEmpty() ? null : list);
            }
            case "/api/user/mergeStudent": {
                Student from = student(s(b, "id")), to = student(s(b, "toId"));
                if (from == null || to == null || from == to || !from.familyId.equals(family) || !to.familyId.equals(family)) return fail("300", "宝宝不存在");
                for (Iterator<Record> it = records.iterator(); it.hasNext(); ) {
                    Record r = it.next();
                    if (r.studentId.equals(from.id)) {
                        if (record(to.id, r.lessonId) != null) it.remove();
                        else r.studentId = to.id;
                    }
                }
                for (Contract k : contracts) if (k.studentId.equals(from.id)) k.studentId = to.id;
                for (Klass k : classes) {
                    if (k.studentIds.remove(from.id) && !k.studentIds.contains(to.id)) k.studentIds.add(to.id);
                }
                students.remove(from);
                return ok(null);
            }
            case "/api/user/updateFamilyRecord": {
                String fid = s(b, "familyId");
                Member m = membership(s(b, "userId"), fid);
                if (!family.equals(fid) || m == null) return fail("300", "没有该申请");
                if ("1".equals(s(b, "status"))) {
                    for (Member old : new ArrayList<>(members)) {
                        if (old.userId.equals(m.userId) && old != m) {
                            members.remove(old);
                            if (membersOf(old.familyId) == 0) for (Student c : children(old.familyId)) c.familyId = fid;
                        }
                    }
                    m.status = "1";
                } else {
                    members.remove(m);
                }
                return ok(null);
            }
            case "/api/user/deleteFamilyUser": {
                String fid = s(b, "familyId"), uid = s(b, "deleteUserId");
                Member m = membership(uid, fid);
                if (!family.equals(fid) || m == null) return fail("300", "该成员不在家庭组");
                members.remove(m);
                if (familyOf(uid) == null) member(uid, newId(), "1");
                return ok(null);
            }
            case "/api/user/familyApply": {
                String id = s(b, "familyUserId");
                User target = id == null ? null : user(id);
                if (target == null) return failText("该用户不存在");
                String fid = familyOf(target.id);
                if (membership(u.id, fid) != null) return failText("已在该家庭组或已申请");
                member(u.id, fid, "0");
                return ok(null);
            }
            case "/api/user/course/getHomePageCourse": {
                Date from = parse(q.get("beginTime")), to = parse(q.get("endTime"));
                if (from == null || to == null) return fail("300", "时间格式错误");
                return ok(byChild(family, from, to, base));
            }
            case "/api/user/course/getTaskDoInfoList":
                return ok(byChild(family, null, null, base));
            case "/api/user/course/getTaskDoInfo": {
                Record r = myRecord(family, q.get("studentId"), q.get("arrangingCoursesId"));
                if (r == null) return fail("300", "没有该课程");
                return ok(Collections.singletonList(obj("student", studentJson(student(r.studentId), base),
                        "listChildCourse", Collections.singletonList(recordJson(r, base)))));
            }
            case "/api/user/course/addSign": {
                Record r = myRecord(family, s(b, "studentId"), s(b, "arrangingCoursesId"));
                if (r == null) return failText("没有该课程");
                Lesson l = lesson(r.lessonId);
                if (!sameDay(l.beginDate, new Date())) return failText("只能在上课当天签到");
                if (r.leaveId != null) return failText("该课程已请假");
                if ("1".equals(r.signStatus)) return failText("已签到");
                Shop sh = shop(course(klass(l.classId).courseId).shopId);
                if (metres(sh, s(b, "latitude"), s(b, "longitude")) > SIGN_RADIUS) return failText("不在机构附近，不能签到");
                r.signStatus = "1";
                r.longitude = s(b, "longitude");
                r.latitude = s(b, "latitude");
                return ok(null);
            }
            case "/api/user/course/addLeave": {
                Record r = myRecord(family, s(b, "studentId"), s(b, "arrangingCoursesId"));
                if (r == null) return failText("没有该课程");
                Lesson l = lesson(r.lessonId);
                if (l.beginDate.before(today().getTime())) return failText("课程已结束，不能请假");
                if ("1".equals(r.signStatus)) return failText("已签到，不能请假");
                if (r.leaveId != null) return failText("该课程已请假");
                if (leaveSurplus(r.studentId, l.classId) <= 0) return failText("请假次数已用完");
                r.leaveId = newId();
                r.leaveDesc = s(b, "leaveDesc");
                return ok(null);
            }
            case "/api/user/course/deleteLeave": {
                Record r = null;
                for (Record x : records) if (s(b, "leaveId") != null && s(b, "leaveId").equals(x.leaveId)) r = x;
                if (r == null || !student(r.studentId).familyId.equals(family)) return failText("没有该请假");
                r.leaveId = null;
                r.leaveDesc = null;
                if (r.makeUp != null && "0".equals(r.makeUp.makeUpStatus)) r.makeUp = null;
                return ok(null);
            }
            case "/api/user/course/addMakeUp": {
                Record r = myRecord(family, s(b, "studentId"), s(b, "arrangingCoursesId"));
                if (r == null) return failText("没有该课程");
                JsonArray dates = b.has("makeUpClassDateList") ? b.getAsJsonArray("makeUpClassDateList") : new JsonArray();
                if (dates.size() == 0) return failText("请添加补课时间");
                MakeUp m = new MakeUp();
                m.makeUpId = newId();
                m.makeUpStatus = "0";
                for (JsonElement e : dates) {
                    JsonObject d = e.getAsJsonObject();
                    Map<String, String> slot = new LinkedHashMap<>();
                    slot.put("week", s(d, "week"));
                    slot.put("beginTime", s(d, "beginTime"));
                    slot.put("endTime", s(d, "endTime"));
                    m.dates.add(slot);
                }
                r.makeUp = m;
                return ok(null);
            }
            case "/api/user/course/deleteMakeUp": {
                Record r = null;
                for (Record x : records) if (x.makeUp != null && x.makeUp.makeUpId.equals(s(b, "makeUpId"))) r = x;
                if (r == null || !student(r.studentId).familyId.equals(family)) return failText("没有该补课申请");
                r.makeUp = null;
                return ok(null);
            }
            case "/api/user/course/addTask": {
                Record r = myRecord(family, s(b, "studentId"), s(b, "arrangingCoursesId"));
                if (r == null) return failText("没有该课程");
                Lesson l = lesson(r.lessonId);
                if (l.taskDate == null) return failText("该课程没有作业");
                if (l.taskDate.before(new Date())) return failText("作业已过期");
                Task t = new Task();
                t.taskId = r.task != null ? r.task.taskId : newId();
                t.taskDesc = s(b, "taskDesc");
                String keys = s(b, "taskUrl");
                if (keys != null) for (String k : keys.split(",")) if (!k.trim().isEmpty()) t.keys.add(k.trim());
                r.task = t;
                return ok(null);
            }
            case "/api/user/chat/checkAndCreateGroup": {
                Klass c = klass(q.get("classId"));
                Teacher t = teacher(q.get("teacherId"));
                if (c == null || t == null || myRecord(family, q.get("studentId"), null) == null) return fail("300", "班级或老师不存在");
                String id = "group_" + c.classId + "_" + q.get("studentId") + "_" + t.id;
                if (!groups.containsKey(id)) groups.put(id, c.className + "·" + t.name);
                return ok(obj("groupId", id, "groupName", groups.get(id)));
            }
            case "/api/user/chat/getGroupChatInfo": {
                String id = q.get("groupId");
                if (!groups.containsKey(id)) return fail("300", "群组不存在");
                return ok(obj("groupId", id, "groupName", groups.get(id)));
            }
            case "/api/user/chat/getChatUserInfo": {
                String id = String.valueOf(q.get("userId"));
                User x = user(id.substring(id.indexOf('_') + 1));
                if (x == null) return fail("300", "用户不存在");
                return ok(obj("userId", "user_" + x.id, "name", x.name, "imgUrl", url(base, x.img)));
            }
            case "/api/user/getRemind": {
                List<Object> list = new ArrayList<>();
                for (Remind r : reminds) {
                    if (r.userId.equals(u.id)) list.add(obj("remindId", r.remindId, "remindType", r.remindType, "remindSeconds", r.remindSeconds));
                }
                return ok(list);
            }
            case "/api/user/addRemind": {
                Remind r = null;
                for (Remind x : reminds) if (x.userId.equals(u.id) && x.remindType.equals(s(b, "remindType"))) r = x;
                if (r == null) {
                    r = new Remind();
                    r.remindId = newId();
                    r.userId = u.id;
                    r.remindType = s(b, "remindType");
                    reminds.add(r);
                }
                r.remindSeconds = s(b, "remindSeconds");
                return ok(new ArrayList<>());
            }
            case "/api/user/deleteRemind": {
                for (Iterator<Remind> it = reminds.iterator(); it.hasNext(); ) {
                    Remind r = it.next();
                    if (r.userId.equals(u.id) && r.remindType.equals(s(b, "remindType"))) it.remove();
                }
                return ok(new ArrayList<>());
            }
            case "/api/user/shop/getShopList": {
                List<Object> list = new ArrayList<>();
                for (Shop sh : shops) {
                    String sid = "";
                    for (Contract k : contracts) {
                        if (sid.isEmpty() && course(klass(k.classId).courseId).shopId.equals(sh.shopId)
                                && student(k.studentId).familyId.equals(family)) sid = k.studentId;
                    }
                    Map<String, Object> j = shopJson(sh, base);
                    j.put("followStatus", sid.isEmpty() ? "0" : "1");
                    j.put("studentId", sid);
                    list.add(j);
                }
                return ok(list);
            }
            case "/api/user/shop/getShopInfo": {
                Shop sh = shop(q.get("shopId"));
                if (sh == null) return fail("300", "机构不存在");
                List<Object> show = urls(base, sh.showInfo);
                List<Object> trials = new ArrayList<>();
                for (Record r : records) {
                    Lesson l = lesson(r.lessonId);
                    Course co = course(klass(l.classId).courseId);
                    if (student(r.studentId).familyId.equals(family) && "1".equals(l.courseType) && co.shopId.equals(sh.shopId)) trials.add(audition(co, base));
                }
                List<Object> kids = new ArrayList<>();
                for (Student c : children(family)) {
                    List<Object> list = new ArrayList<>();
                    for (Contract k : contracts) {
                        Klass kl = klass(k.classId);
                        Course co = course(kl.courseId);
                        if (!k.studentId.equals(c.id) || !co.shopId.equals(sh.shopId)) continue;
                        int leaves = 0, absent = 0, makeUps = 0;
                        for (Record r : records) {
                            if (!r.studentId.equals(c.id) || !lesson(r.lessonId).classId.equals(kl.classId)) continue;
                            if (r.leaveId != null) leaves++;
                            if ("1".equals(r.absentStatus)) absent++;
                            if (r.makeUp != null && !"4".equals(r.makeUp.makeUpStatus)) makeUps++;
                        }
                        list.add(obj("course", courseJson(co), "teacher", teacherJson(teacher(kl.teacherIds.get(0))),
                                "contract", contractJson(k), "leaveTimes", String.valueOf(leaves),
                                "absentTimes", String.valueOf(absent), "makeUpTimes", String.valueOf(makeUps)));
                    }
                    kids.add(obj("student", studentJson(c, base), "listChildCourse", list));
                }
                return ok(obj("shop", shopJson(sh, base), "showInfo", show,
                        "showInfoList", Collections.singletonList(obj("showInfoUrlList", show)),
                        "courseAuditionInfoList", auditions(sh, 1, Integer.MAX_VALUE, base),
                        "courseAuditionRecordInfoList", trials, "getListChildInfos", kids));
            }
            case "/api/user/shop/getCourseAuditionInfoNext": {
                Shop sh = shop(q.get("shopId"));
                if (sh == null) return fail("300", "机构不存在");
                int start = q.get("start") == null ? 1 : Integer.parseInt(q.get("start"));
                return ok(auditions(sh, start, 5, base));
            }
            case "/api/teacher/home/getTeacherArrangingCourses": {
                Lesson l = lesson(q.get("arrangingCoursesId"));
                if (l == null) return fail("300", "没有该课程");
                Klass c = klass(l.classId);
                return ok(obj("arrangingCoursesId", l.id, "className", c.className, "studentCount", String.valueOf(c.studentIds.size()),
                        "courseName", course(c.courseId).courseName, "classRoomName", c.classroomName,
                        "beginDate", l.beginDate, "endDate", l.endDate));
            }
        }
        return null;
    }

    /** Stores an uploaded file and gives the Qiniu reply. */
    Map<String, Object> store(String key, byte[] data) {
        String hash;
        try {
            // The hash is the URL-safe Base64 of the plain SHA-1 of the data. Qiniu's etag
            // differs: for a file of up to 4 MB it puts a 0x16 byte before the SHA-1, and for
            // larger files it hashes the SHA-1s of the 4 MB blocks.
            hash = Base64.getUrlEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-1").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        if (key == null) key = hash;
        files.put(key, data);
        return obj("hash", hash, "key", key);
    }

    // ---------------------------------------------------------------- replies

    static Map<String, Object> ok(Object context) {
        Map<String, Object> r = obj("status", "200", "message", "成功");
        r.put("context", context);
        return r;
    }

    static Map<String, Object> fail(String status, String message) {
        return obj("status", status, "message", message);
    }

    /** A refusal of the lesson actions: their callers show the context. */
    static Map<String, Object> failText(String message) {
        Map<String, Object> r = fail("300", message);
        r.put("context", message);
        return r;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String url(String base, String key) { return key == null || key.isEmpty() ? null : base + "/files/" + key; }

    static List<Object> urls(String base, List<String> keys) {
        List<Object> list = new ArrayList<>();
        for (String k : keys) list.add(url(base, k));
        return list;
    }

    Map<String, Object> versionInfo(String current, String base, boolean force) {
        String apk = app.latestClientUrl;
        return obj("currentVersion", current, "latestVersion", app.latestVersion,
                "latestClientUrl", apk != null && apk.startsWith("/") ? base + apk : apk,
                "upgradeDescription", app.upgradeDescription, "forceUpgrade", force);
    }

    Map<String, Object> userJson(User u, String base) {
        return obj("id", u.id, "name", u.name, "phone", u.phone, "type", u.type, "sex", u.sex,
                "img", u.img, "imgUrl", url(base, u.img), "familyId", familyOf(u.id));
    }

    Map<String, Object> studentJson(Student c, String base) {
        String age = null;
        try {
            Calendar born = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(c.birthday)));
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DATE) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DATE)) years--;
            age = String.valueOf(Math.max(years, 0));
        } catch (ParseException e) {
            // no birthday, no age
        }
        return obj("id", c.id, "familyId", c.familyId, "name", c.name, "nickname", c.nickname, "sex", c.sex,
                "birthday", c.birthday, "age", age, "colour", c.colour, "img", c.img, "imgUrl", url(base, c.img),
                "userPhone", c.userPhone, "userType", c.userType);
    }

    Map<String, Object> shopJson(Shop s, String base) {
        return obj("shopId", s.shopId, "shopName", s.shopName, "shopAddress", s.shopAddress, "shopPhone", s.shopPhone,
                "shopDesc", s.shopDesc, "shopImgUrl", url(base, s.shopImg), "shopBigImgUrl", url(base, s.shopBigImg));
    }

    static Map<String, Object> courseJson(Course c) {
        return obj("courseId", c.courseId, "shopId", c.shopId, "courseName", c.courseName, "courseTypeName", c.courseTypeName,
                "courseAllTime", c.courseAllTime, "courseTime", c.courseTime, "beginAge", c.beginAge, "endAge", c.endAge);
    }

    static Map<String, Object> teacherJson(Teacher t) {
        return obj("teacherId", t.id, "teacherName", t.name, "teacherPhone", t.phone);
    }

    Map<String, Object> contractJson(Contract k) {
        int signed = 0;
        for (Record r : records) {
            if (r.studentId.equals(k.studentId) && lesson(r.lessonId).classId.equals(k.classId) && "1".equals(r.signStatus)) signed++;
        }
        return obj("contractId", k.contractId, "studentId", k.studentId, "classId", k.classId, "buyAllTime", k.buyAllTime,
                "buySurplusTime", String.valueOf(Integer.parseInt(k.buyAllTime) - signed), "leaveTimes", k.leaveTimes,
                "leaveSurplusTimes", String.valueOf(leaveSurplus(k.studentId, k.classId)));
    }

    Map<String, Object> childCourse(Contract k, String base) {
        Klass c = klass(k.classId);
        Course co = course(c.courseId);
        return obj("studentId", k.studentId, "classId", c.classId, "className", c.className, "shop", shopJson(shop(co.shopId), base),
                "course", courseJson(co), "teacher", teacherJson(teacher(c.teacherIds.get(0))), "contract", contractJson(k));
    }

    List<Object> auditions(Shop sh, int start, int count, String base) {
        List<Object> all = new ArrayList<>();
        for (Course c : courses) if (c.shopId.equals(sh.shopId) && c.audition != null) all.add(audition(c, base));
        return new ArrayList<>(all.subList(Math.min(start - 1, all.size()), Math.min(start - 1 + count, all.size())));
    }

    static Map<String, Object> audition(Course c, String base) {
        Audition a = c.audition;
        return obj("course", courseJson(c), "courseAudition", obj("courseAuditionName", a.courseAuditionName,
                "courseAuditionImgUrl", url(base, a.courseAuditionImg), "courseAuditionPower", a.courseAuditionPower,
                "courseAuditionHtml", a.courseAuditionHtml));
    }

    List<Object> classTeachers(Klass c) {
        List<Object> list = new ArrayList<>();
        for (String id : c.teacherIds) {
            Teacher t = teacher(id);
            list.add(obj("id", t.id, "classId", c.classId, "name", t.name, "teacherPhone", t.phone));
        }
        return list;
    }

    Map<String, Object> lessonJson(Lesson l, String base) {
        Klass c = klass(l.classId);
        List<Object> lectures = new ArrayList<>();
        List<Object> lectureImgs = new ArrayList<>();
        for (Lecture x : l.lectures) {
            lectures.add(obj("lectureName", x.lectureName, "lectureDesc", x.lectureDesc,
                    "lectureImg", x.imgs.isEmpty() ? null : url(base, x.imgs.get(0)), "lectureImgs", urls(base, x.imgs)));
            lectureImgs.addAll(urls(base, x.imgs));
        }
        return obj("arrangingCoursesId", l.id, "classId", c.classId, "courseId", c.courseId,
                "beginDate", l.beginDate, "endDate", l.endDate,
                "status", l.beginDate.before(today().getTime()) ? "1" : "0", "courseType", l.courseType,
                "teacherTaskDate", l.taskDate, "teacherTaskDesc", l.taskDesc, "teacherTaskUrlList", urls(base, l.taskImgs),
                "lectures", lectures, "lectureImgList", lectureImgs);
    }

    Map<String, Object> recordJson(Record r, String base) {
        Lesson l = lesson(r.lessonId);
        Klass c = klass(l.classId);
        Course co = course(c.courseId);
        Shop sh = shop(co.shopId);
        Map<String, Object> task = null;
        if (r.task != null) {
            List<Object> reviews = new ArrayList<>();
            for (TaskReview t : r.task.taskReviews) {
                reviews.add(obj("taskReviewId", t.taskReviewId, "teacherId", t.teacherId, "taskId", r.task.taskId,
                        "taskTeacherDesc", t.taskTeacherDesc, "taskTeacherUrl", t.audio, "taskTeacherAllUrl", url(base, t.audio),
                        "taskReviewDate", t.date));
            }
            task = obj("taskId", r.task.taskId, "studentId", r.studentId, "arrangingCoursesId", l.id, "taskDesc", r.task.taskDesc,
                    "taskUrl", String.join(",", r.task.keys), "taskUrlList", urls(base, r.task.keys),
                    "tasktype", l.taskDate.before(new Date()) ? "2" : "1", "taskStar", r.task.taskStar, "taskReviews", reviews);
        }
        List<Object> reviews = new ArrayList<>();
        for (Review v : r.reviews) reviews.add(obj("reviewLevel", v.reviewLevel, "reviewDesc", v.reviewDesc, "reviewAllUrl", url(base, v.audio)));
        Map<String, Object> makeUp = null, makeUpLesson = null;
        if (r.makeUp != null) {
            makeUp = obj("makeUpId", r.makeUp.makeUpId, "makeUpStatus", r.makeUp.makeUpStatus, "makeUpClassDateList", r.makeUp.dates);
            Lesson m = lesson(r.makeUp.lessonId);
            if (m != null) {
                Klass mc = klass(m.classId);
                makeUpLesson = obj("arrangingCourses", lessonJson(m, base), "classInfo", obj("classId", mc.classId, "className", mc.className),
                        "classTeacher", classTeachers(mc));
            }
        }
        return obj("studentId", r.studentId, "arrangingCoursesId", l.id, "classId", c.classId, "className", c.className,
                "shopId", sh.shopId, "shopName", sh.shopName, "shopAddress", sh.shopAddress, "shopPhone", sh.shopPhone,
                "date", l.beginDate, "signStatus", r.signStatus, "absentStatus", r.absentStatus,
                "leaveStatus", r.leaveId == null ? "0" : "1", "leaveId", r.leaveId, "leaveDesc", r.leaveDesc,
                "leaveSurplusTimes", String.valueOf(leaveSurplus(r.studentId, c.classId)),
                "taskStatus", r.task == null ? "0" : "1", "teacherTaskStatus", l.taskDate == null ? "0" : "1",
                "course", courseJson(co), "classTeacher", classTeachers(c), "arrangingCourses", lessonJson(l, base),
                "task", task, "reviews", reviews, "makeUp", makeUp, "makeUpArrangingCourses", makeUpLesson);
    }

    /** Each child of the family with its lesson records, those beginning within [from, to] when given. */
    List<Object> byChild(String family, Date from, Date to, String base) {
        List<Object> list = new ArrayList<>();
        for (Student c : children(family)) {
            List<Record> mine = new ArrayList<>();
            for (Record r : records) {
                Date d = lesson(r.lessonId).beginDate;
                if (r.studentId.equals(c.id) && (from == null || !d.before(from)) && (to == null || !d.after(to))) mine.add(r);
            }
            mine.sort(Comparator.comparing(r -> lesson(r.lessonId).beginDate));
            List<Object> rows = new ArrayList<>();
            for (Record r : mine) rows.add(recordJson(r, base));
            list.add(obj("student", studentJson(c, base), "listChildCourse", rows));
        }
        return list;
    }

    // ---------------------------------------------------------------- look-ups

    static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static void setChild(Student c, JsonObject b) {
        if (s(b, "name") != null) c.name = s(b, "name");
        if (s(b, "nickname") != null) c.nickname = s(b, "nickname");
        if (s(b, "sex") != null) c.sex = s(b, "sex");
        if (s(b, "birthday") != null) c.birthday = s(b, "birthday");
        if (s(b, "colour") != null) c.colour = s(b, "colour");
        if (s(b, "img") != null) c.img = s(b, "img");
        if (s(b, "userPhone") != null) c.userPhone = s(b, "userPhone");
        if (s(b, "userType") != null) c.userType = s(b, "userType");
    }

    boolean codeOk(String phone, String code) { return phone != null && code != null && code.equals(smsCodes.get(phone)); }

    static String version(String header) {
        if (header == null || header.indexOf('|') < 0) return null;
        String v = header.substring(header.indexOf('|') + 1);
        return v.matches("\\d+(\\.\\d+)*") ? v : null;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    static Date parse(String d) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("y-M-d H:m:s");
            f.setLenient(false);
            return d == null ? null : f.parse(d);
        } catch (ParseException e) {
            return null;
        }
    }

    static boolean sameDay(Date a, Date b) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(a).equals(f.format(b));
    }

    int leaveSurplus(String studentId, String classId) {
        for (Contract k : contracts) {
            if (k.studentId.equals(studentId) && k.classId.equals(classId)) {
                int used = 0;
                for (Record r : records) if (r.studentId.equals(studentId) && r.leaveId != null && lesson(r.lessonId).classId.equals(classId)) used++;
                return Integer.parseInt(k.leaveTimes) - used;
            }
        }
        return 0;
    }

    void member(String userId, String familyId, String status) {
        Member m = new Member();
        m.userId = userId;
        m.familyId = familyId;
        m.status = status;
        members.add(m);
    }

    /** The family the user is a full member of. */
    String familyOf(String userId) {
        for (Member m : members) if (m.userId.equals(userId) && "1".equals(m.status)) return m.familyId;
        return null;
    }

    Member membership(String userId, String familyId) {
        for (Member m : members) if (m.userId.equals(userId) && m.familyId.equals(familyId)) return m;
        return null;
    }

    int membersOf(String familyId) {
        int n = 0;
        for (Member m : members) if (m.familyId.equals(familyId)) n++;
        return n;
    }

    List<Student> children(String familyId) {
        List<Student> list = new ArrayList<>();
        for (Student c : students) if (c.familyId.equals(familyId)) list.add(c);
        return list;
    }

    /** The record of a child of the family in a lesson; with no lesson id, any record of the child. */
    Record myRecord(String family, String studentId, String lessonId) {
        Student c = student(studentId);
        if (c == null || !c.familyId.equals(family)) return null;
        for (Record r : records) if (r.studentId.equals(studentId) && (lessonId == null || r.lessonId.equals(lessonId))) return r;
        return null;
    }

    Record record(String studentId, String lessonId) {
        for (Record r : records) if (r.studentId.equals(studentId) && r.lessonId.equals(lessonId)) return r;
        return null;
    }

    /** How far a sign-in may be from the lesson's institution. */
    static final double SIGN_RADIUS = 500;

    /** Great-circle distance from the shop to the sent place; a missing place counts as infinitely far. */
    static double metres(Shop sh, String latitude, String longitude) {
        if (latitude == null || longitude == null) return Double.POSITIVE_INFINITY;
        double lat1 = Math.toRadians(sh.latitude), lat2 = Math.toRadians(Double.parseDouble(latitude));
        double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(longitude) - sh.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    User user(String id) { for (User x : users) if (x.id.equals(id)) return x; return null; }
    User userByPhone(String phone) { for (User x : users) if (x.phone.equals(phone)) return x; return null; }
    Student student(String id) { for (Student x : students) if (x.id.equals(id)) return x; return null; }
    Shop shop(String id) { for (Shop x : shops) if (x.shopId.equals(id)) return x; return null; }
    Teacher teacher(String id) { for (Teacher x : teachers) if (x.id.equals(id)) return x; return null; }
    Course course(String id) { for (Course x : courses) if (x.courseId.equals(id)) return x; return null; }
    Klass klass(String id) { for (Klass x : classes) if (x.classId.equals(id)) return x; return null; }
    Lesson lesson(String id) { for (Lesson x : lessons) if (x.id.equals(id)) return x; return null; }
}
