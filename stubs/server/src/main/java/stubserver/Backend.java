// Stands in for the app's backend server: the in-memory state (loaded from seed.json), accounts,
// login (SMS, password, QR code), tokens, profiles, common data and messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.J.*;

/** All state of the stub and the account, profile, common and message endpoints. */
final class Backend {

    /** Who a token belongs to: the parent who logged in, or one child of that parent (switchChild). */
    static final class Session {
        final String token;
        final long userId;
        final long familyId;
        final boolean child;
        final long expiresAt;

        Session(String token, long userId, long familyId, boolean child, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.familyId = familyId;
            this.child = child;
            this.expiresAt = expiresAt;
        }
    }

    final Random rnd = new SecureRandom();
    final JsonObject seed;
    final JsonObject rules;
    private long seq = 100000;

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Object[]> smsCodes = new HashMap<>(); // phone key -> {code, expiresAt}
    final Map<String, String> lastSms = new HashMap<>();            // mobile -> last code issued
    private final Map<String, JsonObject> qrcodes = new HashMap<>();
    final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    final Map<String, JsonObject> records = new LinkedHashMap<>();
    final Map<String, JsonObject> wishes = new LinkedHashMap<>();
    final List<JsonObject> coinLog = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final Map<String, JsonObject> recordings = new HashMap<>();
    final Map<String, StubServer.Upload> uploads = new HashMap<>();
    JsonObject appVersion;

    final Missions missions;
    final Rewards rewards;

    Backend(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        rules = obj(seed, "rules") != null ? obj(seed, "rules") : new JsonObject();
        appVersion = obj(seed, "appVersion") != null ? obj(seed, "appVersion").deepCopy() : new JsonObject();
        missions = new Missions(this);
        rewards = new Rewards(this);
        loadUsers();
        long nowMs = System.currentTimeMillis();
        for (JsonObject m : objs(arr(seed, "messages"))) {
            long ago = l(m, "minutesAgo", 60);
            JsonObject msg = pub(m);
            msg.remove("minutesAgo");
            put(msg, "id", nextId());
            put(msg, "createTime", fmt(nowMs - ago * 60_000));
            if (str(msg, "isView") == null) put(msg, "isView", "N");
            messages.add(msg);
        }
        for (JsonObject w : objs(arr(seed, "wishes"))) rewards.createWish(users.get(l(w, "userId", 0)), w);
        for (JsonObject m : objs(arr(seed, "missions"))) missions.seedMission(m);
    }

    String nextId() { return Long.toString(++seq); }

    String randomHex(int chars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < chars) sb.append(Integer.toHexString(rnd.nextInt(16)));
        return sb.toString();
    }

    private void loadUsers() {
        String now = now();
        for (JsonObject p : objs(arr(seed, "parents"))) {
            long pid = l(p, "userId", 0);
            JsonObject parent = pub(p);
            parent.remove("children");
            parent.remove("password");
            parent.remove("countryCode");
            put(parent, "_password", s(p, "password"));
            put(parent, "_countryCode", cc(s(p, "countryCode")));
            fillUser(parent, pid, 1, "family-" + pid, now);
            put(parent, "username", s(p, "mobile"));
            users.put(pid, parent);
            for (JsonObject c : objs(arr(p, "children"))) {
                long cid = l(c, "userId", 0);
                JsonObject child = pub(c);
                for (String k : new String[]{"coins", "figureExp"}) child.remove(k);
                fillUser(child, cid, 2, "family-" + pid, now);
                put(child, "parentId", Long.toString(pid));
                put(child, "parentUserId", Long.toString(pid));
                long coins = l(c, "coins", 0);
                put(child, "_coins", coins);
                put(child, "_earned", 0);
                put(child, "_figureExp", obj(c, "figureExp") != null ? obj(c, "figureExp") : new JsonObject());
                put(child, "_medals", new JsonObject());
                users.put(cid, child);
                if (coins > 0) rewards.logCoins(child, "ADD", coins, "Starting coins", "gift", null, null);
            }
        }
    }

    private static void fillUser(JsonObject u, long id, int type, String group, String now) {
        put(u, "id", id);
        put(u, "userId", id);
        put(u, "userType", type);
        put(u, "groupId", group);
        if (str(u, "username") == null) put(u, "username", s(u, "userName"));
        for (String k : new String[]{"enabled", "accountNonExpired", "accountNonLocked", "credentialsNonExpired"})
            put(u, k, true);
        put(u, "delFlag", 0);
        put(u, "createTime", now);
        put(u, "updateTime", now);
    }

    // ---- users and sessions ----

    static boolean isChild(JsonObject u) { return u != null && i(u, "userType", 0) == 2; }

    static long familyOf(JsonObject u) { return isChild(u) ? l(u, "parentId", 0) : l(u, "userId", 0); }

    List<JsonObject> childrenOf(long familyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) if (isChild(u) && familyOf(u) == familyId) out.add(u);
        return out;
    }

    private static String cc(String countryCode) {
        String c = countryCode == null ? "" : countryCode.replaceAll("[^0-9]", "");
        return c.isEmpty() ? "86" : c;
    }

    private static String mobile(String m) { return m == null ? "" : m.replaceAll("[^0-9]", ""); }

    JsonObject parentByPhone(String mobile, String countryCode) {
        String m = mobile(mobile), c = cc(countryCode);
        for (JsonObject u : users.values())
            if (!isChild(u) && m.equals(mobile(s(u, "mobile"))) && c.equals(s(u, "_countryCode"))) return u;
        return null;
    }

    /** The session of an Authorization header ("Bearer abc" or a bare "abc"), or null. */
    Session session(String header) {
        if (header == null) return null;
        String v = header.trim();
        int sp = v.lastIndexOf(' ');
        if (sp >= 0) v = v.substring(sp + 1);
        Session s = tokens.get(v);
        if (s != null && s.expiresAt < System.currentTimeMillis()) {
            tokens.remove(v);
            return null;
        }
        return s;
    }

    /** Issues a token and answers it as the app's TokenBean. */
    JsonObject issueToken(JsonObject user) {
        long ttl = l(rules, "tokenTtlSeconds", 7 * 24 * 3600);
        String value = randomHex(32);
        long exp = System.currentTimeMillis() + ttl * 1000;
        tokens.put(value, new Session(value, l(user, "userId", 0), familyOf(user), isChild(user), exp));
        return o("value", value, "tokenType", "Bearer", "refreshToken", randomHex(32), "expiresIn", ttl,
                "expiration", exp, "expired", false);
    }

    /** The app's UserBean for a stored user: the public members only. */
    static JsonObject userBean(JsonObject u) { return u == null ? null : pub(u); }

    /**
     * The child a request is about: the first candidate id naming a child of the caller's family, else
     * the child of a child token, else the family's first child.
     */
    JsonObject child(Session s, String... candidates) {
        for (String c : candidates) {
            Long id = parseLong(c);
            if (c != null && id == null && !c.isBlank() && !c.equals("null")) throw fail("Unknown child: " + c);
            if (id == null) continue;
            JsonObject u = users.get(id);
            if (u == null) throw fail("Unknown child: " + c);
            if (familyOf(u) != s.familyId) throw fail("This child does not belong to your account");
            if (isChild(u)) return u;
        }
        if (s.child) return users.get(s.userId);
        List<JsonObject> kids = childrenOf(s.familyId);
        if (kids.isEmpty()) throw fail("No child profile found");
        return kids.get(0);
    }

    JsonObject profile(JsonObject u) {
        return o("user", userBean(u), "summary", isChild(u) ? rewards.summary(u) : null);
    }

    // ---- login (E1-E9) ----

    private JsonObject newUserAnswer(JsonObject parent, String base) {
        if (parent != null) return new JsonObject();
        String url = str(seed, "parentAppDownloadUrl");
        if (url == null) url = "parentDownload";
        return o("parentAppDownloadUrl", url.startsWith("http") ? url : base + url);
    }

    /** E3 GET appUser/isNewUser?mobile&countryCode. */
    Object isNewUser(StubServer.Call c) {
        if (str(c.p, "mobile") == null) throw fail("Please enter your phone number");
        return newUserAnswer(parentByPhone(s(c.p, "mobile"), s(c.p, "countryCode")), c.base);
    }

    /** E4 GET /sms/smsCode?mobile&countryCode: issues a 6-digit code valid for 5 minutes. */
    Object sendSms(StubServer.Call c) {
        String m = mobile(s(c.p, "mobile"));
        if (m.isEmpty()) throw fail("Please enter your phone number");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        smsCodes.put(cc(s(c.p, "countryCode")) + "-" + m, new Object[]{code, System.currentTimeMillis() + 5 * 60_000L});
        lastSms.put(m, code);
        // The code is printed to standard output and kept in lastSms instead of being sent to the
        // phone by text message.
        System.out.println("SMS code for " + m + ": " + code);
        return newUserAnswer(parentByPhone(m, s(c.p, "countryCode")), c.base);
    }

    private JsonObject loginResult(JsonObject user) {
        return o("appUser", userBean(user), "token", issueToken(user));
    }

    /** E1 POST /login/mobile {mobile, smsCode, countryCode}. */
    Object loginSms(StubServer.Call c) {
        String m = mobile(s(c.p, "mobile"));
        if (m.isEmpty()) throw fail("Please enter your phone number");
        JsonObject parent = parentByPhone(m, s(c.p, "countryCode"));
        if (parent == null)
            throw fail("This phone number is not registered. Please sign up in the parent app first.");
        String key = cc(s(c.p, "countryCode")) + "-" + m;
        Object[] issued = smsCodes.get(key);
        String code = str(c.p, "smsCode");
        if (issued == null || code == null || !issued[0].equals(code) || (long) issued[1] < System.currentTimeMillis())
            throw fail("The verification code is wrong or has expired");
        smsCodes.remove(key);
        return loginResult(parent);
    }

    /** E2 POST /login/password {mobile, password, countryCode}. */
    Object loginPassword(StubServer.Call c) {
        JsonObject parent = parentByPhone(s(c.p, "mobile"), s(c.p, "countryCode"));
        String pw = s(c.p, "password");
        if (parent == null || pw == null || !pw.equals(s(parent, "_password")))
            throw fail("Wrong phone number or password");
        return loginResult(parent);
    }

    /** E9 POST /qrcode/create: a QR code id the parent app scans; loginStatus starts at "0". */
    Object createQrCode(StubServer.Call c) {
        String id = "qr" + randomHex(16);
        long timeout = l(rules, "qrcodeTimeoutSeconds", 60);
        qrcodes.put(id, o("qrcode", id, "loginStatus", "0", "_created", System.currentTimeMillis(), "_timeout", timeout,
                "qrcodeType", s(c.p, "qrcodeType")));
        return o("qrcode", id, "timeout", timeout);
    }

    private JsonObject qrState(String id) {
        JsonObject q = id == null ? null : qrcodes.get(id);
        if (q == null) return null;
        long left = l(q, "_created", 0) + l(q, "_timeout", 60) * 1000 - System.currentTimeMillis();
        if (left <= 0 && !"2".equals(s(q, "loginStatus"))) put(q, "loginStatus", "3");
        put(q, "timeout", Math.max(0, left / 1000));
        return q;
    }

    /**
     * E7 POST /login/qrcode/isLogined {qrcodeId}: loginStatus "0" waiting for a scan, "1" scanned,
     * "2" logged in (token and appUser set), "3" expired or unknown, "4" cancelled.
     */
    Object qrStatus(StubServer.Call c) {
        String id = str(c.p, "qrcodeId");
        JsonObject q = qrState(id);
        if (q == null) return o("qrcode", id, "loginStatus", "3", "timeout", 0);
        return pub(q);
    }

    /** Stub-only (parent app's part): POST /stub/qrcode/confirm?qrcodeId&phone[&countryCode][&status]. */
    Object stubQrConfirm(StubServer.Call c) {
        JsonObject q = qrState(str(c.p, "qrcodeId"));
        if (q == null) throw fail("Unknown QR code");
        if ("3".equals(s(q, "loginStatus"))) throw fail("The QR code has expired");
        String status = str(c.p, "status") == null ? "2" : str(c.p, "status");
        if (status.equals("2")) {
            JsonObject parent = parentByPhone(first(c.p, "phone", "mobile"), s(c.p, "countryCode"));
            if (parent == null) throw fail("Unknown parent phone number");
            put(q, "token", issueToken(parent));
            put(q, "appUser", userBean(parent));
        } else if (!status.equals("1") && !status.equals("4")) {
            throw fail("status must be 1, 2 or 4");
        }
        put(q, "loginStatus", status);
        return pub(q);
    }

    /** E5 GET /parent/switchChild/{childId}: a token acting as that child. */
    Object switchChild(StubServer.Call c) {
        String id = c.tail;
        if (parseLong(id) == null || !isChild(users.get(parseLong(id)))) throw fail("Unknown child: " + id);
        JsonObject kid = child(c.session, id);
        return loginResult(kid);
    }

    // ---- profiles (E6, E8, E10) ----

    /** E6 GET /appUser/list?parentId: the parent and every child with a summary. */
    Object listProfiles(StubServer.Call c) {
        Long pid = parseLong(str(c.p, "parentId"));
        if (pid != null && pid != c.session.familyId) throw fail("No access to this family");
        JsonObject parent = users.get(c.session.familyId);
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject k : childrenOf(c.session.familyId)) kids.add(profile(k));
        return o("user", userBean(parent), "children", kids);
    }

    /** E8 GET /appUser/findUserByUserId?userId&groupId: the user (or the acting child) and the family's children. */
    Object findUser(StubServer.Call c) {
        Long id = parseLong(str(c.p, "userId"));
        JsonObject u = id == null ? (c.session.child ? users.get(c.session.userId) : null) : users.get(id);
        if (id != null && (u == null || familyOf(u) != c.session.familyId)) throw fail("User not found");
        JsonObject answer = u == null ? new JsonObject() : profile(u);
        JsonArray kids = new JsonArray();
        for (JsonObject k : childrenOf(c.session.familyId)) kids.add(profile(k));
        answer.add("children", kids);
        return answer;
    }

    /** E10 POST /appUser/update (ProfilesFormRequestBo). */
    Object updateProfile(StubServer.Call c) {
        JsonObject kid = child(c.session, str(c.p, "userId"));
        String name = s(c.p, "userName");
        if (name != null && name.trim().isEmpty()) throw fail("Please enter a name");
        String sex = str(c.p, "userSex");
        if (sex != null && !sex.equalsIgnoreCase("boy") && !sex.equalsIgnoreCase("girl"))
            throw fail("Gender must be boy or girl");
        String fig = str(c.p, "potentialImageId");
        if (fig != null && rewards.figure(fig) == null) throw fail("Unknown figure: " + fig);
        if (name != null) put(kid, "userName", name.trim());
        if (name != null) put(kid, "username", name.trim());
        copy(c.p, kid, "iconPath", "userSex", "birth", "relationship", "classNo", "potentialImageId");
        put(kid, "updateTime", now());
        return profile(kid);
    }

    // ---- common (E13-E16) ----

    /** E13 POST /appVersion/checkVersion (AppUpgradeBo). */
    Object checkVersion(StubServer.Call c) {
        JsonObject v = appVersion.deepCopy();
        String url = str(v, "resourceUrl");
        if (url != null && !url.startsWith("http")) put(v, "resourceUrl", c.base + url);
        return v;
    }

    /** Stub-only: POST /stub/appVersion {versionCode, appVersion, isNeedUpdate, msgContent, resourceUrl}. */
    Object stubAppVersion(StubServer.Call c) {
        copy(c.p, appVersion, "appVersion", "isNeedUpdate", "msgContent", "resourceUrl");
        if (str(c.p, "versionCode") != null) put(appVersion, "versionCode", i(c.p, "versionCode", 1));
        return appVersion.deepCopy();
    }

    /** E14 GET /common/getChildTaskModelIcon: templates grouped by task type. */
    Object missionModels(StubServer.Call c) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject t : objs(arr(obj(obj(seed, "constants"), "task"), "taskType")))
            groups.put(s(t, "confKey"), new JsonArray());
        for (JsonObject m : objs(arr(seed, "missionModels"))) {
            JsonObject out = pub(m);
            out.remove("checklist");
            groups.computeIfAbsent(s(m, "taskType"), k -> new JsonArray()).add(out);
        }
        JsonArray result = new JsonArray();
        groups.forEach((type, list) -> result.add(o("taskType", type, "taskModelConfVoList", list)));
        return result;
    }

    Object areaList(StubServer.Call c) { return arr(seed, "areaList"); }

    Object constants(StubServer.Call c) { return obj(seed, "constants"); }

    // ---- messages (E44-E47) ----

    private List<JsonObject> messagesOf(long childId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages)
            if (l(m, "userId", -1) == childId && (type == null || type.equals(s(m, "msgVeiwType")))) out.add(m);
        out.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).reversed());
        return out;
    }

    void addMessage(JsonObject child, String type, String title, String content, String router) {
        messages.add(o("id", nextId(), "userId", l(child, "userId", 0), "msgVeiwType", type, "msgTitle", title,
                "msgContent", content, "router", router, "isView", "N", "createTime", now()));
    }

    /** E46 POST /message/listALlByUserIdAndMessageType {current, size, msgVeiwType, userId}. */
    Object listMessages(StubServer.Call c) {
        JsonObject kid = child(c.session, str(c.p, "userId"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : messagesOf(l(kid, "userId", 0), str(c.p, "msgVeiwType"))) all.add(pub(m));
        return page(all, c.p);
    }

    /** E47 POST /message/updateMsgVeiwStatus {msgId, userId}. */
    Object markMessageRead(StubServer.Call c) {
        JsonObject kid = child(c.session, str(c.p, "userId"));
        String id = str(c.p, "msgId");
        for (JsonObject m : messagesOf(l(kid, "userId", 0), null))
            if (s(m, "id").equals(id)) {
                put(m, "isView", "Y");
                return null;
            }
        throw fail("Message not found");
    }

    /** E44 POST /message/updateMsgVeiwStatusByuserIdAndMsgType {msgVeiwType, userId}: all of a tab read. */
    Object markAllRead(StubServer.Call c) {
        JsonObject kid = child(c.session, str(c.p, "userId"));
        for (JsonObject m : messagesOf(l(kid, "userId", 0), str(c.p, "msgVeiwType"))) put(m, "isView", "Y");
        return null;
    }

    /** E45 GET /message/messageIsNotViewTotal?userId (MessageCountBo). */
    Object unreadCount(StubServer.Call c) {
        JsonObject kid = child(c.session, str(c.p, "userId"));
        int total = 0, dyn = 0, sys = 0;
        for (JsonObject m : messagesOf(l(kid, "userId", 0), null)) {
            if (yes(m, "isView")) continue;
            total++;
            if ("child_dynamics".equals(s(m, "msgVeiwType"))) dyn++;
            else sys++;
        }
        return o("total", total, "childDynamicsTotal", dyn, "systemAdviceTotal", sys);
    }

    // ---- other ----

    /** E32 POST /switchData/eventDataAdd: kept in memory. */
    Object recordEvent(StubServer.Call c) {
        JsonObject e = c.p.deepCopy();
        put(e, "createTime", now());
        events.add(e);
        return null;
    }

    /** E50 POST /file/upload (multipart: uploadType, file): stored and served at /files/<name>. */
    Object upload(StubServer.Call c) {
        StubServer.Upload f = c.files.get("file");
        if (f == null && !c.files.isEmpty()) f = c.files.values().iterator().next();
        if (f == null || f.bytes.length == 0) throw fail("No file was uploaded");
        String type = str(c.p, "uploadType");
        String ct = f.contentType == null ? "" : f.contentType;
        if (type == null) type = ct.startsWith("video/") ? "Video" : ct.startsWith("audio/") ? "Audio" : "Picture";
        if (!type.equals("Picture") && !type.equals("Video") && !type.equals("Audio"))
            throw fail("uploadType must be Picture, Video or Audio");
        String original = f.fileName == null ? "file" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = nextId() + "_" + original;
        uploads.put(name, f);
        return o("fileUrl", c.base + "files/" + name, "uploadType", type, "fileName", original,
                "fileSize", f.bytes.length, "mimeType", ct);
    }
}
