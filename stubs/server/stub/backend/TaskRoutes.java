/*
 * Stand-in backend routes for tasks (task batches, their tasks, progress and reports), the
 * cooperative missions (schedules and their comments) and the part-time partners with their photos.
 * Part of the backend stand-in (see BackendStub); state lives in the tables of
 * stubs/data/seed-tasks.json: taskCatalogs, taskStatuses, taskBatches, taskMasters (the tasks of a
 * batch, status 1 open / 2 accepted), taskMissions (a user's accepted task, status 0 unfinished /
 * 1 finished / 2 handed to a partner), taskFeedbacks (progress entries), partners, partnerOrders,
 * schedules and scheduleComments. A partner photo is a picture uploaded through picture/upload
 * (ProductRoutes' "pictures" table: token and imageUrl). Times are in seconds.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public class TaskRoutes {

    private final BackendStub stub;
    private final AtomicInteger ids = new AtomicInteger(9000);

    TaskRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-tasks.json");
        for (JSONObject order : rows("partnerOrders", o -> o.getBooleanValue("placedToday"))) {
            order.put("createAt", now());
        }
        // 任务
        stub.route("mission/catalog/list", call -> BackendStub.ok(stub.table("taskCatalogs")));
        stub.route("mission/batch/list", this::batchList);
        stub.route("mission/list", this::batchTasks);
        stub.route("mission/detail", this::taskDetail);
        stub.route("mission/accept", this::accept);
        stub.route("mission/my/batch/list", this::myBatches);
        stub.route("mission/my/list", this::myTasks);
        stub.route("mission/my/status/list", call -> BackendStub.ok(stub.table("taskStatuses")));
        stub.route("mission/my/detail", this::myDetail);
        stub.route("mission/my/feedback/list", this::feedbacks);
        stub.route("mission/my/feedback/submit", this::submitFeedback);
        stub.route("mission/my/feedback/remove", this::removeFeedback);
        stub.route("mission/my/feedback/finish", this::finish);
        stub.route("mission/formparam/list", this::formParams);
        stub.route("mission/my/partner/list", this::taskPartners);
        stub.route("mission/my/distribute", this::distribute);
        stub.route("mission/my/distribute/batch", this::distributeBatch);
        stub.route("mission/my/partner/joins/list", this::joins);
        stub.route("mission/report/overview/list", this::reportList);
        stub.route("mission/report/overview", this::report);
        stub.route("mission/batch/company/list", this::batchCompanies);
        stub.route("mission/batch/detail/list", this::batchReportTasks);
        stub.route("mission/my/report/overview", this::myReport);
        // 协同任务
        stub.route("schedule/List", this::schedules);
        stub.route("schedule/teamTaskInfo", this::scheduleDetail);
        stub.route("schedule/publish", this::publish);
        stub.route("schedule/delete", this::deleteSchedule);
        stub.route("scheduleDetail/add", this::addComment);
        stub.route("scheduleDetail/delete", this::deleteComment);
        // 兼职销售员
        stub.route("doTeam/list", this::team);
        stub.route("partner/details", this::partnerDetail);
        stub.route("user/partner/uploadphoto", this::uploadPhotos);
        stub.route("user/partner/deletephoto", this::deletePhoto);
        stub.route("files/partner-portrait.png", call -> new BackendStub.Reply(200, "image/png",
                BackendStub.readAll(TaskRoutes.class.getResourceAsStream("/partner-portrait.png"))));
    }

    // ---------------------------------------------------------------- tasks

    private Object batchList(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject p = call.body;
        int catalogId = intOr(p, "catalogId", -1);
        int status = intOr(p, "status", -1);
        List<JSONObject> batches = rows("taskBatches", b -> (catalogId < 0 || b.getIntValue("catalogId") == catalogId)
                && (status < 0 || b.getIntValue("status") == status)
                && !mastersOf(b.getString("id"), user.getString("companyId")).isEmpty());
        JSONArray result = new JSONArray();
        for (JSONObject batch : page(batches, p)) {
            result.add(batchRow(batch, user.getString("companyId"), user.getString("companyName")));
        }
        return BackendStub.ok(result);
    }

    /** The tasks of a batch offered to the user's company, as rows of TaskListModel. */
    private Object batchTasks(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        int status = intOr(call.body, "status", -1);
        List<JSONObject> masters = mastersOf(call.body.getString("batchId"), user.getString("companyId"));
        masters.removeIf(m -> status >= 0 && m.getIntValue("status") != status);
        JSONArray result = new JSONArray();
        for (JSONObject master : page(masters, call.body)) {
            result.add(masterRow(master));
        }
        return BackendStub.ok(result);
    }

    private Object taskDetail(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject master = find("taskMasters", "id", call.body.getString("missionMasterId"));
        if (master == null || !master.getString("companyId").equals(user.getString("companyId"))) {
            return BackendStub.fail(-1, "任务不存在");
        }
        return BackendStub.ok(detail(master, master.getIntValue("status")));
    }

    private Object accept(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject master = find("taskMasters", "id", call.body.getString("missionMasterId"));
        if (master == null || !master.getString("companyId").equals(user.getString("companyId"))) {
            return BackendStub.fail(-1, "任务不存在");
        }
        if (master.getIntValue("status") != 1) {
            return BackendStub.fail(-1, "该任务已被接单");
        }
        JSONObject mission = new JSONObject(new LinkedHashMap<>());
        mission.put("id", "t" + ids.incrementAndGet());
        mission.put("missionMasterId", master.getString("id"));
        mission.put("batchId", master.getIntValue("batchId"));
        mission.put("userId", user.getString("userid"));
        mission.put("status", 0);
        mission.put("createAt", now());
        stub.table("taskMissions").add(mission);
        master.put("status", 2);
        return BackendStub.ok("");
    }

    /** The batches in which the user holds tasks. */
    private Object myBatches(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        String userid = user.getString("userid");
        List<JSONObject> batches = rows("taskBatches",
                b -> !rows("taskMissions", m -> userid.equals(m.getString("userId")) && same(m.get("batchId"), b.get("id"))).isEmpty());
        batches.sort(Comparator.comparingLong((JSONObject b) -> b.getLongValue("createAt")).reversed());
        JSONArray result = new JSONArray();
        for (JSONObject batch : batches) {
            result.add(batchRow(batch, user.getString("companyId"), user.getString("companyName")));
        }
        return BackendStub.ok(result);
    }

    /** The user's tasks of one batch (all batches when the id is empty), by status (-1 or none = any). */
    private Object myTasks(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        String batchId = call.body.getString("batchId");
        int status = intOr(call.body, "status", -1);
        List<JSONObject> missions = rows("taskMissions", m -> userid.equals(m.getString("userId"))
                && (isBlank(batchId) || same(m.get("batchId"), batchId))
                && (status < 0 || m.getIntValue("status") == status));
        missions.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("createAt")).reversed());
        JSONArray result = new JSONArray();
        for (JSONObject mission : missions) {
            result.add(missionRow(mission));
        }
        return BackendStub.ok(result);
    }

    private Object myDetail(BackendStub.Call call) {
        JSONObject mission = visibleMission(call, call.body.getString("missionId"));
        if (mission == null) {
            return BackendStub.fail(-1, "任务不存在");
        }
        return BackendStub.ok(detail(masterOf(mission), mission.getIntValue("status")));
    }

    private Object feedbacks(BackendStub.Call call) {
        JSONObject mission = visibleMission(call, call.body.getString("missionId"));
        if (mission == null) {
            return BackendStub.fail(-1, "任务不存在");
        }
        long before = call.body.getLongValue("lastTimeStamp");
        List<JSONObject> entries = rows("taskFeedbacks", f -> mission.getString("id").equals(f.getString("missionId"))
                && (before <= 0 || f.getLongValue("createAt") < before));
        entries.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("createAt")).thenComparingInt(f -> f.getIntValue("id")));
        return BackendStub.ok(new JSONArray(new ArrayList<>(entries)));
    }

    private Object submitFeedback(BackendStub.Call call) {
        JSONObject mission = visibleMission(call, call.body.getString("missionId"));
        if (mission == null) {
            return BackendStub.fail(-1, "任务不存在");
        }
        if (mission.getIntValue("status") != 0) {
            return BackendStub.fail(-1, mission.getIntValue("status") == 1 ? "任务已完成" : "任务已派发");
        }
        JSONArray params = call.body.getJSONArray("params");
        JSONArray fields = new JSONArray();
        if (params != null) {
            fields.addAll(params);
        }
        for (Object row : masterOf(mission).getJSONArray("formParams")) {
            JSONObject form = (JSONObject) row;
            if (form.getIntValue("required") == 1 && fields.stream().noneMatch(f ->
                    form.getString("paramCode").equals(((JSONObject) f).getString("paramCode"))
                            && !isBlank(((JSONObject) f).getString("paramValue")))) {
                return BackendStub.fail(-1, form.getString("paramName") + "为必填项");
            }
        }
        if (!isBlank(call.body.getString("content"))) {
            fields.add(field("content", "进度说明", "Txt", call.body.getString("content")));
        }
        if (!isBlank(call.body.getString("pictures"))) {
            fields.add(field("pictures", "图片", "Image", call.body.getString("pictures")));
        }
        JSONObject feedback = new JSONObject(new LinkedHashMap<>());
        feedback.put("id", ids.incrementAndGet());
        feedback.put("missionId", mission.getString("id"));
        feedback.put("createAt", now());
        feedback.put("fieldinfos", fields);
        stub.table("taskFeedbacks").add(feedback);
        return BackendStub.ok("");
    }

    /** Removes one progress entry, named by its id, of a task that is not finished. */
    private Object removeFeedback(BackendStub.Call call) {
        JSONObject feedback = find("taskFeedbacks", "id", call.body.getString("id"));
        JSONObject mission = feedback == null ? null : visibleMission(call, feedback.getString("missionId"));
        if (mission == null) {
            return BackendStub.fail(-1, "进度不存在");
        }
        if (mission.getIntValue("status") == 1) {
            return BackendStub.fail(-1, "任务已完成，不能删除进度");
        }
        stub.table("taskFeedbacks").remove(feedback);
        return BackendStub.ok("");
    }

    /** Finishes the user's own task once it has the progress entries its task asks for. */
    private Object finish(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject mission = find("taskMissions", "id", call.body.getString("missionId"));
        if (mission == null || !userid.equals(mission.getString("userId"))) {
            return BackendStub.fail(-1, "任务不存在");
        }
        if (mission.getIntValue("status") != 0) {
            return BackendStub.fail(-1, mission.getIntValue("status") == 1 ? "任务已完成" : "任务已派发");
        }
        int required = masterOf(mission).getIntValue("requireMissions");
        if (rows("taskFeedbacks", f -> mission.getString("id").equals(f.getString("missionId"))).size() < required) {
            return BackendStub.fail(-1, String.format("至少需要添加%1$s个任务进度！", required));
        }
        mission.put("status", 1);
        return BackendStub.ok("");
    }

    private Object formParams(BackendStub.Call call) {
        stub.user(call);
        JSONObject master = find("taskMasters", "id", call.body.getString("missionMasterId"));
        if (master == null) {
            return BackendStub.fail(-1, "任务不存在");
        }
        return BackendStub.ok(JSON.parseArray(master.getJSONArray("formParams").toJSONString()));
    }

    /** The user's partners, to hand a task (missionId) or tasks of a batch (batchId) to. */
    private Object taskPartners(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONArray result = new JSONArray();
        for (JSONObject partner : rows("partners", p -> userid.equals(p.getString("bossId")))) {
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("partnerId", partner.getString("id"));
            row.put("partnerName", partner.getString("name"));
            row.put("partnerPortrait", portrait(partner));
            result.add(row);
        }
        return BackendStub.ok(result);
    }

    private Object distribute(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONArray partnerIds = call.body.getJSONArray("partnerIds");
        if (partnerIds == null || partnerIds.size() != 1) {
            return BackendStub.fail(-1, "请选择一个兼职人员进行派发");
        }
        String refused = refusal(userid, partnerIds.getString(0), call.body.getString("missionId"));
        if (refused != null) {
            return BackendStub.fail(-1, refused);
        }
        handOver(userid, partnerIds.getString(0), call.body.getString("missionId"));
        return BackendStub.ok("");
    }

    private Object distributeBatch(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONArray missionIds = call.body.getJSONArray("missionIds");
        if (missionIds == null || missionIds.isEmpty()) {
            return BackendStub.fail(-1, "请先选择需要派发的任务");
        }
        String partnerId = call.body.getString("partnerId");
        for (Object missionId : missionIds) {
            String refused = refusal(userid, partnerId, (String) missionId);
            if (refused != null) {
                return BackendStub.fail(-1, refused);
            }
        }
        for (Object missionId : missionIds) {
            handOver(userid, partnerId, (String) missionId);
        }
        return BackendStub.ok("");
    }

    /** Why the user can't hand this task to this partner, or null when it can. */
    private String refusal(String userid, String partnerId, String missionId) {
        JSONObject mission = find("taskMissions", "id", missionId);
        if (mission == null || !userid.equals(mission.getString("userId")) || mission.getIntValue("status") != 0) {
            return "该任务不能派发";
        }
        JSONObject partner = find("partners", "id", partnerId);
        if (partner == null || !userid.equals(partner.getString("bossId"))) {
            return "兼职销售员不存在";
        }
        return null;
    }

    /** The partner gets a task of their own for the same batch task; the user's task is marked handed over. */
    private void handOver(String userid, String partnerId, String missionId) {
        JSONObject mission = find("taskMissions", "id", missionId);
        JSONObject copy = new JSONObject(new LinkedHashMap<>());
        copy.put("id", "t" + ids.incrementAndGet());
        copy.put("missionMasterId", mission.getString("missionMasterId"));
        copy.put("batchId", mission.getIntValue("batchId"));
        copy.put("userId", partnerId);
        copy.put("distributorId", userid);
        copy.put("status", 0);
        copy.put("createAt", now());
        stub.table("taskMissions").add(copy);
        mission.put("status", 2);
    }

    /** The tasks the user handed to partners, by the partners' status. */
    private Object joins(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        int status = intOr(call.body, "status", -1);
        List<JSONObject> missions = rows("taskMissions", m -> userid.equals(m.getString("distributorId"))
                && (status < 0 || m.getIntValue("status") == status));
        JSONArray result = new JSONArray();
        for (JSONObject mission : page(missions, call.body)) {
            result.add(missionRow(mission));
        }
        return BackendStub.ok(result);
    }

    // ---------------------------------------------------------------- reports

    /** Each batch of the company with its completion, filtered by name and ordered by orderBy (+id, -tar). */
    private Object reportList(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        String companyId = isBlank(call.body.getString("companyId")) ? user.getString("companyId") : call.body.getString("companyId");
        String keyword = call.body.getString("keyword");
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject batch : rows("taskBatches", b -> isBlank(keyword) || b.getString("batchName").contains(keyword))) {
            List<JSONObject> masters = mastersOf(batch.getString("id"), companyId);
            if (!masters.isEmpty()) {
                JSONObject row = stats(masters);
                row.put("batchId", batch.getIntValue("id"));
                row.put("batchName", batch.getString("batchName"));
                result.add(row);
            }
        }
        Comparator<JSONObject> order = Comparator.comparingInt(r -> r.getIntValue("batchId"));
        if ("-tar".equals(call.body.getString("orderBy"))) {
            order = Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("rate")).reversed();
        }
        result.sort(order);
        result.forEach(r -> r.remove("rate"));
        return BackendStub.ok(new JSONArray(new ArrayList<>(result)));
    }

    /** The completion of a batch (all batches when empty) for one company. */
    private Object report(BackendStub.Call call) {
        stub.user(call);
        String batchId = call.body.getString("batchId");
        JSONObject summary = stats(mastersOf(batchId, call.body.getString("companyId")));
        summary.remove("rate");
        summary.put("batchName", batchName(batchId));
        return BackendStub.ok(summary);
    }

    /** The companies that take part in a batch, one row each. */
    private Object batchCompanies(BackendStub.Call call) {
        stub.user(call);
        String batchId = call.body.getString("batchId");
        Map<String, JSONObject> companies = new LinkedHashMap<>();
        for (JSONObject master : mastersOf(batchId, null)) {
            JSONObject batch = find("taskBatches", "id", master.getString("batchId"));
            companies.computeIfAbsent(master.getString("companyId"), id -> batchRow(batch, id, master.getString("companyName")));
        }
        return BackendStub.ok(new JSONArray(new ArrayList<>(companies.values())));
    }

    /** The tasks of a batch for one company: who took each one and how far it is. */
    private Object batchReportTasks(BackendStub.Call call) {
        stub.user(call);
        JSONArray result = new JSONArray();
        for (JSONObject master : mastersOf(call.body.getString("batchId"), call.body.getString("companyId"))) {
            List<JSONObject> taken = rows("taskMissions", m -> master.getString("id").equals(m.getString("missionMasterId"))
                    && m.getString("distributorId") == null);
            result.add(taken.isEmpty() ? masterRow(master) : missionRow(taken.get(0)));
        }
        return BackendStub.ok(result);
    }

    /** The completion of the user's own tasks of a batch (all when empty) taken between two dates. */
    private Object myReport(BackendStub.Call call) throws ParseException {
        String userid = stub.user(call).getString("userid");
        String batchId = call.body.getString("batchId");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long from = isBlank(call.body.getString("startDate")) ? 0 : format.parse(call.body.getString("startDate")).getTime() / 1000;
        long to = isBlank(call.body.getString("endDate")) ? Long.MAX_VALUE : format.parse(call.body.getString("endDate")).getTime() / 1000 + 86400;
        List<JSONObject> missions = rows("taskMissions", m -> userid.equals(m.getString("userId"))
                && (isBlank(batchId) || same(m.get("batchId"), batchId))
                && m.getLongValue("createAt") >= from && m.getLongValue("createAt") < to);
        int finished = (int) missions.stream().filter(m -> m.getIntValue("status") == 1).count();
        JSONObject summary = new JSONObject(new LinkedHashMap<>());
        summary.put("batchName", batchName(batchId));
        summary.put("tar", percent(finished, missions.size()));
        summary.put("finishNum", finished);
        summary.put("unfinishNum", missions.size() - finished);
        summary.put("acceptedNum", missions.size());
        summary.put("unacceptNum", 0);
        return BackendStub.ok(summary);
    }

    /** Counts of a set of batch tasks: accepted or not, and finished (some task taken from it is finished). */
    private JSONObject stats(List<JSONObject> masters) {
        int accepted = 0;
        int finished = 0;
        for (JSONObject master : masters) {
            if (master.getIntValue("status") == 2) {
                accepted++;
            }
            if (!rows("taskMissions", m -> master.getString("id").equals(m.getString("missionMasterId"))
                    && m.getIntValue("status") == 1).isEmpty()) {
                finished++;
            }
        }
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("tar", percent(finished, masters.size()));
        row.put("rate", masters.isEmpty() ? 0 : finished * 1.0 / masters.size());
        row.put("finishNum", finished);
        row.put("unfinishNum", accepted - finished);
        row.put("acceptedNum", accepted);
        row.put("unacceptNum", masters.size() - accepted);
        return row;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole));
    }

    // ---------------------------------------------------------------- task helpers

    private List<JSONObject> mastersOf(String batchId, String companyId) {
        List<JSONObject> masters = rows("taskMasters", m -> (isBlank(batchId) || same(m.get("batchId"), batchId))
                && (companyId == null || companyId.equals(m.getString("companyId"))));
        masters.sort(Comparator.comparing(m -> m.getString("id")));
        return masters;
    }

    private JSONObject masterOf(JSONObject mission) {
        return find("taskMasters", "id", mission.getString("missionMasterId"));
    }

    /** A task the user holds or handed to a partner; null when there is none such. */
    private JSONObject visibleMission(BackendStub.Call call, String missionId) {
        String userid = stub.user(call).getString("userid");
        JSONObject mission = find("taskMissions", "id", missionId);
        return mission != null && (userid.equals(mission.getString("userId")) || userid.equals(mission.getString("distributorId")))
                ? mission : null;
    }

    private JSONObject batchRow(JSONObject batch, String companyId, String companyName) {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("id", batch.getIntValue("id"));
        row.put("batchName", batch.getString("batchName"));
        row.put("catalogName", catalogName(batch));
        row.put("companyId", companyId);
        row.put("companyName", companyName);
        row.put("endTime", batch.getLongValue("endTime"));
        return row;
    }

    private String catalogName(JSONObject batch) {
        JSONObject catalog = find("taskCatalogs", "id", batch.getString("catalogId"));
        return catalog == null ? "" : catalog.getString("name");
    }

    private String batchName(String batchId) {
        JSONObject batch = isBlank(batchId) ? null : find("taskBatches", "id", batchId);
        return batch == null ? "全部批次" : batch.getString("batchName");
    }

    /** A batch task as a row of TaskListModel; its id is the batch task's id. */
    private JSONObject masterRow(JSONObject master) {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("id", master.getString("id"));
        row.put("missionMasterId", master.getString("id"));
        row.put("missionMasterName", master.getString("name"));
        row.put("name", master.getString("name"));
        row.put("status", master.getIntValue("status"));
        row.put("statusName", master.getIntValue("status") == 1 ? "待接单" : "已接单");
        row.put("catalogName", catalogName(find("taskBatches", "id", master.getString("batchId"))));
        row.put("companyName", master.getString("companyName"));
        row.put("userName", "");
        row.put("createAt", master.getLongValue("createAt"));
        return row;
    }

    /** A user's task as a row of TaskListModel; its id is the task's id. */
    private JSONObject missionRow(JSONObject mission) {
        JSONObject master = masterOf(mission);
        JSONObject row = masterRow(master);
        row.put("id", mission.getString("id"));
        row.put("status", mission.getIntValue("status"));
        JSONObject status = find("taskStatuses", "status", mission.getString("status"));
        row.put("statusName", status == null ? "" : status.getString("name"));
        row.put("userName", personName(mission.getString("userId")));
        row.put("createAt", mission.getLongValue("createAt"));
        return row;
    }

    private JSONObject detail(JSONObject master, int status) {
        JSONObject detail = new JSONObject(new LinkedHashMap<>());
        detail.put("batchName", batchName(master.getString("batchId")));
        detail.put("catalogName", catalogName(find("taskBatches", "id", master.getString("batchId"))));
        detail.put("status", status);
        detail.put("inputType", master.getIntValue("inputType"));
        detail.put("content", master.getString("content"));
        detail.put("smsContent", master.getString("smsContent"));
        detail.put("requireMissions", master.getIntValue("requireMissions"));
        detail.put("masterFieldinfos", master.getJSONArray("masterFieldinfos"));
        detail.put("products", master.getJSONArray("products"));
        return detail;
    }

    private static JSONObject field(String code, String name, String type, String value) {
        JSONObject field = new JSONObject(new LinkedHashMap<>());
        field.put("paramCode", code);
        field.put("paramName", name);
        field.put("paramType", type);
        field.put("paramValue", value);
        return field;
    }

    // ---------------------------------------------------------------- cooperative missions

    /** The creator sees a schedule always; its executors once it is published. */
    private static boolean visible(JSONObject schedule, String userid) {
        return userid.equals(schedule.getString("userId"))
                || (schedule.getJSONArray("users").contains(userid) && !"0".equals(schedule.getString("status")));
    }

    /** type 0 = received, 1 = sent, none = both; status 0 unpublished, 1 unfinished, 2 finished, none = any. */
    private Object schedules(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        Integer type = call.body.getInteger("type");
        Integer status = call.body.getInteger("status");
        String keyword = call.body.getString("keyword");
        List<JSONObject> schedules = rows("schedules", s -> s.getString("fatherId") == null && visible(s, userid)
                && (type == null || (type == 1) == userid.equals(s.getString("userId")))
                && (status == null || String.valueOf(status).equals(s.getString("status")))
                && (isBlank(keyword) || s.getString("title").contains(keyword) || s.getString("remark").contains(keyword)));
        JSONArray result = new JSONArray();
        for (JSONObject schedule : page(schedules, call.body)) {
            JSONObject creator = person(schedule.getString("userId"));
            JSONObject bean = new JSONObject(new LinkedHashMap<>());
            bean.put("id", schedule.getString("id"));
            bean.put("title", schedule.getString("title"));
            bean.put("remark", schedule.getString("remark"));
            bean.put("status", schedule.getString("status"));
            bean.put("schTime", schedule.getIntValue("schTime"));
            bean.put("createAt", schedule.getIntValue("createAt"));
            bean.put("lastUpdate", schedule.getLongValue("createAt"));
            bean.put("userId", schedule.getString("userId"));
            bean.put("uName", creator.getString("name"));
            bean.put("uPortrait", creator.getString("portrait"));
            bean.put("users", schedule.getJSONArray("users").toJSONString());
            bean.put("receiveStatus", schedule.getJSONArray("receivedBy").contains(userid) ? "1" : "0");
            bean.put("childSchedule", children(schedule).size());
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("schedule", bean);
            row.put("usersList", people(schedule.getJSONArray("users")));
            row.put("receiveUserList", people(schedule.getJSONArray("receivedBy")));
            result.add(row);
        }
        return BackendStub.ok(result);
    }

    private Object scheduleDetail(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject schedule = find("schedules", "id", call.body.getString("id"));
        if (schedule == null || !visible(schedule, userid)) {
            return BackendStub.fail(-1, "任务不存在");
        }
        JSONObject bean = new JSONObject(new LinkedHashMap<>());
        bean.put("id", schedule.getString("id"));
        bean.put("title", schedule.getString("title"));
        bean.put("remark", schedule.getString("remark"));
        bean.put("status", schedule.getString("status"));
        bean.put("schTime", schedule.getIntValue("schTime"));
        bean.put("userId", schedule.getString("userId"));
        JSONArray childList = new JSONArray();
        for (JSONObject child : children(schedule)) {
            JSONObject childBean = new JSONObject(new LinkedHashMap<>());
            childBean.put("id", child.getString("id"));
            childBean.put("remark", child.getString("remark"));
            childBean.put("schTime", child.getIntValue("schTime"));
            childBean.put("users", child.getJSONArray("users").toJSONString());
            childBean.put("complateStatus", child.getJSONArray("complated").toJSONString());
            JSONObject row = new JSONObject();
            row.put("childSchedule", childBean);
            childList.add(row);
        }
        List<JSONObject> comments = rows("scheduleComments", c -> schedule.getString("id").equals(c.getString("scheduleId")));
        comments.sort(Comparator.comparingLong(c -> c.getLongValue("createAt")));
        JSONArray commentList = new JSONArray();
        for (JSONObject comment : comments) {
            JSONObject author = person(comment.getString("userId"));
            JSONObject row = new JSONObject(new LinkedHashMap<>(comment));
            row.remove("scheduleId");
            row.put("uName", author.getString("name"));
            row.put("uPortrait", author.getString("portrait"));
            commentList.add(row);
        }
        JSONObject result = new JSONObject(new LinkedHashMap<>());
        result.put("schedule", bean);
        result.put("usersList", people(schedule.getJSONArray("users")));
        result.put("receiveUserList", people(schedule.getJSONArray("receivedBy")));
        result.put("childScheduleList", childList);
        result.put("scheduleDetailList", commentList);
        return BackendStub.ok(result);
    }

    private Object publish(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject schedule = find("schedules", "id", call.body.getString("id"));
        if (schedule == null || !userid.equals(schedule.getString("userId"))) {
            return BackendStub.fail(-1, "只能发布自己发出的任务");
        }
        if (!"0".equals(schedule.getString("status"))) {
            return BackendStub.fail(-1, "任务已发布");
        }
        schedule.put("status", "1");
        return BackendStub.ok("");
    }

    /** The app's 完成任务 (schedule/delete): the mission stays, finished (status 2). */
    private Object deleteSchedule(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject schedule = find("schedules", "id", call.body.getString("id"));
        if (schedule == null || !userid.equals(schedule.getString("userId"))) {
            return BackendStub.fail(-1, "只能删除自己发出的任务");
        }
        schedule.put("status", "2");
        return BackendStub.ok("");
    }

    private Object addComment(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONObject schedule = find("schedules", "id", call.body.getString("scheduleId"));
        if (schedule == null || !visible(schedule, userid)) {
            return BackendStub.fail(-1, "任务不存在");
        }
        if (isBlank(call.body.getString("content")) || call.body.getString("content").trim().isEmpty()) {
            return BackendStub.fail(-1, "评论不能为空");
        }
        JSONObject comment = new JSONObject(new LinkedHashMap<>());
        comment.put("id", "c" + ids.incrementAndGet());
        comment.put("scheduleId", schedule.getString("id"));
        comment.put("userId", userid);
        comment.put("content", call.body.getString("content"));
        comment.put("createAt", now());
        stub.table("scheduleComments").add(comment);
        return BackendStub.ok("");
    }

    private Object deleteComment(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        String scheduleId = call.body.getString("scheduleId");
        JSONObject comment = find("scheduleComments", "id", call.body.getString("id"));
        if (comment == null || !comment.getString("scheduleId").equals(scheduleId)) {
            return BackendStub.fail(-1, "评论不存在");
        }
        if (!userid.equals(comment.getString("userId"))) {
            return BackendStub.fail(-1, "只能删除自己的评论");
        }
        stub.table("scheduleComments").remove(comment);
        return BackendStub.ok("");
    }

    private List<JSONObject> children(JSONObject schedule) {
        List<JSONObject> children = rows("schedules", s -> schedule.getString("id").equals(s.getString("fatherId")));
        children.sort(Comparator.comparingLong(s -> s.getLongValue("createAt")));
        return children;
    }

    private JSONArray people(JSONArray ids) {
        JSONArray people = new JSONArray();
        for (Object id : ids) {
            JSONObject person = person((String) id);
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("id", id);
            row.put("userid", id);
            row.put("name", person.getString("name"));
            row.put("portrait", portrait(person));
            people.add(row);
        }
        return people;
    }

    /** A staff user (users) or a partner (partners) by id; an empty one when neither has it. */
    private JSONObject person(String id) {
        JSONObject person = stub.accounts.findUser("userid", id);
        if (person == null) {
            person = find("partners", "id", id);
        }
        return person == null ? new JSONObject() : person;
    }

    /** A portrait as the app loads it: a seeded path under the stand-in (files/...) becomes its URL. */
    private String portrait(JSONObject person) {
        return stub.fileUrl(person.getString("portrait"));
    }

    private String personName(String id) {
        return person(id).getString("name");
    }

    // ---------------------------------------------------------------- partners

    private Object team(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        JSONArray result = new JSONArray();
        for (JSONObject partner : rows("partners", p -> userid.equals(p.getString("bossId")))) {
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("id", partner.getString("id"));
            row.put("name", partner.getString("name"));
            row.put("portrait", portrait(partner));
            row.put("sumMoney", income(partner.getString("id"), Calendar.MONTH).getDoubleValue("sumPrice"));
            result.add(row);
        }
        return BackendStub.ok(result);
    }

    private Object partnerDetail(BackendStub.Call call) {
        JSONObject partner = photoOwner(stub.user(call), call.body.getString("partnerId"));
        if (partner == null) {
            return BackendStub.fail(-1, "兼职销售员不存在");
        }
        String id = call.body.getString("partnerId");
        JSONObject user = new JSONObject(new LinkedHashMap<>());
        user.put("id", id);
        user.put("userid", id);
        user.put("name", partner.getString("name"));
        user.put("phone", partner.getString("phone"));
        user.put("portrait", portrait(partner));
        user.put("createAt", partner.getLongValue("createAt"));
        user.put("photoUrls", partner.getJSONArray("photoUrls"));
        List<JSONObject> orders = rows("partnerOrders", o -> id.equals(o.getString("partnerId")));
        orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createAt")).reversed());
        JSONArray orderList = new JSONArray();
        for (JSONObject order : orders) {
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("sn", order.getLongValue("sn"));
            row.put("createAt", order.getLongValue("createAt"));
            row.put("sumPrice", order.getDoubleValue("sumPrice"));
            row.put("sumCommission", order.getDoubleValue("sumCommission"));
            row.put("userId", id);
            orderList.add(row);
        }
        JSONObject result = new JSONObject(new LinkedHashMap<>());
        result.put("user", user);
        result.put("dayIncome", income(id, Calendar.DAY_OF_MONTH));
        result.put("weekIncome", income(id, Calendar.WEEK_OF_YEAR));
        result.put("monthIncome", income(id, Calendar.MONTH));
        result.put("salesOrderList", orderList);
        return BackendStub.ok(result);
    }

    /** Sums of a partner's orders since the start of today, this week (Monday) or this month. */
    private JSONObject income(String partnerId, int period) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (period == Calendar.WEEK_OF_YEAR) {
            start.setFirstDayOfWeek(Calendar.MONDAY);
            start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (start.getTimeInMillis() > System.currentTimeMillis()) {
                start.add(Calendar.DAY_OF_MONTH, -7);
            }
        } else if (period == Calendar.MONTH) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        long from = start.getTimeInMillis() / 1000;
        double price = 0;
        double commission = 0;
        for (JSONObject order : rows("partnerOrders", o -> partnerId.equals(o.getString("partnerId")) && o.getLongValue("createAt") >= from)) {
            price += order.getDoubleValue("sumPrice");
            commission += order.getDoubleValue("sumCommission");
        }
        JSONObject sums = new JSONObject(new LinkedHashMap<>());
        sums.put("sumPrice", price);
        sums.put("sumCommission", commission);
        sums.put("user_id", partnerId);
        return sums;
    }

    /** The user's own record (its id) or one of the user's partners; null otherwise. */
    private JSONObject photoOwner(JSONObject user, String id) {
        if (user.getString("userid").equals(id)) {
            return user;
        }
        JSONObject partner = find("partners", "id", id);
        return partner != null && user.getString("userid").equals(partner.getString("bossId")) ? partner : null;
    }

    /** Adds uploaded pictures (by their tokens) to the partner's photos, five at most. */
    private Object uploadPhotos(BackendStub.Call call) {
        JSONObject owner = photoOwner(stub.user(call), call.body.getString("partnerId"));
        if (owner == null) {
            return BackendStub.fail(-1, "兼职销售员不存在");
        }
        JSONArray photos = owner.getJSONArray("photoUrls");
        if (photos == null) {
            photos = new JSONArray();
            owner.put("photoUrls", photos);
        }
        JSONArray tokens = call.body.getJSONArray("pictureTokens");
        List<String> urls = new ArrayList<>();
        for (Object token : tokens == null ? new JSONArray() : tokens) {
            JSONObject picture = find("pictures", "token", token);
            if (picture == null) {
                return BackendStub.fail(-1, "图片不存在");
            }
            urls.add(picture.getString("imageUrl"));
        }
        if (urls.isEmpty() || photos.size() + urls.size() > 5) {
            return BackendStub.fail(-1, "最多上传5张图片");
        }
        photos.addAll(urls);
        JSONObject result = new JSONObject();
        result.put("photoUrls", photos);
        JSONObject reply = BackendStub.ok(result);
        reply.put("message", "success");
        return reply;
    }

    private Object deletePhoto(BackendStub.Call call) {
        String id = call.body.getString("partnerId");
        JSONObject owner = photoOwner(stub.user(call), id);
        if (owner == null) {
            return BackendStub.fail(-1, "兼职销售员不存在");
        }
        JSONArray photos = owner.getJSONArray("photoUrls");
        if (photos == null || !photos.remove(call.body.getString("picPath"))) {
            return BackendStub.fail(-1, "图片不存在");
        }
        JSONObject result = new JSONObject();
        result.put("partnerId", id);
        result.put("photoUrls", photos);
        JSONObject reply = BackendStub.ok(result);
        reply.put("message", "success");
        return reply;
    }

    // ---------------------------------------------------------------- shared helpers

    private List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table(table)) {
            if (filter.test((JSONObject) row)) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    private JSONObject find(String table, String key, Object value) {
        return stub.find(table, key, value);
    }

    /** Newest first, before lastTimeStamp (when above 0), at most offset rows (when above 0). */
    private static List<JSONObject> page(List<JSONObject> rows, JSONObject params) {
        long before = params.getLongValue("lastTimeStamp");
        int size = params.getIntValue("offset");
        List<JSONObject> page = new ArrayList<>();
        rows.stream().filter(r -> before <= 0 || r.getLongValue("createAt") < before)
                .sorted(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createAt")).reversed())
                .limit(size > 0 ? size : Long.MAX_VALUE)
                .forEach(page::add);
        return page;
    }

    private static int intOr(JSONObject params, String key, int absent) {
        Integer value = params.getInteger(key);
        return value == null ? absent : value;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }

    private static boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
