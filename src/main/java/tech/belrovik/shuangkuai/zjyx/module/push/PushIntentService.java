/*
 * Receives pushes through the GTIntentService callbacks, decodes each payload as one message or as
 * a list of messages, and routes every message by its numeric type. Depending on the type, a
 * message becomes a notification, an unread counter in MainActivity, a broadcast or a follow-up
 * task. The client id handed over by the SDK is bound to the backend once the user is past the
 * login screen, retrying every second until a bind succeeds. Dialog work and the batched clear of
 * friend-result messages are posted to the shared handler. pendingMessageIds and clearTask hold
 * the state of that debounced clear.
 */
package tech.belrovik.shuangkuai.zjyx.module.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.friend.Friend;
import tech.belrovik.shuangkuai.zjyx.api.friend.FriendParams;
import tech.belrovik.shuangkuai.zjyx.api.order.FlowStatus;
import tech.belrovik.shuangkuai.zjyx.api.push.Push;
import tech.belrovik.shuangkuai.zjyx.api.push.PushParams;
import tech.belrovik.shuangkuai.zjyx.model.PushMessageListModel;
import tech.belrovik.shuangkuai.zjyx.model.PushMessageMissionModel;
import tech.belrovik.shuangkuai.zjyx.model.PushMessageModel;
import tech.belrovik.shuangkuai.zjyx.model.PushMessageOrderModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail.AdminOrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.business.businesscollection.BusinessCollectionActivity;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.task.taskbatchdata.TaskBatchDataActivity;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.NotificationUtils;

/**
 * 推送message服务
 */
public class PushIntentService extends GTIntentService implements Handler.Callback {
    /**
     * Created during construction, so it is bound to the Looper of the constructing thread; every
     * posted task (dialogs, bind retries, the batched clear) runs there.
     */
    Handler handler = new Handler(this);
    /**
     * Message ids from friend-result pushes waiting for one batched clear. It is package-visible
     * so ClearPushMessageTask can read and empty it, and because it is a set, a repeated id is
     * sent once.
     */
    HashSet<Long> pendingMessageIds = new HashSet<>();
    /**
     * Created lazily on the first scheduled clear and reused afterwards, so removeCallbacks can
     * cancel the instance posted earlier.
     */
    private Runnable clearTask;

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Binding retries itself on failure, so this call needs no follow-up.
        bindClientId(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null payload is ignored entirely, including the refresh broadcast at the end.
        byte[] payload = msg.getPayload();
        String data = null;
        if (payload != null) {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            data = new String(payload);
            try {
                // First attempt: a single {type, body} object, dispatched with id -1 so handlers
                // treat it as outside a server batch. dispatchSafely swallows handling errors, so
                // only a parse failure or a null model (NPE on getType) reaches the catch.
                PushMessageModel pModel = JSON.parseObject(data, PushMessageModel.class);
                dispatchSafely(context, pModel.getType(), pModel.getBody(), -1);
            } catch (Exception ex) {
                try {
                    // Second attempt: an array of messages, each with its own messageId. A failing
                    // element is logged by dispatchSafely, and the loop goes on with the next one.
                    List<PushMessageListModel> list = JSON.parseArray(data, PushMessageListModel.class);
                    if (list != null && !list.isEmpty())
                        for (PushMessageListModel model : list) {
                            dispatchSafely(context, model.getType(), model.getBody(), model.getMessageId());
                        }
                } catch (Exception ex1) {
                    try {
                        // Third attempt repeats the single-object parse but calls dispatchMessage
                        // directly, so a handling error also lands in the catch below.
                        PushMessageModel pModel = JSON.parseObject(data, PushMessageModel.class);
                        dispatchMessage(context, pModel.getType(), pModel.getBody(), -1);
                    } catch (Exception exx) {
                        LogUtils.e(Arrays.toString(exx.getStackTrace()));
                        // Last resort: the raw payload text becomes the body of a plain
                        // notification with the fixed code 444.
                        NotificationUtils.showNotification(context, "浙江云销", data, null, null, 444);
                    }
                }
            }
            // Sent after every non-null payload, whichever path handled it or failed.
            CommonsUtils.sendBroadCast(context, "BROADCAST_REFRESH_MESSAGE");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }


    /**
     * Wraps dispatchMessage so that one bad message, e.g. a body missing a field that a case
     * dereferences, is logged instead of aborting the caller's loop.
     */
    private void dispatchSafely(Context context, int type, String msg, long id) {
        try {
            dispatchMessage(context, type, msg, id);
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    /**
     * Routes one message by type. msg is a body string whose format depends on the type, and id is
     * the server message id, or -1 for single pushes; several cases record or broadcast it only
     * when id >= 0. Codes missing from PushType, and listed types with no case (tweets,
     * schedules), do nothing.
     */
    private void dispatchMessage(Context context, int type, String msg, long id) {
        System.out.println("++=" + msg);
        final PushType pushType = PushType.parse(type);
        if (pushType != null) {
            switch (pushType) {
                case NEW_ORDER:
                case CLOSE_ORDER:
                case DELIVER_ORDER:
                case REMIND_ORDER:
                case Commission_Order:
                    // Order pushes share one body model. When parsing yields null, the
                    // notification is skipped, but the counter and broadcast below still run.
                    PushMessageOrderModel orderModel = JSON.parseObject(msg, PushMessageOrderModel.class);
                    if (orderModel != null) {
                        Intent intent = null;
                        // Without an order sn the notification gets no target intent.
                        if (!TextUtils.isEmpty(orderModel.getSn())) {
                            intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("KEY_ORDER_SN", orderModel.getSn());
                        }
                        // The title is the type's description. The text is the close description
                        // for code 11 (CLOSE_ORDER) and the content field for every other order
                        // type.
                        NotificationUtils.showNotification(context,
                                pushType.getDesc(),
                                type == 11 ? orderModel.getCloseDescription() : orderModel.getContent(),
                                null,
                                intent,
                                pushType.getCode());
                    }
                    MainActivity.incrementCount(PushKey.Order);
                    // A batched message carries a real id, which goes into a local broadcast under
                    // the PushKey.Order extra and into MainActivity's pending ids. A single push
                    // (id -1) sends the plain broadcast through CommonsUtils instead.
                    if (id >= 0) {
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                        Intent it = new Intent();
                        it.setAction("BROADCAST_NEW_ORDER");
                        it.putExtra(PushKey.Order.name(), id);
                        localBroadcastManager.sendBroadcast(it);
                        MainActivity.addPendingId(id);
                    } else {
                        CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_ORDER");
                    }
                    break;
                case PARTNER_ORDER:
                    // Same flow as the order types, except that the text is the fixed description
                    // and the counter is PartnerOrder; the broadcast is the same
                    // BROADCAST_NEW_ORDER with the Order extra key.
                    PushMessageOrderModel model = JSON.parseObject(msg, PushMessageOrderModel.class);
                    if (model != null) {
                        Intent intent = null;
                        if (!TextUtils.isEmpty(model.getSn())) {
                            intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("KEY_ORDER_SN", model.getSn());
                        }
                        NotificationUtils.showNotification(context,
                                "浙江云销",
                                pushType.getDesc(),
                                null,
                                intent, pushType.getCode());
                    }
                    MainActivity.incrementCount(PushKey.PartnerOrder);
                    if (id >= 0) {
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                        Intent it = new Intent();
                        it.setAction("BROADCAST_NEW_ORDER");
                        it.putExtra(PushKey.Order.name(), id);
                        localBroadcastManager.sendBroadcast(it);
                        MainActivity.addPendingId(id);
                    } else {
                        CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_ORDER");
                    }

                    break;
                case REQUEST_FRIEND:
                    try {
                        // The body names the requesting account in userA; any failure reading it
                        // is logged here without ending dispatch.
                        JSONObject object = JSON.parseObject(msg);
                        String account = object.getString("userA");
                        confirmFriendRequest(account, id);
                    } catch (Exception ex) {
                        LogUtils.e("Exception:%s", ex);
                    }
                    break;
                case FRIEND_ERROR:
                case FRIEND_SUCCESS:
                    // Friend results carry nothing to show; their ids are only gathered for a
                    // debounced clear.
                    scheduleClearPushMessages(id);
                    break;
                case ADMIN_ORDER:
                    try {
                        /**
                         * 超级管理员订单处理
                         */
                        JSONObject object = JSON.parseObject(msg);
                        // sn falls back to the id field when it is missing. Only a superadmin role
                        // with a non-empty sn produces a notification, while the Admin counter and
                        // the expired-id record below run for any role.
                        String role = object.getString("role");
                        String sn = object.getString("sn");
                        if (TextUtils.isEmpty(sn)) {
                            sn = object.getString("id");
                        }
                        if ("superadmin".equals(role) && (!TextUtils.isEmpty(sn))) {
                            int status = object.getIntValue("status");
                            FlowStatus flowStatus = FlowStatus.Companion.parse(status);
                            String statusStr = "";
                            // getIntValue yields 0 when status is absent. A listed status puts its
                            // description into the text, '您有新的' + description + '订单'; any other
                            // status leaves the text as '您有新的订单'.
                            switch (flowStatus) {
                                case WAIT_SUBMIT:
                                case WAIT_CHECK:
                                case FAIL:
                                case PASS:
                                case UNKNOWN:
                                    statusStr = flowStatus.getDescr();
                                    break;
                                default:
                                    statusStr = "";
                                    break;
                            }

                            // Tapping opens the admin order detail for this sn.
                            Intent intent = new Intent(context, AdminOrderDetailActivity.class);
                            intent.putExtra("ORDER_SN", sn);
                            NotificationUtils.showNotification(context, "浙江云销", "您有新的" + statusStr + "订单", null, intent, pushType.getCode());
                        }
                        MainActivity.incrementCount(PushKey.Admin);
                        if (id >= 0) {
                            MainActivity.addExpiredId(id);
                        }
                    } catch (Exception e) {
                        LogUtils.e("Exception:%s", e);
                    }
                    break;
                case CUSTOMER_SERVICE_MESSAGE:
                    // Plain notification with no target; only the customer-service counter is
                    // kept.
                    NotificationUtils.showNotification(context,
                            "浙江云销",
                            pushType.getDesc(),
                            null,
                            null, pushType.getCode());
                    MainActivity.incrementCount(PushKey.CustomerService);
                    break;
                case PRODUCT_ON:
                case PRODUCT_OFF:
                case BONUS_NEW:
                    // Notification only: these types touch no counter and send no broadcast.
                    NotificationUtils.showNotification(context,
                            "浙江云销",
                            pushType.getDesc(),
                            null,
                            null, pushType.getCode());
                    break;
                case SOMEONE_LOGINED:
                    // Posted rather than run inline, so the dialog is shown on the handler's
                    // thread.
                    handler.post(new ShowLoginDialogTask(this));
                    break;

                case COMPANY_MESSAGE:
                    // The broadcast goes out before the notification, whose code is -1 for this
                    // type.
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_COMPANY_MESSAGE");
                    NotificationUtils.showNotification(context,
                            "浙江云销",
                            pushType.getDesc(),
                            null,
                            null, pushType.getCode());
                    break;
                case SECKILL_ON:
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_SECKILL");
                    // A non-empty body is passed to the seckill URL builder, '&mobile=true' is
                    // appended to the result, and the page opens in WebCompatibilityActivity on
                    // tap. An empty body gives a notification without a target.
                    if (!TextUtils.isEmpty(msg)) {
                        Intent intent = new Intent(context, WebCompatibilityActivity.class);
                        intent.putExtra("KEY_WEB_URL", HtmlUrlUtils.getURL_Promotion_Seckill_Product_List(msg)
                                + "&mobile=true");
                        NotificationUtils.showNotification(context, "浙江云销", pushType.getDesc(), null, intent, pushType.getCode());
                    } else {
                        NotificationUtils.showNotification(context, "浙江云销", pushType.getDesc(), null, null, pushType.getCode());
                    }
                    MainActivity.incrementCount(PushKey.Seckill);
                    if (id >= 0) {
                        // Batched ids are recorded through addCancelledId; the group-buy and
                        // promotion cases below use addProcessedId and addReadId instead.
                        MainActivity.addCancelledId(id);
                    }
                    break;
                case GROUPBUY_ON:
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_GROUPBUY");
                    // Same shape as the seckill case, with the group-buy URL, broadcast and
                    // counter.
                    if (!TextUtils.isEmpty(msg)) {
                        Intent intent = new Intent(context, WebCompatibilityActivity.class);
                        intent.putExtra("KEY_WEB_URL", HtmlUrlUtils.getURL_Promotion_GroupBuying_Product_List(msg)
                                + "&mobile=true");
                        NotificationUtils.showNotification(context, "浙江云销", pushType.getDesc(), null, intent, pushType.getCode());
                    } else {
                        NotificationUtils.showNotification(context, "浙江云销", pushType.getDesc(), null, null, pushType.getCode());
                    }
                    MainActivity.incrementCount(PushKey.GroupBuy);
                    if (id >= 0) {
                        MainActivity.addProcessedId(id);
                    }
                    break;
                case PROMOTION_ON:
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_EVENT");
                    // Same shape again, building the event invitation detail URL from the body.
                    if (!TextUtils.isEmpty(msg)) {
                        Intent intent = new Intent(context, WebCompatibilityActivity.class);
                        intent.putExtra("KEY_WEB_URL", HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(msg)
                                + "&mobile=true");
                        NotificationUtils.showNotification(context, "浙江云销", pushType.getDesc(), null, intent, pushType.getCode());
                    } else {
                        NotificationUtils.showNotification(context, "浙江云销", pushType.getDesc(), null, null, pushType.getCode());
                    }
                    MainActivity.incrementCount(PushKey.Event);
                    if (id >= 0) {
                        MainActivity.addReadId(id);
                    }
                    break;
                case ACCOUNT_FORBID://403，账号被禁用时弹窗提示

                    // The raw body is handed over; AccountDisableTask parses it for an optional
                    // note.
                    handler.post(new AccountDisableTask(this, msg));
                    break;
                case NEW_MISSION://新任务 45
                    // Declared at switch scope, so the mission and business cases below reuse this
                    // variable, each assigning it before use.
                    Intent intent;
                    PushMessageMissionModel missionModel = JSON.parseObject(msg, PushMessageMissionModel.class);
                    intent = new Intent(context, TaskAccurateDetailActivity.class);
                    // A body without missionDetail makes the next line throw, and the exception
                    // goes back to the caller.
                    PushMessageMissionModel.MissionDetailBean missionDetail = missionModel.getMissionDetail();
                    // The detail screen receives the mission and master ids as strings.
                    intent.putExtra("missionId", String.valueOf(missionDetail.getId()));
                    intent.putExtra("masterId", String.valueOf(missionDetail.getMissionMasterId()));
                    intent.putExtra("status", missionDetail.getStatus());
                    NotificationUtils.showNotification(context, pushType.getDesc(), missionDetail.getMissionMasterName(), null, intent, pushType.getCode());
                    MainActivity.incrementCount(PushKey.Mission);
                    break;
                case MISSION_YOU_CAN_JOIN:
                    PushMessageMissionModel missionModel1 = JSON.parseObject(msg, PushMessageMissionModel.class);
                    intent = new Intent(context, TaskBatchDataActivity.class);
                    // Opens the batch list for batchId, with the batch name as text.
                    intent.putExtra("batchId", missionModel1.getBatchId());
                    NotificationUtils.showNotification(context, pushType.getDesc(), missionModel1.getBatchName(), null, intent, pushType.getCode());
                    MainActivity.incrementCount(PushKey.Mission);
                    break;
                case MISSION_STATUS_CHANGE:
                    PushMessageMissionModel changeModel = JSON.parseObject(msg, PushMessageMissionModel.class);
                    intent = new Intent(context, TaskAccurateDetailActivity.class);
                    intent.putExtra("missionId", String.valueOf(changeModel.getMissionDetailId()));
                    intent.putExtra("masterId", String.valueOf(changeModel.getMissionMasterId()));
                    // afterStateValue must be numeric; otherwise parseInt throws and no
                    // notification is shown.
                    intent.putExtra("status", Integer.parseInt(changeModel.getRemark().getAfterStateValue()));
                    PushMessageMissionModel.RemarkBean remark = changeModel.getRemark();
                    // The text reads '未完成：…' when afterStateValue is '0' and '已完成：…' for any other
                    // value, e.g. '2' with content 'A' gives '已完成：A'.
                    NotificationUtils.showNotification(context, pushType.getDesc(),
                            String.format("%s完成：%s", ("0".equals(remark.getAfterStateValue()) ? "未" : "已") , remark.getContent()),
                            null, intent, pushType.getCode());
                    MainActivity.incrementCount(PushKey.Mission);
                    break;
                case BUSINESS_INFO:
                    intent = new Intent(context, BusinessCollectionActivity.class);
                    // Fixed text with a target activity; no counter.
                    NotificationUtils.showNotification(context, pushType.getDesc(), "收到一条新客户商机信息，点击查看", null, intent, pushType.getCode());
                    break;
                default:
                    break;
            }
        }
    }

    // 收集消息id，1秒内无新消息时统一通知后台清除
    private synchronized void scheduleClearPushMessages(long id) {
        // Ids arriving at 0 s and 0.4 s are sent together at 1.4 s. synchronized keeps the set and
        // clearTask consistent among callers of this method.
        pendingMessageIds.add(id);
        if (clearTask != null)
            handler.removeCallbacks(clearTask);
        else
            clearTask = new ClearPushMessageTask(this);
        handler.postDelayed(clearTask, 1000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves any plain Message to the Handler's own handleMessage; posted
        // Runnables never reach this callback.
        return false;
    }

    private void confirmFriendRequest(String account, long id) {
        // The confirmation result is ignored, and an empty account skips the request.
        if (!TextUtils.isEmpty(account))
            NetManager.create(Friend.class)
                    .confirmFriend(FriendParams.Companion.createConfirmFriend(account))
                    .compose(RxUtils.schedulerTransformer())
                    .subscribe(new PushResponseSubscriber());

        // The push message is cleared at once, even when no request was sent.
        if (id >= 0)
            CommonsUtils.clearPushMessage(id);
    }

    private void bindClientId(String clientid) {
        try {
            // Binding waits while the login screen is in front, and the check repeats every second
            // until another activity is current. Classes are compared by name.
            if (!SKApplication.getCurrentActivity().getClass().getName().equals(LoginActivity.class.getName())) {
                NetManager.create(Push.class)
                        .bind(PushParams.Companion.createBind(clientid))
                        .compose(RxUtils.schedulerTransformer())
                        .subscribe(new RxSubscriber<Response<String>>(false, false) {
                            @Override
                            protected void _onNext(Response<String> stringResponse) {
                                // A rejected bind first takes the device offline through
                                // unbindPush, then retries the same client id a second later.
                                // There is no retry limit.
                                if (!stringResponse.isSuccess()) {
                                    unbindPush();
                                    handler.postDelayed(() -> bindClientId(clientid), 1000);
                                }
                            }

                            @Override
                            protected void _onError() {
                                unbindPush();
                                handler.postDelayed(() -> bindClientId(clientid), 1000);
                            }
                        });
            } else
                handler.postDelayed(() -> bindClientId(clientid), 1000);
        } catch (Exception ex) {
            // Any exception while checking the current activity or creating the request is logged
            // and retried the same way.
            LogUtils.e("Exception:%s", ex);
            handler.postDelayed(() -> bindClientId(clientid), 1000);
        }
    }

    /**
     * 解除个推绑定token
     */
    final void unbindPush() {
        // Fire-and-forget offline request; PushResponseSubscriber ignores its outcome.
        NetManager.create(Push.class)
                .offline(PushParams.Companion.create())
                .compose(RxUtils.schedulerTransformer())
                .subscribe(new PushResponseSubscriber());
    }

    /**
     * Subscriber for calls whose response does not matter: both success and error are dropped.
     */
    private class PushResponseSubscriber extends RxSubscriber<Response<String>> {

        PushResponseSubscriber() {
            super(false, false);
        }

        @Override
        protected void _onNext(Response<String> stringResponse) {

        }

        @Override
        protected void _onError() {

        }
    }
}
