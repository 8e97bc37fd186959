// Stands in for the app's backend server: missions (tasks), their daily records, statuses,
// checklists, evaluations, calendar queries and the video-recording configuration.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.J.*;

/**
 * A task holds what the user entered (name, type, times, repeat); each day it falls on has a record
 * (recordId) with the status, timing, checklist ticks and evaluations of that day.
 */
final class Missions {
    private static final String[] TASK_FIELDS = {"taskName", "taskType", "ratingLevel", "desire", "memo", "mediaUrls",
            "isFullDay", "remindAheadMins", "taskCycleConf", "planStartTime", "planEndTime", "planStartDay", "planEndDay",
            "estimatedTime", "taskModelKey", "taskModelIconPath", "tagList"};
    private static final String[] EDIT_FIELDS = {"taskName", "taskType", "ratingLevel", "desire", "memo", "mediaUrls",
            "isFullDay", "remindAheadMins", "estimatedTime", "tagList", "taskModelIconPath"};
    static final String[] LIST_KEYS = {"beforeHand", "processingHand", "afterHand"};
    private static final Map<String, DayOfWeek> WEEK = Map.of("MON", DayOfWeek.MONDAY, "TUES", DayOfWeek.TUESDAY,
            "WED", DayOfWeek.WEDNESDAY, "THUR", DayOfWeek.THURSDAY, "FRI", DayOfWeek.FRIDAY,
            "SAT", DayOfWeek.SATURDAY, "SUN", DayOfWeek.SUNDAY);

    private final Backend b;

    Missions(Backend b) { this.b = b; }

    // ---- building records ----

    static boolean isOnce(JsonObject task) {
        String conf = str(task, "taskCycleConf");
        return conf == null || conf.equalsIgnoreCase("task_once");
    }

    static LocalDate day(JsonObject rec) { return LocalDate.parse(s(rec, "_day")); }

    /** unstart records of a past day read as expired. */
    static String status(JsonObject rec) {
        String st = s(rec, "taskStatus");
        return "unstart".equals(st) && day(rec).isBefore(today()) ? "expired" : st;
    }

    static boolean finished(JsonObject rec) {
        String st = s(rec, "taskStatus");
        return "finished".equals(st) || "jobFinished".equals(st);
    }

    List<JsonObject> recordsOf(String taskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : b.records.values()) if (taskId.equals(s(r, "taskId"))) out.add(r);
        out.sort(Comparator.comparing(Missions::day));
        return out;
    }

    JsonObject recordOn(String taskId, LocalDate d) {
        for (JsonObject r : recordsOf(taskId)) if (day(r).equals(d)) return r;
        return null;
    }

    /** Creates the records of a task for each day in [from, to] it falls on (at most a year). */
    private void generate(JsonObject task, LocalDate from, LocalDate to) {
        Instant start = parseTime(first(task, "planStartTime", "planStartDay"));
        if (start == null) start = Instant.now();
        LocalTime at = start.atZone(ZONE).toLocalTime();
        Instant end = parseTime(s(task, "planEndTime"));
        Duration len = end != null && end.isAfter(start) && Duration.between(start, end).toHours() < 24
                ? Duration.between(start, end) : Duration.ofMinutes(Math.max(1, i(task, "estimatedTime", 30)));
        boolean fullDay = yes(task, "isFullDay");
        Set<DayOfWeek> days = new LinkedHashSet<>();
        if (!isOnce(task))
            for (String k : s(task, "taskCycleConf").split(","))
                if (WEEK.containsKey(k.trim().toUpperCase())) days.add(WEEK.get(k.trim().toUpperCase()));
        if (isOnce(task) || days.isEmpty()) to = from;
        if (to.isAfter(from.plusDays(366))) to = from.plusDays(366);
        String taskId = s(task, "taskId");
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (!days.isEmpty() && !isOnce(task) && !days.contains(d.getDayOfWeek())) continue;
            if (recordOn(taskId, d) != null) continue;
            Instant s0 = fullDay ? startOf(d) : d.atTime(at).atZone(ZONE).toInstant();
            Instant e0 = fullDay ? startOf(d.plusDays(1)).minusMillis(1) : s0.plus(len);
            String id = b.nextId();
            b.records.put(id, o("recordId", id, "taskId", taskId, "userId", s(task, "userId"), "taskStatus", "unstart",
                    "_day", d.toString(), "planExecuteStartTime", fmt(s0), "planExecuteEndTime", fmt(e0),
                    "durationSec", 0, "_checks", new JsonObject(), "_items", new JsonArray()));
        }
    }

    private LocalDate lastDay(JsonObject task, LocalDate from) {
        LocalDate end = isOnce(task) ? null : J.day(s(task, "planEndDay"));
        return end == null || end.isBefore(from) ? (isOnce(task) ? from : from.plusMonths(1)) : end;
    }

    /** Checklist definitions: each item gets an id, its list type and an order. */
    private JsonObject normalizeChecklist(JsonObject map) {
        JsonObject out = new JsonObject();
        if (map == null) return out;
        for (String key : LIST_KEYS) {
            JsonArray items = new JsonArray();
            int n = 0;
            for (JsonElement e : arr(map, key) == null ? new JsonArray() : arr(map, key)) {
                JsonObject it = e.isJsonObject() ? e.getAsJsonObject() : o("listContent", e.getAsString());
                if (str(it, "listContent") == null) continue;
                items.add(o("id", b.nextId(), "listContent", s(it, "listContent"), "listType", key, "orderBy", ++n, "delFlag", 0));
            }
            if (items.size() > 0) out.add(key, items);
        }
        return out;
    }

    JsonObject addTask(JsonObject kid, JsonObject p) {
        if (str(p, "taskName") == null) throw fail("Please enter a mission name");
        if (str(p, "taskType") == null) throw fail("Please choose a mission type");
        JsonObject task = new JsonObject();
        copy(p, task, TASK_FIELDS);
        String id = b.nextId();
        String kidId = s(kid, "userId");
        put(task, "taskId", id);
        put(task, "userId", kidId);
        put(task, "parentId", s(kid, "parentId"));
        put(task, "createUser", kidId);
        put(task, "createTime", now());
        if (str(task, "taskCycleConf") == null) put(task, "taskCycleConf", "task_once");
        if (str(task, "isFullDay") == null) put(task, "isFullDay", "N");
        JsonObject model = null;
        for (JsonObject m : objs(arr(b.seed, "missionModels")))
            if (s(m, "taskModelKey").equals(str(p, "taskModelKey"))) model = m;
        if (model != null && str(task, "taskModelIconPath") == null) copy(model, task, "taskModelIconPath");
        JsonObject lists = obj(p, "coreTaskListMap");
        if ((lists == null || lists.size() == 0) && model != null) lists = obj(model, "checklist");
        put(task, "_lists", normalizeChecklist(lists));
        Instant start = parseTime(first(task, "planStartTime", "planStartDay"));
        if (start == null) {
            start = Instant.now();
            put(task, "planStartTime", fmt(start));
        }
        if (str(task, "planStartDay") == null) put(task, "planStartDay", s(task, "planStartTime"));
        b.tasks.put(id, task);
        LocalDate from = start.atZone(ZONE).toLocalDate();
        generate(task, from, lastDay(task, from));
        return task;
    }

    /** Creates a seed mission: dayOffset (days from today) and time "HH:mm" give its start. */
    void seedMission(JsonObject m) {
        JsonObject kid = b.users.get(l(m, "userId", 0));
        if (kid == null) return;
        JsonObject p = pub(m);
        LocalTime t = LocalTime.parse(str(m, "time") == null ? "18:00" : s(m, "time"));
        Instant start = today().plusDays(l(m, "dayOffset", 0)).atTime(t).atZone(ZONE).toInstant();
        put(p, "planStartTime", fmt(start));
        put(p, "planEndTime", fmt(start.plus(Duration.ofMinutes(i(m, "estimatedTime", 30)))));
        addTask(kid, p);
    }

    // ---- output ----

    private JsonObject item(JsonObject def, JsonObject rec) {
        JsonObject it = pub(def);
        put(it, "taskId", s(rec, "taskId"));
        put(it, "recordId", s(rec, "recordId"));
        put(it, "currentDay", s(rec, "planExecuteStartTime"));
        String checked = s(obj(rec, "_checks"), s(def, "id"));
        put(it, "isChecked", checked == null ? "N" : checked);
        return it;
    }

    /** The app's MissionDetailBo for a task and one of its records (or none: recordId "0"). */
    JsonObject detail(JsonObject task, JsonObject rec) {
        JsonObject d = pub(task);
        put(d, "id", s(task, "taskId"));
        if (rec == null) {
            put(d, "recordId", "0");
            put(d, "taskStatus", "unstart");
            return d;
        }
        JsonObject over = obj(rec, "_overrides");
        if (over != null) for (Map.Entry<String, JsonElement> e : over.entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        for (Map.Entry<String, JsonElement> e : pub(rec).entrySet()) d.add(e.getKey(), e.getValue());
        put(d, "taskStatus", status(rec));
        long dur = l(rec, "durationSec", 0);
        if (str(rec, "_runningSince") != null)
            dur += (System.currentTimeMillis() - l(rec, "_runningSince", 0)) / 1000;
        put(d, "durationSec", dur);
        JsonObject lists = new JsonObject();
        for (String key : LIST_KEYS) {
            JsonArray out = new JsonArray();
            for (JsonObject def : objs(arr(obj(task, "_lists"), key))) out.add(item(def, rec));
            for (JsonObject def : objs(arr(rec, "_items"))) if (key.equals(s(def, "listType"))) out.add(item(def, rec));
            if (out.size() > 0) lists.add(key, out);
        }
        put(d, "coreTaskListMap", lists);
        return d;
    }

    JsonObject detail(JsonObject rec) { return detail(b.tasks.get(s(rec, "taskId")), rec); }

    private List<JsonObject> recordsOfChild(JsonObject kid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : b.records.values()) if (s(kid, "userId").equals(s(r, "userId"))) out.add(r);
        out.sort(Comparator.comparing((JsonObject r) -> parseTime(s(r, "planExecuteStartTime"))));
        return out;
    }

    private List<JsonObject> details(List<JsonObject> recs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recs) out.add(detail(r));
        return out;
    }

    JsonObject task(StubServer.Call c, String taskId) {
        JsonObject t = taskId == null ? null : b.tasks.get(taskId);
        if (t == null) throw fail("The mission does not exist or was deleted");
        b.child(c.session, s(t, "userId"));
        return t;
    }

    JsonObject record(StubServer.Call c, String recordId) {
        JsonObject r = recordId == null ? null : b.records.get(recordId);
        if (r == null) throw fail("The mission record does not exist");
        b.child(c.session, s(r, "userId"));
        return r;
    }

    // ---- endpoints ----

    /** E20 POST /taskManger/add (MissionDetailBo). */
    Object add(StubServer.Call c) {
        JsonObject task = addTask(b.child(c.session, str(c.p, "userId")), c.p);
        List<JsonObject> recs = recordsOf(s(task, "taskId"));
        return detail(task, recs.isEmpty() ? null : recs.get(0));
    }

    /** E18 GET /taskManger/todayTaskList?childId: today's records; extra carries undelivered medals. */
    Object todayList(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "childId"));
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject r : recordsOfChild(kid)) if (day(r).equals(today())) recs.add(r);
        return new StubServer.Reply(o("todayTaskList", details(recs)), b.rewards.extra(kid, null));
    }

    /** E24 POST /taskManger/taskDetail {taskId, recordId, currentDay}. */
    Object taskDetail(StubServer.Call c) {
        String recordId = str(c.p, "recordId");
        JsonObject rec = recordId == null || recordId.equals("0") ? null : b.records.get(recordId);
        if (rec != null) {
            b.child(c.session, s(rec, "userId"));
            return detail(rec);
        }
        JsonObject task = task(c, str(c.p, "taskId"));
        LocalDate d = J.day(str(c.p, "currentDay"));
        List<JsonObject> recs = recordsOf(s(task, "taskId"));
        rec = recordOn(s(task, "taskId"), d == null ? today() : d);
        if (rec == null) for (JsonObject r : recs) if (!day(r).isBefore(today())) { rec = r; break; }
        if (rec == null && !recs.isEmpty()) rec = recs.get(recs.size() - 1);
        return detail(task, rec);
    }

    private Instant[] range(StubServer.Call c) {
        Instant from = parseTime(str(c.p, "startDate")), to = parseTime(str(c.p, "endDate"));
        if (from == null || to == null) throw fail("startDate and endDate are required");
        return new Instant[]{from, to};
    }

    private List<JsonObject> inRange(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "childUserId"), str(c.p, "userId"));
        Instant[] r = range(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : recordsOfChild(kid)) {
            Instant t = parseTime(s(rec, "planExecuteStartTime"));
            if (!t.isBefore(r[0]) && !t.isAfter(r[1])) out.add(rec);
        }
        return out;
    }

    /** E21 POST /taskManger/planCalendar/task {startDate, endDate, childUserId}. */
    Object calendarTasks(StubServer.Call c) { return o("taskList", details(inRange(c))); }

    /** E22 POST /taskManger/planCalendar/taskday: the days (local midnight, in UTC text) that have missions. */
    Object calendarDays(StubServer.Call c) {
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject r : inRange(c)) days.add(fmt(startOf(day(r))));
        return o("taskDates", new ArrayList<>(days));
    }

    /** E23 POST /taskManger/deleteTask {delType "task_once" | "ALLLATER", taskId, startDate}. */
    Object delete(StubServer.Call c) {
        JsonObject task = task(c, str(c.p, "taskId"));
        String taskId = s(task, "taskId");
        LocalDate d = J.day(str(c.p, "startDate"));
        List<JsonObject> recs = recordsOf(taskId);
        if ("ALLLATER".equalsIgnoreCase(str(c.p, "delType"))) {
            for (JsonObject r : recs) if (d == null || !day(r).isBefore(d)) b.records.remove(s(r, "recordId"));
            if (d != null) put(task, "planEndDay", fmt(startOf(d.minusDays(1))));
        } else {
            JsonObject r = d == null ? null : recordOn(taskId, d);
            if (r == null && recs.size() > 1) throw fail("No occurrence of this mission on that day");
            if (r == null && recs.size() == 1) r = recs.get(0);
            if (r != null) b.records.remove(s(r, "recordId"));
        }
        if (recordsOf(taskId).isEmpty()) b.tasks.remove(taskId);
        return null;
    }

    /** E30 POST /taskManger/updateTask {planStartTime, planEndTime, startDate, taskVo, type}. */
    Object update(StubServer.Call c) {
        JsonObject vo = obj(c.p, "taskVo") != null ? obj(c.p, "taskVo") : obj(c.p, "task");
        if (vo == null) throw fail("taskVo is required");
        JsonObject task = task(c, first(vo, "taskId", "id"));
        String taskId = s(task, "taskId");
        if (str(vo, "taskName") == null) throw fail("Please enter a mission name");
        String recordId = str(vo, "recordId");
        JsonObject rec = recordId == null || recordId.equals("0") ? null : b.records.get(recordId);
        LocalDate d = rec != null ? day(rec) : J.day(first(c.p, "startDate", "planStartTime"));
        if (d == null) d = today();
        String newStart = first(c.p, "planStartTime");
        if (newStart == null) newStart = str(vo, "planStartTime");
        String newEnd = first(c.p, "planEndTime");
        if (newEnd == null) newEnd = str(vo, "planEndTime");
        List<JsonObject> recs = recordsOf(taskId);
        boolean allLater = "allLater".equalsIgnoreCase(str(c.p, "type"));
        if (allLater || isOnce(task) || recs.size() <= 1) {
            copy(vo, task, EDIT_FIELDS);
            if (newStart != null) put(task, "planStartTime", newStart);
            if (newEnd != null) put(task, "planEndTime", newEnd);
            copy(vo, task, "taskCycleConf", "planEndDay");
            LocalDate from = d;
            if (!allLater) {
                Instant st = parseTime(newStart);
                if (st != null) from = st.atZone(ZONE).toLocalDate();
                put(task, "planStartDay", s(task, "planStartTime"));
            }
            LocalDate cutoff = from.isBefore(d) ? from : d;
            for (JsonObject r : recs)
                if (!day(r).isBefore(cutoff) && "unstart".equals(s(r, "taskStatus"))) b.records.remove(s(r, "recordId"));
            generate(task, from, lastDay(task, from));
            rec = recordOn(taskId, from);
            if (rec == null) rec = recordOn(taskId, d);
            if (rec == null && !recordsOf(taskId).isEmpty()) rec = recordsOf(taskId).get(0);
        } else {
            if (rec == null) rec = recordOn(taskId, d);
            if (rec == null) throw fail("No occurrence of this mission on that day");
            JsonObject over = new JsonObject();
            copy(vo, over, EDIT_FIELDS);
            put(rec, "_overrides", over);
            Instant st = parseTime(newStart), en = parseTime(newEnd);
            if (st != null) {
                LocalTime t = st.atZone(ZONE).toLocalTime();
                Instant s0 = day(rec).atTime(t).atZone(ZONE).toInstant();
                Instant e0 = en != null && en.isAfter(st) && Duration.between(st, en).toHours() < 24
                        ? s0.plus(Duration.between(st, en)) : s0.plus(Duration.ofMinutes(i(vo, "estimatedTime", 30)));
                put(rec, "planExecuteStartTime", fmt(s0));
                put(rec, "planExecuteEndTime", fmt(e0));
            }
        }
        return detail(task, rec);
    }

    /** E25 POST /taskManger/checkTodayTask {taskStatus, userId}: today's missions already running. */
    Object checkToday(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "userId"));
        List<JsonObject> running = new ArrayList<>();
        for (JsonObject r : recordsOfChild(kid))
            if (day(r).equals(today()) && "progressing".equals(s(r, "taskStatus"))) running.add(r);
        return o("checkTaskList", details(running));
    }

    /** E26 POST /taskManger/getCoreTaskHis {userId}: the child's past missions, newest first, one per name. */
    Object history(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "userId"));
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>(b.tasks.values());
        for (int n = all.size() - 1; n >= 0; n--) {
            JsonObject t = all.get(n);
            if (s(kid, "userId").equals(s(t, "userId"))) byName.putIfAbsent(s(t, "taskName"), detail(t, null));
        }
        return o("coreTaskHis", new ArrayList<>(byName.values()));
    }

    /** E39 POST /taskManger/findTaskVoByUserId {current, size, userId, desireId}: the child's missions. */
    Object childTasks(StubServer.Call c) {
        JsonObject kid = b.child(c.session, str(c.p, "userId"));
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(b.tasks.values());
        for (int n = all.size() - 1; n >= 0; n--) {
            JsonObject t = all.get(n);
            if (!s(kid, "userId").equals(s(t, "userId"))) continue;
            List<JsonObject> recs = recordsOf(s(t, "taskId"));
            JsonObject rec = null;
            for (JsonObject r : recs) if (!day(r).isBefore(today())) { rec = r; break; }
            if (rec == null && !recs.isEmpty()) rec = recs.get(recs.size() - 1);
            out.add(detail(t, rec));
        }
        return page(out, c.p);
    }

    /**
     * E31 POST /taskManger/updateTaskStatus {recordId, status}: unstart/expired/suspend -> progressing,
     * progressing -> suspend, progressing/suspend -> finished (coins, medals and figure experience).
     */
    Object updateStatus(StubServer.Call c) {
        JsonObject rec = record(c, str(c.p, "recordId"));
        String to = first(c.p, "status", "taskStatus", "missionStatus");
        if (to == null) throw fail("status is required");
        String from = status(rec);
        if (to.equals(from)) return new StubServer.Reply(null, null);
        boolean ok = switch (to) {
            case "progressing" -> from.equals("unstart") || from.equals("expired") || from.equals("suspend");
            case "suspend" -> from.equals("progressing");
            case "finished" -> from.equals("progressing") || from.equals("suspend");
            default -> false;
        };
        if (!ok) throw fail("A mission that is " + from + " cannot be set to " + to);
        long now = System.currentTimeMillis();
        if (str(rec, "_runningSince") != null) {
            put(rec, "durationSec", l(rec, "durationSec", 0) + (now - l(rec, "_runningSince", now)) / 1000);
            rec.remove("_runningSince");
        }
        put(rec, "taskStatus", to);
        if (to.equals("progressing")) {
            put(rec, "_runningSince", now);
            if (str(rec, "actualExecuteStartTime") == null) put(rec, "actualExecuteStartTime", fmt(now));
            return new StubServer.Reply(null, null);
        }
        if (to.equals("suspend")) return new StubServer.Reply(null, null);
        put(rec, "actualExecuteEndTime", fmt(now));
        JsonObject task = b.tasks.get(s(rec, "taskId"));
        JsonObject kid = b.users.get(l(rec, "userId", 0));
        long coins = l(b.rules, "coinsPerMission", 10) + Math.round(d(task, "ratingLevel", 0)) * l(b.rules, "coinsPerStar", 2);
        put(rec, "awardScore", Long.toString(coins));
        put(kid, "_coins", l(kid, "_coins", 0) + coins);
        put(kid, "_earned", l(kid, "_earned", 0) + coins);
        b.rewards.logCoins(kid, "ADD", coins, detail(rec));
        List<JsonObject> figures = b.rewards.addFigureExp(kid, l(b.rules, "figureExpPerMission", 10));
        return new StubServer.Reply(new com.google.gson.JsonPrimitive(Long.toString(coins)),
                b.rewards.extraAfterMedals(kid, figures));
    }

    /** E33 POST /taskManger/updateCheckType (MissionListItemBo): ticks an item, or adds one without an id. */
    Object check(StubServer.Call c) {
        String recordId = str(c.p, "recordId");
        JsonObject rec = recordId == null || recordId.equals("0") ? null : b.records.get(recordId);
        if (rec == null && str(c.p, "taskId") != null) {
            LocalDate d = J.day(str(c.p, "currentDay"));
            rec = recordOn(str(c.p, "taskId"), d == null ? today() : d);
        }
        if (rec == null) throw fail("The mission record does not exist");
        b.child(c.session, s(rec, "userId"));
        String checked = yes(c.p, "isChecked") ? "Y" : "N";
        String id = str(c.p, "id");
        JsonObject task = b.tasks.get(s(rec, "taskId"));
        boolean known = false;
        for (String key : LIST_KEYS)
            for (JsonObject def : objs(arr(obj(task, "_lists"), key))) known |= s(def, "id").equals(id);
        for (JsonObject def : objs(arr(rec, "_items"))) known |= s(def, "id").equals(id);
        if (!known) {
            if (str(c.p, "listContent") == null) throw fail("Unknown checklist item");
            String type = str(c.p, "listType");
            if (type == null || !List.of(LIST_KEYS).contains(type)) type = "processingHand";
            id = b.nextId();
            arr(rec, "_items").add(o("id", id, "listContent", s(c.p, "listContent"), "listType", type,
                    "orderBy", 100 + arr(rec, "_items").size(), "delFlag", 0));
        }
        put(obj(rec, "_checks"), id, checked);
        return o("id", id, "isChecked", checked, "recordId", s(rec, "recordId"));
    }

    /** E19 POST /taskrecord/child/evaluation (MissionEvaluateBo): rating, self-score, text and media. */
    Object evaluate(StubServer.Call c) {
        JsonObject rec = record(c, str(c.p, "taskRecordId"));
        if (!finished(rec)) throw fail("Finish the mission before evaluating it");
        put(rec, "childEvaluationDate", str(c.p, "childEvaluationDate") == null ? now() : s(c.p, "childEvaluationDate"));
        if (d(c.p, "childEvaluationRateLevel", 0) > 0)
            put(rec, "childEvaluationRateLevel", Double.toString(d(c.p, "childEvaluationRateLevel", 0)));
        if (d(c.p, "childSelfEvaluationScore", 0) > 0)
            put(rec, "childSelfEvaluationScore", Double.toString(d(c.p, "childSelfEvaluationScore", 0)));
        if (s(c.p, "childEvaluationText") != null) put(rec, "childEvaluationText", s(c.p, "childEvaluationText"));
        JsonArray urls = arr(c.p, "childEvaluationUrls");
        if (urls != null && urls.size() > 0) put(rec, "childEvaluationUrls", urls);
        JsonObject kid = b.users.get(l(rec, "userId", 0));
        return new StubServer.Reply(null, b.rewards.extraAfterMedals(kid, null));
    }

    /** Stub-only (parent app's part): POST /stub/mission/comment {recordId, comment[, score, urls]}. */
    Object stubComment(StubServer.Call c) {
        JsonObject rec = b.records.get(str(c.p, "recordId"));
        if (rec == null) throw fail("The mission record does not exist");
        if (!finished(rec)) throw fail("Only a finished mission can be commented on");
        put(rec, "parentEvaluationText", first(c.p, "comment", "parentEvaluationText"));
        put(rec, "parentEvaluationScore", d(c.p, "score", 5));
        if (arr(c.p, "urls") != null) put(rec, "parentEvaluationUrls", arr(c.p, "urls"));
        JsonObject task = b.tasks.get(s(rec, "taskId"));
        b.addMessage(b.users.get(l(rec, "userId", 0)), "child_dynamics", "New comment from your parent",
                "Your parent commented on \"" + s(task, "taskName") + "\": " + s(rec, "parentEvaluationText"),
                "route://efUpPush/evaluate/detail?taskId=" + s(rec, "taskId") + "&recordId=" + s(rec, "recordId")
                        + "&currentDay=" + s(rec, "planExecuteStartTime"));
        return detail(rec);
    }

    // ---- video recording (E27-E29) ----

    /** E27 POST /videoManager/prepareRecording {taskId, taskRecordId, userId}. */
    Object prepareRecording(StubServer.Call c) {
        JsonObject rec = record(c, str(c.p, "taskRecordId"));
        return o("appId", str(b.rules, "rtcAppId") == null ? "stub-rtc-app" : s(b.rules, "rtcAppId"),
                "agoraToken", b.randomHex(40), "cname", "task-" + s(rec, "recordId"), "uid", 1 + b.rnd.nextInt(1 << 30),
                "resourceId", b.randomHex(24), "taskId", s(rec, "taskId"), "taskRecordId", s(rec, "recordId"),
                "userId", l(rec, "userId", 0));
    }

    /** E28 POST /videoManager/startRecording (VideoRecordConfigBo): answers it with a sid. */
    Object startRecording(StubServer.Call c) {
        record(c, str(c.p, "taskRecordId"));
        JsonObject r = c.p.deepCopy();
        put(r, "sid", b.randomHex(24));
        JsonObject stored = r.deepCopy();
        put(stored, "startTime", now());
        b.recordings.put(s(r, "sid"), stored);
        return r;
    }

    /** E29 POST /videoManager/stopRecording (VideoRecordConfigBo). */
    Object stopRecording(StubServer.Call c) {
        JsonObject r = str(c.p, "sid") == null ? null : b.recordings.get(s(c.p, "sid"));
        if (r != null) put(r, "stopTime", now());
        return null;
    }
}
