/*
 * Stand-in backend routes for live training, courses, exams and store guides (api Live, Exam, Guide).
 * Part of the backend stand-in (see BackendStub); state lives in the tables of stubs/data/seed-live.json:
 * liveRooms (status 0 not started / 1 live / 2 ended), liveContents (a room's messages: text, voice,
 * image), liveMaterials (a room's image materials; an image message adds one), liveRewards and livePays
 * (payments asked for, never paid here), examCourses, examComments, examPapers (questions with their
 * standardAnswers and score), examRecords (a user's answers to a paper, marked on commit from the
 * standard answers), guideTemplates and guideFeedbacks.
 * Times are in seconds; a negative seeded time means that many seconds before the stand-in started.
 * Lists are newest first: lastTimeStamp > 0 gives the rows older than it, offset is the page size.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Registers every live, exam and guide route on the shared BackendStub in its constructor. Before
 * that, the constructor turns negative seeded createAt values into absolute seconds, so that
 * pageOf can sort and page them newest first. Each handler reads call.body, gets the signed-in
 * user through stub.user, and reads or changes rows of the shared tables in place. The exam routes
 * depend on call order: start adds an open record, commitPaper marks the user's latest open record
 * for that paper, and answerDetail and answers read only committed records.
 */
public class LiveRoutes {

    private final BackendStub stub;

    LiveRoutes(BackendStub stub) {
        this.stub = stub;
        stub.seed("/seed-live.json");
        long now = now();
        for (String table : new String[]{"liveRooms", "liveContents", "liveMaterials", "examCourses", "examComments",
                "examPapers", "guideTemplates", "guideFeedbacks"}) {
            for (Object row : stub.table(table)) {
                if (((JSONObject) row).getLongValue("createAt") < 0) {
                    ((JSONObject) row).put("createAt", now + ((JSONObject) row).getLongValue("createAt"));
                }
            }
        }
        // 直播
        stub.route("liveshow/room/list", this::rooms);
        stub.route("liveshow/room/image", this::createRoom);
        stub.route("liveshow/room/update", this::updateStatus);
        stub.route("liveshow/room/comment/list", this::contents);
        stub.route("liveshow/room/comment/commit", this::commit);
        stub.route("liveshow/room/material/list", this::materials);
        stub.route("liveshow/room/material/remove", this::removeMaterial);
        stub.route("liveshow/room/reward", this::reward);
        stub.route("alipay/coupon/pay", this::pay);
        // 课程与考试
        stub.route("exam/course/list", call -> page(call, stub.table("examCourses"), c -> true));
        stub.route("exam/course/detail", this::courseDetail);
        stub.route("exam/course/comment/list", call -> page(call, stub.table("examComments"),
                c -> c.getIntValue("courseId") == call.body.getIntValue("courseId")));
        stub.route("exam/course/comment", this::comment);
        stub.route("exam/course/paper/list", call -> page(call, stub.table("examPapers"),
                p -> p.getIntValue("courseId") == call.body.getIntValue("courseId")));
        stub.route("exam/course/paper/detail", this::paperDetail);
        stub.route("exam/course/paper/start", this::start);
        stub.route("exam/course/paper/question/list", this::questions);
        stub.route("exam/course/paper/commit", this::commitPaper);
        stub.route("exam/course/answer/detail", this::answerDetail);
        stub.route("exam/course/paper/answer/list", this::answers);
        // 门店督导
        stub.route("livesupervision/template/list", this::templates);
        stub.route("livesupervision/feedback/list", call -> page(call, stub.table("guideFeedbacks"),
                f -> f.getIntValue("templateId") == call.body.getIntValue("templateId")));
        stub.route("livesupervision/feedback/upload", this::upload);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    JSONObject find(String table, String key, Object value) {
        return stub.find(table, key, value);
    }

    int nextId(String table) {
        int max = 0;
        for (Object row : stub.table(table)) {
            max = Math.max(max, ((JSONObject) row).getIntValue("id"));
        }
        return max + 1;
    }

    /** The rows that pass, newest first, older than lastTimeStamp when that is above 0, at most offset of them. */
    static List<JSONObject> pageOf(BackendStub.Call call, JSONArray table, Predicate<JSONObject> filter) {
        long before = call.body.getLongValue("lastTimeStamp");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table) {
            JSONObject item = (JSONObject) row;
            if (filter.test(item) && (before <= 0 || item.getLongValue("createAt") < before)) {
                rows.add(item);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createAt")).reversed());
        return new ArrayList<>(rows.subList(0, Math.min(call.body.getIntValue("offset"), rows.size())));
    }

    JSONObject page(BackendStub.Call call, JSONArray table, Predicate<JSONObject> filter) {
        stub.user(call);
        return BackendStub.ok(new JSONArray(new ArrayList<>(pageOf(call, table, filter))));
    }

    // ---- 直播间 ----

    /** A room whose end time (yyyy-MM-dd HH:mm:ss) has passed counts as ended. */
    private static void expire(JSONObject room) {
        String end = room.getString("expireTime");
        if (room.getIntValue("status") != 2 && end != null && !end.isEmpty()) {
            try {
                if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() < System.currentTimeMillis()) {
                    room.put("status", 2);
                }
            } catch (ParseException e) {
                // an end time in another form is kept as it is
            }
        }
    }

    private Object rooms(BackendStub.Call call) {
        stub.user(call);
        String salesId = call.body.getString("salesId");
        for (Object room : stub.table("liveRooms")) {
            expire((JSONObject) room);
        }
        return BackendStub.ok(new JSONArray(new ArrayList<>(pageOf(call, stub.table("liveRooms"),
                r -> salesId == null || salesId.isEmpty() || salesId.equals(r.getString("salesId"))))));
    }

    /** A new room of the signed-in user, live from now until its end time. */
    private Object createRoom(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        String title = call.body.getString("title");
        if (title == null || title.trim().isEmpty()) {
            return BackendStub.fail(-1, "请输入主题名称");
        }
        if (call.body.getString("roomImage") == null || call.body.getString("roomImage").isEmpty()) {
            return BackendStub.fail(-1, "请选择直播头像");
        }
        JSONObject room = new JSONObject();
        room.put("id", nextId("liveRooms"));
        room.put("title", title);
        room.put("status", 1);
        room.put("salesId", user.getString("userid"));
        room.put("salesName", user.getString("name"));
        room.put("roomImage", call.body.getString("roomImage"));
        room.put("clicks", 0);
        room.put("expireTime", call.body.getString("expireTime"));
        room.put("createAt", now());
        stub.table("liveRooms").add(room);
        return BackendStub.ok(room);
    }

    /** Only the room's host changes its status. */
    private Object updateStatus(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject room = find("liveRooms", "id", call.body.getIntValue("roomId"));
        if (room == null) {
            return BackendStub.fail(-1, "直播间不存在");
        }
        if (!user.getString("userid").equals(room.getString("salesId"))) {
            return BackendStub.fail(-1, "只有主播可以修改直播状态");
        }
        room.put("status", call.body.getIntValue("status"));
        return BackendStub.ok("");
    }

    private Object contents(BackendStub.Call call) {
        return page(call, stub.table("liveContents"), c -> c.getIntValue("roomId") == call.body.getIntValue("roomId"));
    }

    /** A message to a room that is not ended; an image message also becomes one of the room's materials. */
    private Object commit(BackendStub.Call call) {
        stub.user(call);
        JSONObject room = find("liveRooms", "id", call.body.getIntValue("roomId"));
        if (room == null) {
            return BackendStub.fail(-1, "直播间不存在");
        }
        expire(room);
        if (room.getIntValue("status") == 2) {
            return BackendStub.fail(-1, "直播已结束");
        }
        String content = call.body.getString("content");
        if (content == null || content.isEmpty()) {
            return BackendStub.fail(-1, "内容不能为空");
        }
        JSONObject message = new JSONObject();
        message.put("id", nextId("liveContents"));
        message.put("roomId", room.getIntValue("id"));
        for (String key : new String[]{"userId", "userName", "portrait", "type", "content"}) {
            message.put(key, call.body.getString(key));
        }
        message.put("timeLength", call.body.getIntValue("timeLength"));
        message.put("createAt", now());
        stub.table("liveContents").add(message);
        if ("image".equals(message.getString("type"))) {
            // "https://host/a/b.jpg" -> storageDomain "https://host", fileName "a/b.jpg"
            int slash = content.indexOf('/', content.indexOf("://") + 3);
            JSONObject material = new JSONObject();
            material.put("id", nextId("liveMaterials"));
            material.put("roomId", room.getIntValue("id"));
            material.put("type", "image");
            material.put("storageDomain", slash < 0 ? content : content.substring(0, slash));
            material.put("fileName", slash < 0 ? "" : content.substring(slash + 1));
            material.put("createAt", now());
            stub.table("liveMaterials").add(material);
        }
        return BackendStub.ok(message);
    }

    /** The room's materials of the type, in createAt order ("asc") or newest first. */
    private Object materials(BackendStub.Call call) {
        stub.user(call);
        String type = call.body.getString("type");
        List<JSONObject> rows = pageOf(call, stub.table("liveMaterials"), m -> m.getIntValue("roomId") == call.body.getIntValue("roomId")
                && (type == null || type.isEmpty() || type.equals(m.getString("type"))));
        if ("asc".equals(call.body.getString("sort"))) {
            rows.sort(Comparator.comparingLong(m -> m.getLongValue("createAt")));
        }
        return BackendStub.ok(new JSONArray(new ArrayList<>(rows)));
    }

    /** Only the room's host removes its materials; the app reloads on the message "success". */
    private Object removeMaterial(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject material = find("liveMaterials", "id", call.body.getIntValue("id"));
        if (material == null) {
            return BackendStub.fail(-1, "素材不存在");
        }
        JSONObject room = find("liveRooms", "id", material.getIntValue("roomId"));
        if (room == null || !user.getString("userid").equals(room.getString("salesId"))) {
            return BackendStub.fail(-1, "只有主播可以删除素材");
        }
        stub.table("liveMaterials").remove(material);
        JSONObject reply = BackendStub.ok("");
        reply.put("message", "success");
        return reply;
    }

    /** A reward to the room's host: a Ping++ charge (amount in fen), kept unpaid. */
    private Object reward(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject room = find("liveRooms", "id", call.body.getIntValue("roomId"));
        double money = call.body.getDoubleValue("money");
        if (room == null) {
            return BackendStub.fail(-1, "直播间不存在");
        }
        if (money <= 0) {
            return BackendStub.fail(-1, "打赏至少要1元");
        }
        JSONObject reward = new JSONObject();
        reward.put("id", nextId("liveRewards"));
        reward.put("roomId", room.getIntValue("id"));
        reward.put("salesId", call.body.getString("salesId"));
        reward.put("payerId", user.getString("userid"));
        reward.put("money", money);
        reward.put("channel", call.body.getString("channel"));
        reward.put("paid", false);
        reward.put("createAt", now());
        stub.table("liveRewards").add(reward);
        // The charge built here holds only id, object, channel, order_no, amount, currency,
        // subject and paid; a Ping++ charge also carries fields such as created, livemode and
        // credential, and the client SDK reads the channel's payment parameters from credential.
        JSONObject charge = new JSONObject();
        charge.put("id", "ch_live_" + reward.getIntValue("id"));
        charge.put("object", "charge");
        charge.put("channel", call.body.getString("channel"));
        charge.put("order_no", "reward" + reward.getIntValue("id"));
        charge.put("amount", Math.round(money * 100));
        charge.put("currency", "cny");
        charge.put("subject", "直播打赏");
        charge.put("paid", false);
        JSONObject certification = new JSONObject();
        certification.put("certObject", charge.toJSONString());
        JSONObject result = new JSONObject();
        result.put("paymentCertification", certification);
        return BackendStub.ok(result);
    }

    /** An Alipay order string for a payment to a seller, kept unpaid. */
    private Object pay(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        double money = call.body.getDoubleValue("money");
        if (money <= 0) {
            return BackendStub.fail(-1, "金额有误");
        }
        JSONObject order = new JSONObject();
        order.put("id", nextId("livePays"));
        order.put("orderTitle", call.body.getString("orderTitle"));
        order.put("money", money);
        order.put("payeeSalesId", call.body.getString("payeeSalesId"));
        order.put("payerId", user.getString("userid"));
        order.put("paid", false);
        order.put("createAt", now());
        stub.table("livePays").add(order);
        JSONObject result = new JSONObject();
        // The order string here is plain unsigned key=value pairs, with out_trade_no, subject and
        // total_amount at the top level and the title not URL-encoded; an Alipay app-pay order
        // string carries app_id, method, charset, sign_type and sign, and puts these order fields
        // as JSON inside biz_content.
        result.put("orderInfo", "out_trade_no=livepay" + order.getIntValue("id") + "&subject=" + order.getString("orderTitle")
                + "&total_amount=" + String.format("%.2f", money));
        return BackendStub.ok(result);
    }

    // ---- 课程 ----

    /** A course as the detail shows it; each look at it counts as one study. */
    private Object courseDetail(BackendStub.Call call) {
        stub.user(call);
        JSONObject course = find("examCourses", "id", call.body.getIntValue("courseId"));
        if (course == null) {
            return BackendStub.fail(-1, "课程不存在");
        }
        course.put("studyNum", course.getIntValue("studyNum") + 1);
        return BackendStub.ok(detailOf(course));
    }

    private JSONObject detailOf(JSONObject course) {
        JSONObject detail = new JSONObject(new HashMap<>(course));
        int comments = 0;
        for (Object comment : stub.table("examComments")) {
            comments += ((JSONObject) comment).getIntValue("courseId") == course.getIntValue("id") ? 1 : 0;
        }
        detail.put("comments", comments);
        return detail;
    }

    private Object comment(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject course = find("examCourses", "id", call.body.getIntValue("courseId"));
        String content = call.body.getString("content");
        if (course == null) {
            return BackendStub.fail(-1, "课程不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return BackendStub.fail(-1, "评论内容不能为空");
        }
        JSONObject comment = new JSONObject();
        comment.put("id", nextId("examComments"));
        comment.put("courseId", course.getIntValue("id"));
        comment.put("userid", user.getString("userid"));
        comment.put("salesName", user.getString("name"));
        comment.put("salesPortrait", user.getString("portrait"));
        comment.put("content", content);
        comment.put("createAt", now());
        stub.table("examComments").add(comment);
        return BackendStub.ok(detailOf(course));
    }

    // ---- 考试 ----

    /** The paper as the examinee sees it: questions without their answers. */
    private Object paperDetail(BackendStub.Call call) {
        stub.user(call);
        JSONObject paper = find("examPapers", "id", call.body.getIntValue("paperId"));
        if (paper == null) {
            return BackendStub.fail(-1, "试卷不存在");
        }
        JSONObject detail = new JSONObject();
        detail.put("id", paper.getIntValue("id"));
        detail.put("paperName", paper.getString("paperName"));
        detail.put("paperTime", paper.getIntValue("paperTime"));
        detail.put("paperScore", paper.getIntValue("paperScore"));
        detail.put("questionsNum", paper.getJSONArray("questions").size());
        detail.put("questions", questionsOf(paper));
        return BackendStub.ok(detail);
    }

    private static JSONArray questionsOf(JSONObject paper) {
        JSONArray questions = new JSONArray();
        for (Object row : paper.getJSONArray("questions")) {
            JSONObject question = new JSONObject(new HashMap<>((JSONObject) row));
            question.remove("standardAnswers");
            question.remove("analysis");
            question.put("paperId", paper.getIntValue("id"));
            questions.add(question);
        }
        return questions;
    }

    private Object questions(BackendStub.Call call) {
        stub.user(call);
        JSONObject paper = find("examPapers", "id", call.body.getIntValue("paperId"));
        return paper == null ? BackendStub.fail(-1, "试卷不存在") : BackendStub.ok(questionsOf(paper));
    }

    /** Notes when the signed-in user began the paper. */
    private Object start(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject paper = find("examPapers", "id", call.body.getIntValue("paperId"));
        if (paper == null) {
            return BackendStub.fail(-1, "试卷不存在");
        }
        JSONObject record = new JSONObject();
        record.put("paperId", paper.getIntValue("id"));
        record.put("courseId", paper.getIntValue("courseId"));
        record.put("userid", user.getString("userid"));
        record.put("beginTime", now());
        record.put("endTime", 0);
        stub.table("examRecords").add(record);
        return BackendStub.ok("");
    }

    /** The signed-in user's latest record of a paper (committed ones only when asked). */
    private JSONObject record(String userid, int paperId, boolean committed) {
        JSONObject latest = null;
        for (Object row : stub.table("examRecords")) {
            JSONObject record = (JSONObject) row;
            if (userid.equals(record.getString("userid")) && record.getIntValue("paperId") == paperId
                    && (!committed || record.getLongValue("endTime") > 0)) {
                latest = record;
            }
        }
        return latest;
    }

    private static Set<String> keys(JSONArray options) {
        Set<String> keys = new HashSet<>();
        for (Object option : options == null ? new JSONArray() : options) {
            keys.add(option instanceof JSONObject ? ((JSONObject) option).getString("optionKey") : String.valueOf(option));
        }
        return keys;
    }

    /** Marks the answers: a question scores when the chosen keys are exactly its standard answers. */
    private Object commitPaper(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject paper = find("examPapers", "id", call.body.getIntValue("paperId"));
        if (paper == null) {
            return BackendStub.fail(-1, "试卷不存在");
        }
        JSONObject record = record(user.getString("userid"), paper.getIntValue("id"), false);
        if (record == null || record.getLongValue("endTime") > 0) {
            return BackendStub.fail(-1, "请先开始考试");
        }
        JSONArray given = call.body.getJSONArray("questions");
        JSONArray answers = new JSONArray();
        int score = 0;
        for (Object row : paper.getJSONArray("questions")) {
            JSONObject question = (JSONObject) row;
            JSONArray chosen = new JSONArray();
            for (Object answer : given == null ? new JSONArray() : given) {
                if (((JSONObject) answer).getIntValue("questionId") == question.getIntValue("id")) {
                    chosen = ((JSONObject) answer).getJSONArray("answers");
                }
            }
            boolean right = keys(chosen).equals(keys(question.getJSONArray("standardAnswers")));
            score += right ? question.getIntValue("score") : 0;
            JSONObject answer = new JSONObject();
            answer.put("questionId", question.getIntValue("id"));
            answer.put("answers", chosen == null ? new JSONArray() : chosen);
            answer.put("isRight", right ? 1 : 0);
            answers.add(answer);
        }
        record.put("answers", answers);
        record.put("examScore", score);
        record.put("endTime", now());
        return BackendStub.ok("");
    }

    private Object answerDetail(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject paper = find("examPapers", "id", call.body.getIntValue("paperId"));
        JSONObject record = paper == null ? null : record(user.getString("userid"), paper.getIntValue("id"), true);
        if (record == null) {
            return BackendStub.fail(-1, "暂无答题记录");
        }
        JSONArray questions = new JSONArray();
        for (Object row : paper.getJSONArray("questions")) {
            JSONObject question = (JSONObject) row;
            JSONObject answer = null;
            for (Object given : record.getJSONArray("answers")) {
                if (((JSONObject) given).getIntValue("questionId") == question.getIntValue("id")) {
                    answer = (JSONObject) given;
                }
            }
            JSONArray standard = new JSONArray();
            for (Object option : question.getJSONArray("options")) {
                if (question.getJSONArray("standardAnswers").contains(((JSONObject) option).getString("optionKey"))) {
                    standard.add(option);
                }
            }
            JSONObject item = new JSONObject();
            item.put("paperQuestionType", question.getString("questionType"));
            item.put("paperQuestionNo", question.getIntValue("questionNo"));
            item.put("paperQuestionName", question.getString("questionName"));
            item.put("analysis", question.getString("analysis"));
            item.put("isRight", answer == null ? 0 : answer.getIntValue("isRight"));
            item.put("options", question.getJSONArray("options"));
            item.put("myAnswers", answer == null ? new JSONArray() : answer.getJSONArray("answers"));
            item.put("standardAnswers", standard);
            questions.add(item);
        }
        JSONObject detail = new JSONObject();
        detail.put("examinee", user.getString("name"));
        detail.put("beginTime", record.getLongValue("beginTime"));
        detail.put("endTime", record.getLongValue("endTime"));
        detail.put("examScore", record.getIntValue("examScore"));
        detail.put("questions", questions);
        return BackendStub.ok(detail);
    }

    /** The signed-in user's committed papers of a course, newest first. */
    private Object answers(BackendStub.Call call) {
        String userid = stub.user(call).getString("userid");
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : stub.table("examRecords")) {
            JSONObject record = (JSONObject) row;
            if (userid.equals(record.getString("userid")) && record.getIntValue("courseId") == call.body.getIntValue("courseId")
                    && record.getLongValue("endTime") > 0) {
                JSONObject item = new JSONObject();
                item.put("paperId", record.getIntValue("paperId"));
                item.put("paperName", find("examPapers", "id", record.getIntValue("paperId")).getString("paperName"));
                item.put("examScore", record.getIntValue("examScore"));
                item.put("createAt", record.getLongValue("endTime"));
                rows.add(item);
            }
        }
        return BackendStub.ok(new JSONArray(new ArrayList<>(pageOf(call, new JSONArray(new ArrayList<>(rows)), r -> true))));
    }

    // ---- 门店督导 ----

    private Object templates(BackendStub.Call call) {
        stub.user(call);
        JSONArray result = new JSONArray();
        for (JSONObject template : pageOf(call, stub.table("guideTemplates"), t -> true)) {
            JSONObject item = new JSONObject(new HashMap<>(template));
            int feedbacks = 0;
            for (Object feedback : stub.table("guideFeedbacks")) {
                feedbacks += ((JSONObject) feedback).getIntValue("templateId") == template.getIntValue("id") ? 1 : 0;
            }
            item.put("feedbackNum", feedbacks);
            result.add(item);
        }
        return BackendStub.ok(result);
    }

    /** A feedback needs one photo for each of the template's images. */
    private Object upload(BackendStub.Call call) {
        JSONObject user = stub.user(call);
        JSONObject template = find("guideTemplates", "id", call.body.getIntValue("templateId"));
        JSONArray materials = call.body.getJSONArray("materials");
        if (template == null) {
            return BackendStub.fail(-1, "督导模板不存在");
        }
        if (materials == null || materials.size() != template.getJSONArray("materials").size() || materials.contains(null)) {
            return BackendStub.fail(-1, "请填写完整资料");
        }
        JSONObject feedback = new JSONObject();
        feedback.put("id", nextId("guideFeedbacks"));
        feedback.put("templateId", template.getIntValue("id"));
        feedback.put("userid", user.getString("userid"));
        feedback.put("salesName", user.getString("name"));
        feedback.put("salesPortrait", user.getString("portrait"));
        feedback.put("location", call.body.getString("location"));
        feedback.put("descr", call.body.getString("descr"));
        feedback.put("materials", materials);
        feedback.put("createAt", now());
        stub.table("guideFeedbacks").add(feedback);
        return BackendStub.ok("");
    }
}
