// Stands in for the app's backend server: coins and their history, wishes and their exchange,
// medals (wall, detail, awards by rule) and figures (potential images) with levels and skills.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.J.*;

final class Rewards {
    private final Backend b;

    Rewards(Backend b) { this.b = b; }

    private static long uid(JsonObject u) { return l(u, "userId", 0); }

    // ---- coins ----

    void logCoins(JsonObject kid, String type, long amount, String desc, String viewType, JsonElement media, JsonObject src) {
        ZonedDateTime t = Instant.now().atZone(ZONE);
        JsonObject r = o("_userId", uid(kid), "efChangeType", type, "efChangeValue", Long.toString(amount),
                "efViewType", viewType, "viewDesc", desc, "createTime", now(), "viewTime", now(),
                "createDateMonth", String.format("%d-%02d", t.getYear(), t.getMonthValue()),
                "dateMonthZn", String.format("%d年%02d月", t.getYear(), t.getMonthValue()));
        if (media != null && !media.isJsonNull()) r.add("mediaUrls", media.deepCopy());
        if (src != null) copy(src, r, "taskModelIconPath", "taskModelKey", "taskType");
        b.coinLog.add(r);
    }

    void logCoins(JsonObject kid, String type, long amount, JsonObject mission) {
        logCoins(kid, type, amount, s(mission, "taskName"), "task", mission.get("mediaUrls"), mission);
    }

    private Object coinPage(StubServer.Call c, String type) {
        JsonObject kid = b.child(c.session, str(c.p, "userId"));
        List<JsonObject> out = new ArrayList<>();
        for (int n = b.coinLog.size() - 1; n >= 0; n--) {
            JsonObject r = b.coinLog.get(n);
            if (l(r, "_userId", 0) == uid(kid) && type.equals(s(r, "efChangeType"))) out.add(pub(r));
        }
        return page(out, c.p);
    }

    /** E38 POST /taskrecord/taskEfAddList {current, size, userId}: coins earned. */
    Object earnedHistory(StubServer.Call c) { return coinPage(c, "ADD"); }

    /** E37 POST /taskrecord/desireReduceList {current, size, userId}: wishes exchanged. */
    Object exchangeHistory(StubServer.Call c) { return coinPage(c, "REDUCE"); }

    JsonObject summary(JsonObject kid) {
        long added = 0, used = 0;
        for (JsonObject r : b.coinLog)
            if (l(r, "_userId", 0) == uid(kid)) {
                if ("ADD".equals(s(r, "efChangeType"))) added += l(r, "efChangeValue", 0);
                else used += l(r, "efChangeValue", 0);
            }
        int medals = 0;
        for (String k : obj(kid, "_medals").keySet()) medals += obj(obj(kid, "_medals"), k).size();
        return o("childId", s(kid, "userId"), "childOwnTotalEf", l(kid, "_coins", 0), "childTotalEf", added,
                "childUsedEf", used, "finishedTaskCount", count(kid, "finishedMissions"), "medalCount", medals);
    }

    /** E17 POST /childSummary/showChildSummary (form field childId): the coin balance and counts. */
    Object childSummary(StubServer.Call c) { return summary(b.child(c.session, str(c.p, "childId"))); }

    // ---- medals ----

    private List<JsonObject> medalDefs() { return objs(arr(b.seed, "medals")); }

    JsonObject medalDef(String type) {
        for (JsonObject m : medalDefs()) if (s(m, "medalType").equals(type)) return m;
        return null;
    }

    /** The value a medal rule counts for a child. */
    long count(JsonObject kid, String rule) {
        long n = 0;
        switch (rule == null ? "" : rule) {
            case "finishedMissions":
                for (JsonObject r : b.records.values()) if (l(r, "userId", 0) == uid(kid) && Missions.finished(r)) n++;
                return n;
            case "evaluations":
                for (JsonObject r : b.records.values())
                    if (l(r, "userId", 0) == uid(kid) && (str(r, "childSelfEvaluationScore") != null
                            || str(r, "childEvaluationRateLevel") != null)) n++;
                return n;
            case "exchangedWishes":
                for (JsonObject w : b.wishes.values())
                    if (l(w, "userId", 0) == uid(kid) && "Converted".equals(s(w, "desireStatus"))) n++;
                return n;
            case "earnedCoins":
                return l(kid, "_earned", 0);
            default:
                return 0;
        }
    }

    private boolean owns(JsonObject kid, String type, int level) {
        JsonObject m = obj(obj(kid, "_medals"), type);
        return m != null && m.has(Integer.toString(level));
    }

    private int highestOwned(JsonObject kid, JsonObject def) {
        int best = 0;
        for (JsonObject lv : objs(arr(def, "levels")))
            if (owns(kid, s(def, "medalType"), i(lv, "levelNumber", 0))) best = Math.max(best, i(lv, "levelNumber", 0));
        return best;
    }

    /** The app's MedalItemBo of one medal level, seen by one child. */
    JsonObject medalItem(JsonObject def, JsonObject lv, JsonObject kid) {
        String type = s(def, "medalType");
        int level = i(lv, "levelNumber", 1);
        int holders = 0;
        for (JsonObject u : b.users.values()) if (Backend.isChild(u) && owns(u, type, level)) holders++;
        boolean own = owns(kid, type, level);
        JsonObject o = o("id", type + "-" + level, "medalId", type, "medalType", type, "medalName", s(def, "medalName"), "memo", s(def, "memo"),
                "quantity", s(def, "quantity"), "orderIndex", i(def, "orderIndex", 0), "levelNumber", level,
                "medalLevel", s(lv, "medalLevel"), "levelName", s(lv, "levelName"), "requiredCount", i(lv, "requiredCount", 1),
                "awardedCount", count(kid, s(def, "rule")), "obtainedCount", holders, "isOwn", own ? "Y" : "N",
                "achievedRes", s(lv, "achievedRes"), "notObtainedRes", s(lv, "notObtainedRes"),
                "ownLevelIconPath", s(lv, "ownLevelIconPath"), "notOwnLevelIconPath", s(lv, "notOwnLevelIconPath"),
                "levelIconPath", own ? s(lv, "ownLevelIconPath") : s(lv, "notOwnLevelIconPath"));
        if (own) put(o, "obtainTime", s(obj(obj(kid, "_medals"), type), Integer.toString(level)));
        return o;
    }

    private JsonObject medalWithLevels(JsonObject def, JsonObject kid) {
        List<JsonObject> levels = objs(arr(def, "levels"));
        int best = highestOwned(kid, def);
        JsonObject shown = levels.get(0);
        for (JsonObject lv : levels) if (i(lv, "levelNumber", 0) == best) shown = lv;
        JsonObject item = medalItem(def, shown, kid);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject lv : levels) all.add(medalItem(def, lv, kid));
        put(item, "medalList", all);
        return item;
    }

    /** Awards every medal level whose rule the child now meets; the new ones wait in _pendingMedals. */
    void checkMedals(JsonObject kid) {
        if (obj(kid, "_medals") == null) put(kid, "_medals", new JsonObject());
        if (arr(kid, "_pendingMedals") == null) put(kid, "_pendingMedals", new JsonArray());
        for (JsonObject def : medalDefs()) {
            long n = count(kid, s(def, "rule"));
            String type = s(def, "medalType");
            for (JsonObject lv : objs(arr(def, "levels"))) {
                int level = i(lv, "levelNumber", 1);
                if (n < l(lv, "requiredCount", 1) || owns(kid, type, level)) continue;
                if (obj(obj(kid, "_medals"), type) == null) put(obj(kid, "_medals"), type, new JsonObject());
                put(obj(obj(kid, "_medals"), type), Integer.toString(level), now());
                arr(kid, "_pendingMedals").add(medalItem(def, lv, kid));
                b.addMessage(kid, "child_dynamics", "New medal",
                        "You won the medal " + s(def, "medalName") + " " + s(lv, "medalLevel") + "!",
                        "route://efUpPush/medal/wall");
            }
        }
    }

    /** The ResponseExtraBo of an Extend answer: medals won but not yet shown, and figures that levelled up. */
    JsonObject extra(JsonObject kid, List<JsonObject> figures) {
        JsonObject e = new JsonObject();
        JsonArray pending = arr(kid, "_pendingMedals");
        if (pending != null && pending.size() > 0) {
            e.add("medalContent", pending);
            put(kid, "_pendingMedals", new JsonArray());
        }
        if (figures != null && !figures.isEmpty()) put(e, "potentialContent", figures);
        return e;
    }

    JsonObject extraAfterMedals(JsonObject kid, List<JsonObject> figures) {
        checkMedals(kid);
        return extra(kid, figures);
    }

    /** E48 POST /medalManager/wall {current, size, childId}: one entry per medal, with its levels. */
    Object wall(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "childId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject def : medalDefs()) out.add(medalWithLevels(def, kid));
        return page(out, c.p);
    }

    /** E49 POST /medalManager/wallDetail {medalLevel, medalType, childId}: every level of one medal. */
    Object wallDetail(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "childId"));
        JsonObject def = medalDef(str(c.p, "medalType"));
        if (def == null) throw fail("Unknown medal: " + str(c.p, "medalType"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lv : objs(arr(def, "levels"))) out.add(medalItem(def, lv, kid));
        return out;
    }

    // ---- figures ----

    JsonObject figure(String id) {
        for (JsonObject f : objs(arr(b.seed, "figures"))) if (s(f, "id").equals(id)) return f;
        return null;
    }

    private long exp(JsonObject kid, String figureId) { return l(obj(kid, "_figureExp"), figureId, 0); }

    private static JsonObject levelAt(JsonObject def, long exp) {
        JsonObject cur = null;
        for (JsonObject lv : objs(arr(def, "levels"))) if (l(lv, "exp", 0) <= exp) cur = lv;
        return cur == null ? objs(arr(def, "levels")).get(0) : cur;
    }

    private static JsonObject levelNo(JsonObject def, int n) {
        for (JsonObject lv : objs(arr(def, "levels"))) if (i(lv, "levelNumber", 0) == n) return lv;
        return null;
    }

    /** The app's FigureBo of a figure as one child has raised it. */
    JsonObject figureBo(JsonObject def, JsonObject kid) {
        String id = s(def, "id");
        long exp = exp(kid, id);
        JsonObject cur = levelAt(def, exp);
        int n = i(cur, "levelNumber", 1);
        JsonObject next = levelNo(def, n + 1);
        JsonObject f = pub(def);
        f.remove("levels");
        f.remove("skills");
        List<JsonObject> skills = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject sk : objs(arr(def, "skills"))) {
            JsonArray rates = arr(sk, "rates");
            double rate = rates == null || rates.isEmpty() ? 1 : rates.get(Math.min(n, rates.size()) - 1).getAsDouble();
            skills.add(o("figureId", Integer.parseInt(id), "skillKey", s(sk, "skillKey"), "skillDes", s(sk, "skillDes"),
                    "skillRate", String.format("%.1f", rate), "floatSkillRate", rate));
            names.add(s(sk, "skillDes"));
        }
        put(f, "levelNumber", n);
        put(f, "currentLevel", s(cur, "levelName"));
        put(f, "nextLevel", next == null ? null : s(next, "levelName"));
        put(f, "currentExp", exp);
        put(f, "nextLevelExp", next == null ? l(cur, "exp", 0) : l(next, "exp", 0));
        put(f, "upgradeDes", next == null ? "Top level reached"
                : "Earn " + (l(next, "exp", 0) - exp) + " more experience to reach " + s(next, "levelName"));
        put(f, "figureType", 0);
        if (str(f, "subtitle") == null) put(f, "subtitle", String.join("，", names));
        put(f, "skillRateVoList", skills);
        return f;
    }

    /** Adds experience to the child's chosen figure; answers the figure if it levelled up. */
    List<JsonObject> addFigureExp(JsonObject kid, long amount) {
        List<JsonObject> up = new ArrayList<>();
        JsonObject def = figure(str(kid, "potentialImageId"));
        if (def == null || amount <= 0) return up;
        String id = s(def, "id");
        int before = i(levelAt(def, exp(kid, id)), "levelNumber", 1);
        put(obj(kid, "_figureExp"), id, exp(kid, id) + amount);
        JsonObject bo = figureBo(def, kid);
        if (i(bo, "levelNumber", 1) > before) {
            up.add(bo);
            b.addMessage(kid, "child_dynamics", "Level up", s(def, "title") + " reached " + s(bo, "currentLevel") + "!",
                    "route://efUpPush/portrait/detail");
        }
        return up;
    }

    /** E11 POST /potentialimage/image {childId, id}. */
    Object figureDetail(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "childId"));
        String id = str(c.p, "id");
        if (id == null) throw fail("No figure has been chosen yet");
        JsonObject def = figure(id);
        if (def == null) throw fail("Unknown figure: " + id);
        return figureBo(def, kid);
    }

    private List<JsonObject> figures(JsonObject kid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : objs(arr(b.seed, "figures"))) out.add(figureBo(f, kid));
        return out;
    }

    /** E12 POST /potentialimage/list {childId}. */
    Object figureList(StubServer.Call c) {
        return o("isExecuteQuestion", "Y", "result", figures(b.child(c.session, str(c.p, "childId"))));
    }

    // ---- wishes ----

    private void validateRel(JsonObject w) {
        String rel = s(w, "relType");
        if ("MEDAL".equals(rel)) {
            JsonObject def = medalDef(str(w, "relId"));
            if (def == null) throw fail("Please choose a medal");
            if (medalLevel(def, str(w, "relCondition")) == null) throw fail("Please choose a medal level");
        } else if ("FIGURE".equals(rel)) {
            JsonObject def = figure(str(w, "relId"));
            if (def == null) throw fail("Please choose a figure");
            if (levelNo(def, i(w, "relCondition", -1)) == null) throw fail("Please choose a figure level");
        } else {
            put(w, "relType", "EF");
            if (l(w, "requiredEfb", 0) < 0) throw fail("The coins needed cannot be negative");
        }
    }

    private static JsonObject medalLevel(JsonObject def, String cond) {
        for (JsonObject lv : objs(arr(def, "levels")))
            if (s(lv, "medalLevel").equals(cond) || s(lv, "levelNumber").equals(cond)) return lv;
        return null;
    }

    private long progress(JsonObject kid, JsonObject w) {
        if ("MEDAL".equals(s(w, "relType"))) return count(kid, s(medalDef(s(w, "relId")), "rule"));
        if ("FIGURE".equals(s(w, "relType"))) return exp(kid, s(w, "relId"));
        return 0;
    }

    JsonObject createWish(JsonObject kid, JsonObject p) {
        if (kid == null) return null;
        if (str(p, "desireName") == null) throw fail("Please enter a wish name");
        JsonObject w = new JsonObject();
        copy(p, w, "desireName", "desireDetail", "mediaUrls", "relType", "relId", "relCondition", "relDisplayName",
                "requiredEfb", "taskIds", "desireStatus", "completeCondition", "userType");
        validateRel(w);
        checkTaskIds(kid, w);
        String id = b.nextId();
        put(w, "id", id);
        put(w, "userId", s(kid, "userId"));
        put(w, "parentId", s(kid, "parentId"));
        put(w, "createTime", now());
        put(w, "requiredEfb", l(w, "requiredEfb", 0));
        if (str(w, "desireStatus") == null) put(w, "desireStatus", "Continuing");
        put(w, "createExp", progress(kid, w));
        b.wishes.put(id, w);
        return w;
    }

    private void checkTaskIds(JsonObject kid, JsonObject w) {
        String ids = str(w, "taskIds");
        if (ids == null) return;
        for (String t : ids.split(",")) {
            if (t.isBlank()) continue;
            JsonObject task = b.tasks.get(t.trim());
            if (task == null || !s(task, "userId").equals(s(kid, "userId"))) throw fail("Unknown mission: " + t.trim());
        }
    }

    /** The app's WishDetailBo: ownEfb is the child's balance (isBinded "Y"), plus the progress display. */
    JsonObject wishOut(JsonObject w) {
        JsonObject kid = b.users.get(l(w, "userId", 0));
        JsonObject o = pub(w);
        put(o, "ownEfb", l(kid, "_coins", 0));
        put(o, "isBinded", "Y");
        long cur = progress(kid, w), start = l(w, "createExp", 0);
        if ("MEDAL".equals(s(w, "relType"))) {
            JsonObject def = medalDef(s(w, "relId"));
            JsonObject lv = medalLevel(def, s(w, "relCondition"));
            put(o, "displayForDesireVo", o("displayName", s(def, "medalName") + " " + s(lv, "medalLevel"),
                    "quantity", s(def, "quantity"), "memo", s(def, "memo"), "destinationLevel", s(lv, "medalLevel"),
                    "currentLevel", highestOwned(kid, def), "destinationExp", l(lv, "requiredCount", 1),
                    "currentExp", cur, "startExp", Math.min(start, l(lv, "requiredCount", 1))));
        } else if ("FIGURE".equals(s(w, "relType"))) {
            JsonObject def = figure(s(w, "relId"));
            JsonObject lv = levelNo(def, i(w, "relCondition", 1));
            put(o, "displayForDesireVo", o("displayName", s(def, "title"), "quantity", "exp", "memo", "Gain",
                    "destinationLevel", s(w, "relCondition"), "currentLevel", i(levelAt(def, cur), "levelNumber", 1),
                    "destinationExp", l(lv, "exp", 0), "currentExp", cur, "startExp", Math.min(start, l(lv, "exp", 0))));
        }
        return o;
    }

    private JsonObject wish(StubServer.Call c, String id) {
        JsonObject w = id == null ? null : b.wishes.get(id);
        if (w == null) throw fail("The wish does not exist or was deleted");
        b.child(c.session, s(w, "userId"));
        return w;
    }

    /** E34 POST /desireManager/add (WishDetailBo). */
    Object addWish(StubServer.Call c) {
        return wishOut(createWish(b.child(c.session, str(c.p, "userId")), c.p));
    }

    /** E35 POST /desireManager/delete (WishDetailBo with id). */
    Object deleteWish(StubServer.Call c) {
        b.wishes.remove(s(wish(c, str(c.p, "id")), "id"));
        return null;
    }

    /** E36 GET /desireManager/findDesireById?id: the wish, and the same as its desire (the app reads that). */
    Object getWish(StubServer.Call c) {
        JsonObject w = wishOut(wish(c, str(c.p, "id")));
        put(w, "desire", w.deepCopy());
        return w;
    }

    /** E40 POST /desireManager/update (WishDetailBo with id). */
    Object updateWish(StubServer.Call c) {
        JsonObject w = wish(c, str(c.p, "id"));
        if ("Converted".equals(s(w, "desireStatus"))) throw fail("This wish has already been exchanged");
        if (s(c.p, "desireName") != null && str(c.p, "desireName") == null) throw fail("Please enter a wish name");
        JsonObject next = w.deepCopy();
        String relBefore = s(w, "relType") + "/" + s(w, "relId") + "/" + s(w, "relCondition");
        for (String k : new String[]{"relId", "relCondition", "relDisplayName"}) if (c.p.has(k)) next.remove(k);
        copy(c.p, next, "desireName", "desireDetail", "mediaUrls", "relType", "relId", "relCondition", "relDisplayName",
                "requiredEfb", "taskIds", "desireStatus", "completeCondition");
        validateRel(next);
        JsonObject kid = b.users.get(l(w, "userId", 0));
        checkTaskIds(kid, next);
        if (!relBefore.equals(s(next, "relType") + "/" + s(next, "relId") + "/" + s(next, "relCondition")))
            put(next, "createExp", progress(kid, next));
        put(next, "requiredEfb", l(next, "requiredEfb", 0));
        put(next, "updateTime", now());
        b.wishes.put(s(w, "id"), next);
        return wishOut(next);
    }

    /** E41 POST /desireManager/findDesireByStatus {current, size, userId[, desireStatus]}: open wishes first. */
    Object listWishes(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "userId"));
        String status = str(c.p, "desireStatus");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : b.wishes.values())
            if (s(w, "userId").equals(s(kid, "userId")) && (status == null || status.equals(s(w, "desireStatus")))) mine.add(w);
        mine.sort(Comparator.comparing((JsonObject w) -> "Converted".equals(s(w, "desireStatus")))
                .thenComparing((JsonObject w) -> s(w, "createTime"), Comparator.reverseOrder()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : mine) out.add(wishOut(w));
        return page(out, c.p);
    }

    /** E42 POST /desireManager/desireSelectByType {childId, selectType MEDAL | FIGURE}. */
    Object selectByType(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "childId"));
        String type = str(c.p, "selectType");
        JsonObject o = o("isExecuteQuestion", true);
        if (!"FIGURE".equals(type)) {
            List<JsonObject> medals = new ArrayList<>();
            for (JsonObject def : medalDefs()) medals.add(medalWithLevels(def, kid));
            put(o, "MedalWallResListVo", medals);
        }
        if (!"MEDAL".equals(type)) put(o, "figureList", figures(kid));
        return o;
    }

    /**
     * E43 POST /taskrecord/exchangeEfForDesire {desireId, userId}. A coin wish needs its linked missions
     * finished and enough coins (then deducted); a medal or figure wish needs its level reached. A refusal
     * carries the reason as message and, for coin wishes, {desire, taskList} as result.
     */
    Object exchange(StubServer.Call c) {
        JsonObject w = wish(c, str(c.p, "desireId"));
        JsonObject kid = b.users.get(l(w, "userId", 0));
        switch (s(w, "desireStatus")) {
            case "Converted": throw fail("This wish has already been exchanged");
            case "ToConfirm": throw fail("Your parent has not confirmed this wish yet");
            case "Refused": throw fail("Your parent turned this wish down");
            default: break;
        }
        String rel = s(w, "relType");
        long cost = 0;
        if ("MEDAL".equals(rel)) {
            JsonObject lv = medalLevel(medalDef(s(w, "relId")), s(w, "relCondition"));
            if (!owns(kid, s(w, "relId"), i(lv, "levelNumber", 1)))
                throw fail("Win the medal " + s(w, "relDisplayName") + " " + s(lv, "medalLevel") + " first");
        } else if ("FIGURE".equals(rel)) {
            JsonObject def = figure(s(w, "relId"));
            if (i(levelAt(def, exp(kid, s(w, "relId"))), "levelNumber", 1) < i(w, "relCondition", 1))
                throw fail(s(def, "title") + " has not reached level " + s(w, "relCondition") + " yet");
        } else {
            List<JsonObject> open = new ArrayList<>();
            String ids = str(w, "taskIds");
            if (ids != null)
                for (String t : ids.split(",")) {
                    JsonObject task = b.tasks.get(t.trim());
                    if (task == null) continue;
                    List<JsonObject> recs = b.missions.recordsOf(t.trim());
                    boolean done = false;
                    for (JsonObject r : recs) done |= Missions.finished(r);
                    if (!done) open.add(b.missions.detail(task, recs.isEmpty() ? null : recs.get(0)));
                }
            if (!open.isEmpty()) throw fail("Finish the linked missions first", o("desire", wishOut(w), "taskList", open));
            cost = l(w, "requiredEfb", 0);
            long have = l(kid, "_coins", 0);
            if (have < cost)
                throw fail("Not enough coins: " + (cost - have) + " more needed", o("desire", wishOut(w), "taskList", new JsonArray()));
            put(kid, "_coins", have - cost);
        }
        put(w, "desireStatus", "Converted");
        put(w, "exchangeTime", now());
        logCoins(kid, "REDUCE", cost, s(w, "desireName"), "desire", w.get("mediaUrls"), null);
        checkMedals(kid);
        return new StubServer.Reply(o("desire", wishOut(w), "taskList", new JsonArray()), extra(kid, null));
    }

    /** Stub-only (parent app's part): POST /stub/wish/review {id, status Continuing | Refused[, requiredEfb]}. */
    Object stubReview(StubServer.Call c) {
        JsonObject w = b.wishes.get(str(c.p, "id"));
        if (w == null) throw fail("The wish does not exist or was deleted");
        String status = str(c.p, "status");
        if (!"Continuing".equals(status) && !"Refused".equals(status)) throw fail("status must be Continuing or Refused");
        put(w, "desireStatus", status);
        if (str(c.p, "requiredEfb") != null) put(w, "requiredEfb", l(c.p, "requiredEfb", 0));
        b.addMessage(b.users.get(l(w, "userId", 0)), "child_dynamics", "Wish " + ("Refused".equals(status) ? "refused" : "confirmed"),
                "Your parent " + ("Refused".equals(status) ? "turned down" : "confirmed") + " the wish \"" + s(w, "desireName") + "\"",
                "route://efUpPush/wish/list");
        return wishOut(w);
    }
}
