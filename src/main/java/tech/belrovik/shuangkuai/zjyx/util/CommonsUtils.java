/*
 * Static helpers shared by the app's screens: most methods build an Intent with named extras and
 * start a screen, and many of them catch and log any failure. Others send local or system
 * broadcasts, save the last opened page to SPUtils, read fields by reflection, format dates
 * through a pattern cache, clear push messages through the network layer, and show login-related
 * dialogs. The web-page routes go through toWeb or tryToStart and append an isHideCommission flag
 * read from SPUtils. If the first start fails, they retry with a new-task flag. Two static fields
 * hold shared state: the date-format cache and the single login dialog.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.push.Push;
import tech.belrovik.shuangkuai.zjyx.api.push.PushParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.module.createqrcode.CreateQrCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.customerdetail.CustomerDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.launch.LaunchActivity;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.newVersion.NewVersionActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderDetailActivity;
import tech.belrovik.shuangkuai.zjyx.module.orderlogistics.OrderLogisticsActivity;
import tech.belrovik.shuangkuai.zjyx.module.paymentmethod.PaymentMethodActivity;
import tech.belrovik.shuangkuai.zjyx.module.personalqrcode.PersonalQrcodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.profilemodify.ProfileModifyActivity;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.CaptureActivity;
import tech.belrovik.shuangkuai.zjyx.module.webcompatibility.WebCompatibilityActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class CommonsUtils {
    /**
     * Cache of formatters keyed by pattern string, created on the first dateFormat call and never
     * cleared.
     */
    private static HashMap<String, SimpleDateFormat> simpleDateFormatHashMap;
    /**
     * The login prompt currently shown, kept so that the next showToLoginDialog call can dismiss
     * it before building another; at most one is held at a time.
     */
    private static MaterialDialog toLoginDialog;

    /**
     * Shares a web invite link with a fixed title and description, using the portrait of the user
     * held in SKApplication's user model as the image, so that model must hold a user when this
     * runs.
     */
    public static void invitePartners(Context activity) {
        ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_WEB(),
                "加入浙江云销，带你赚钱带你飞", "加入我的团队，分享电信商品，轻松赚取丰厚佣金", HtmlUrlUtils.getURL_InvitePartners(), SKApplication.getUserModel().getUser().getPortrait(), null, null);
    }

    /**
     * Stores the activity's full class name under LAST_OPEN_PAGE and the params as JSON under a
     * key equal to that same class name, so a reader finds the page first and then uses its name
     * to look up the data.
     */
    public static void savePageAndData(Activity activity, HashMap<String, ? extends Object> params) {
        String className = activity.getClass().getName();
        SPUtils.save("LAST_OPEN_PAGE", className);
        String json = JSON.toJSONString(params);
        SPUtils.save(className, json);
    }

    /**
     * Any exception from the start is logged and swallowed, so callers cannot tell whether the
     * screen opened.
     */
    public static void to(Context context, Class clz) {
        try {
            Intent intent = new Intent(context, clz);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    public static void to(Fragment fragment, Class clz) {
        try {
            Intent intent = new Intent(fragment.getActivity(), clz);
            fragment.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * The result is delivered to the fragment's onActivityResult with this requestCode.
     */
    public static void to(Fragment fragment, Class clz, int requestCode) {
        try {
            Intent intent = new Intent(fragment.getActivity(), clz);
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Sends an action-only broadcast through LocalBroadcastManager, so only receivers registered
     * with that manager in this process receive it.
     */
    public static void sendBroadCast(Context context, String action) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        try {
            Intent broadcast = new Intent();
            broadcast.setAction(action);
            localBroadcastManager.sendBroadcast(broadcast);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * The result is delivered to the activity's onActivityResult with this requestCode; failures
     * are only logged.
     */
    public static void to(Activity activity, Class clz, int requestCode) {
        try {
            Intent intent = new Intent(activity, clz);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Puts the File under KEY_VIDEO_PATH; File is Serializable, so the target reads it with
     * getSerializableExtra.
     */
    public static void to(Context context, Class clz, File videoPath) {
        try {
            Intent intent = new Intent(context, clz);
            intent.putExtra("KEY_VIDEO_PATH", videoPath);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Unlike most launchers here there is no try/catch, so a failed start propagates to the
     * caller.
     */
    public static void toLogistics(Fragment fragment, String logisticSn) {
        Intent intent = new Intent(fragment.getContext(), OrderLogisticsActivity.class);
        intent.putExtra("KEY_LOGISTICS_SN", logisticSn);
        fragment.startActivity(intent);
    }

    /**
     * Inserts the image into MediaStore, then asks the media scanner to index the file's path. An
     * exception from either step is logged. A failed insert throws before the broadcast, so
     * nothing is scanned in that case.
     */
    public static void saveToAlbum(Context context, File file) {
        try {
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            //保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Both scanner overloads delegate to the matching to() overload, so failures are logged rather
     * than thrown.
     */
    public static void toQrcodeScanner(Activity activity) {
        to(activity, CaptureActivity.class);
    }

    public static void toQrcodeScanner(Fragment fragment) {
        to(fragment, CaptureActivity.class);
    }

    /**
     * Reads a field declared directly on dataObj's runtime class, bypassing access checks.
     * getDeclaredField does not search superclasses, so inherited fields are not found. Any
     * failure, including a missing field or a null dataObj, is logged and yields null.
     */
    public static Object getFieldObject(Object dataObj, String fieldName) {
        try {
            Class cll = dataObj.getClass();
            Field field = cll.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(dataObj);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        return null;
    }

    /**
     * Opens the profile screen with the userId and isEdit extras; failures are only logged.
     */
    public static void toPersonal(Context context, String userId, boolean isEdit) {
        try {
            Intent intent = new Intent(context, ProfileModifyActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("isEdit", isEdit);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Decides whether a saved screen may be reopened. A null class is refused, and every class
     * other than the web, customer-detail and order-detail screens passes. Those three need a
     * non-empty map with no null values. Example: OrderDetailActivity with {orderSn=null} returns
     * false, while MainActivity with null params returns true.
     */
    public static boolean canOpen(Class<?> cls, HashMap<String, Object> params) {
        if (cls == null) {
            return false;
        }
        if (!WebCompatibilityActivity.class.equals(cls) && !CustomerDetailActivity.class.equals(cls)
                && !OrderDetailActivity.class.equals(cls)) {
            return true;
        }
        if (params == null || params.isEmpty()) {
            return false;
        }
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps one SimpleDateFormat per pattern in the static map and reuses it on later calls.
     * Example: dateFormat("yyyy-MM-dd", 0L) builds and caches a formatter, then prints epoch zero
     * in the default time zone; a second call with "yyyy-MM-dd" reuses that formatter.
     */
    public static String dateFormat(String pattern, long timestamp) {
        if (simpleDateFormatHashMap == null) {
            simpleDateFormatHashMap = new HashMap<>();
        }
        SimpleDateFormat format = simpleDateFormatHashMap.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            simpleDateFormatHashMap.put(pattern, format);
        }
        return format.format(timestamp);
    }

    /**
     * Uses request code 11 so the caller's onActivityResult can recognise the payment result.
     * KEY_PAYMENT_METHOD is set to wx only when useWeChat is true and is absent otherwise.
     */
    public static void toPay(Activity context, String paymentId, boolean useWeChat) {
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        if (useWeChat) {
            intent.putExtra("KEY_PAYMENT_METHOD", "wx");
        }
        intent.putExtra("KEY_PAYMENT_SN", paymentId);
        context.startActivityForResult(intent, 11);
    }

    /**
     * Uses the same request code 11 as the Activity overload, but always puts the method string,
     * even a null one.
     */
    public static void toPay(Fragment fragment, String paymentId, String paymentMethod) {
        Intent intent = new Intent(fragment.getContext(), PaymentMethodActivity.class);
        intent.putExtra("KEY_PAYMENT_METHOD", paymentMethod);
        intent.putExtra("KEY_PAYMENT_SN", paymentId);
        fragment.startActivityForResult(intent, 11);
    }

    /**
     * Passes the allowed payment options under KEY_PAYSUPPORT instead of a fixed method, still
     * with request code 11.
     */
    public static void toPaySupport(Fragment fragment, String paymentId, String paySupport) {
        Intent intent = new Intent(fragment.getContext(), PaymentMethodActivity.class);
        intent.putExtra("KEY_PAYMENT_SN", paymentId);
        intent.putExtra("KEY_PAYSUPPORT", paySupport);
        fragment.startActivityForResult(intent, 11);
    }

    /**
     * Posts feedback for the given push ids through the Push API on the schedulers set by RxUtils.
     * Both callbacks are empty, so neither success nor failure has any effect here.
     */
    public static void clearPushMessage(final List<Long> pushIds) {
        NetManager.create(Push.class)
                .feedback(PushParams.Companion.createFeedBack(pushIds))
                .compose(RxUtils.schedulerTransformer())
                .subscribe(new RxSubscriber<Response<String>>(false, false) {
                    @Override
                    protected void _onNext(Response<String> response) {

                    }

                    @Override
                    protected void _onError() {

                    }
                });
    }

    /**
     * Wraps a single id in a list; a null id sends no request.
     */
    public static void clearPushMessage(Long pushId) {
        if (pushId != null) {
            ArrayList<Long> pushIdList = new ArrayList<>();
            pushIdList.add(pushId);
            clearPushMessage(pushIdList);
        }
    }

    /**
     * Copies the set into a list for the list overload. An empty set sends nothing, and a null set
     * throws on isEmpty.
     */
    public static void clearPushMessage(final HashSet<Long> pushIds) {
        if (!pushIds.isEmpty()) {
            ArrayList<Long> pushIdList = new ArrayList<>();
            pushIdList.addAll(pushIds);
            clearPushMessage(pushIdList);
        }
    }

    /**
     * Passes the order number under KEY_ORDER_SN; failures are only logged.
     */
    public static void toOrderDetail(Context context, String orderSn) {
        try {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("KEY_ORDER_SN", orderSn);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Builds the intent from the fragment's activity but starts it through the fragment; failures
     * are only logged.
     */
    public static void toOrderDetail(Fragment fragment, String orderSn) {
        try {
            Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
            intent.putExtra("KEY_ORDER_SN", orderSn);
            fragment.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * Appends mobile=1 to the detail URL. toWeb then appends isHideCommission with another '&', so
     * the URL is expected to already carry a query string.
     */
    public static void toProduct(Context context, String commodityId, String sellerId, boolean isFromCounter, String shareUserId) {
        toWeb(context, HtmlUrlUtils.getURL_Product_Detail(commodityId, sellerId, shareUserId, isFromCounter) + "&mobile=1");
    }

    /**
     * Builds the URL itself instead of calling toWeb so it can add the counter id and name extras.
     * The flag is inverted from the stored value: a stored COMMISSION_STATUS of true gives
     * isHideCommission=0, while false or missing gives 1. Options are always shown.
     */
    public static void fromCountertoProduct(Context context, String commodityId, String sellerId, String shareUserId, String counterId, String counterName) {
        boolean isHide = (boolean) SPUtils.get("COMMISSION_STATUS", false);
        String webUrl = HtmlUrlUtils.getURL_Product_Detail(commodityId, sellerId, shareUserId, false) + "&mobile=1&isHideCommission=" + (!isHide ? 1 : 0);
        Intent intent = new Intent(context, WebCompatibilityActivity.class);
        intent.putExtra("KEY_WEB_URL", webUrl);
        intent.putExtra("KEY_COUNTER_ID", counterId);
        intent.putExtra("KEY_COUNTER_NAME", counterName);
        intent.putExtra("KEY_WEB_HIDE_OPTIONS", false);
        tryToStart(context, intent);
    }

    /**
     * Inserts missionId before mobile=1, and toWeb adds the commission flag after both.
     */
    public static void missionToProduct(Context context, String commodityId, String sellerId, String shareUserId, String missionId) {
        String webUrl = HtmlUrlUtils.getURL_Product_Detail(commodityId, sellerId, shareUserId, false) + "&missionId=" + missionId + "&mobile=1";
        toWeb(context, webUrl);
    }

    public static void toWeb(Context context, String url) {
        toWeb(context, url, false);
    }

    /**
     * Reads COMMISSION_STATUS (default false) and appends isHideCommission=1 when it is false and
     * 0 when it is true. Example: a url ending "?id=5" with a stored status of true becomes
     * "?id=5&isHideCommission=0".
     */
    public static void toWeb(Context context, String url, boolean hideOptions) {
        boolean isHide = (boolean) SPUtils.get("COMMISSION_STATUS", false);
        Intent intent = new Intent(context, WebCompatibilityActivity.class);
        intent.putExtra("KEY_WEB_URL", url + "&isHideCommission=" + (!isHide ? 1 : 0));
        intent.putExtra("KEY_WEB_HIDE_OPTIONS", hideOptions);
        tryToStart(context, intent);
    }

    /**
     * Passes the user id, name and portrait under the KEY_QRCODE_* extras; there is no try/catch,
     * so a failed start propagates.
     */
    public static void toPersonalQrcode(Fragment fragment, String userId, String userName, String userPortrait) {
        Intent intent = new Intent(fragment.getContext(), PersonalQrcodeActivity.class);
        intent.putExtra("KEY_QRCODE_ID", userId);
        intent.putExtra("KEY_QRCODE_NAME", userName);
        intent.putExtra("KEY_QRCODE_PORTRAIT", userPortrait);
        fragment.startActivity(intent);
    }

    /**
     * Tries a plain start first. If that throws, it adds FLAG_ACTIVITY_NEW_TASK to the same intent
     * object and retries once, which lets callers pass a non-activity context. A second failure is
     * only logged.
     */
    private static void tryToStart(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                LogUtils.e("Exception:%s", e);
                //非Activity启动Activity需要加这个Flag
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                LogUtils.e("Exception:%s", e1);
            }
        }
    }

    /**
     * Adapter for popup list rows: each row shows its string in R.id.text and forwards clicks,
     * with the row position, to the listener set on CommonAdapter.
     */
    private static class PopupwindowAdapter extends CommonAdapter<String> {

        @Override
        protected void convert(BaseViewHolder holder, String s, final int location) {
            // The listener field is read at click time, so a listener set after binding still
            // receives the click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, location);
                    }
                }
            });
            // Text is bound after the click handler on every convert call, so reused holders get
            // both the new position and the new string.
            holder.setText(R.id.text, s);
        }

        @Override
        protected int getItemLayout() {
            return R.layout.item_popwindow;
        }
    }

    /**
     * Returns a vertical list on the popup background whose adapter starts with an empty list, so
     * rows appear only after data is set on that adapter.
     */
    public static RecyclerView getDarkRecycler(Context context, CommonAdapter.OnItemClickListener onItemClickListener) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.drawable.bg_popwindow);

        CommonAdapter<String> commonAdapter = new PopupwindowAdapter();
        commonAdapter.setData(new ArrayList<String>());
        commonAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(commonAdapter);
        return recyclerView;
    }

    /**
     * Indeterminate progress dialog that the user cannot cancel. It is built but not shown, so the
     * caller must show it and later dismiss it.
     */
    public static MaterialDialog getDefaultLoadingDialog(Context mContext) {
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .content("请耐心等待")
                .cancelable(false)
                .progress(true, 0)
                .build();
        return dialog;
    }

    /**
     * Finds this app's process by package name in the running-process list and treats any
     * importance other than IMPORTANCE_FOREGROUND as background. A null or empty list, or no
     * matching process, returns false.
     */
    public static boolean isBackground(Context context) {

        if (context == null) {
            Process.killProcess(Process.myPid());
            return false;
        }

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mActivityManagers = mActivityManager.getRunningAppProcesses();
        if (mActivityManagers == null || mActivityManagers.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManagers) {
            if (appProcess.processName.equals(context.getPackageName())) {
                LogUtils.i(context.getPackageName(), "此appimportace =" + appProcess.importance
                        + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    LogUtils.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    LogUtils.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Removes only LAST_OPEN_PAGE; the JSON that savePageAndData stored under the class-name key
     * stays in SPUtils.
     */
    public static void clearPageAndData() {
        SPUtils.remove("LAST_OPEN_PAGE");
    }

    /**
     * Reads the declared field named status by reflection and unboxes it to int.
     */
    public static int getResponseStatus(Object data) {
        return (int) getFieldObject(data, "status");
    }

    /**
     * Delegates to the overload without the share extra, passing isService false and name 0.
     */
    public static void createQrCode(Context activity, String code, String sellerId, String sellerIcon) {
        createQrCode(activity, code, sellerId, sellerIcon, false, 0);
    }

    /**
     * Same extras as the overload below, plus the isVideo value under share.
     */
    public static void createQrCode(Context activity, boolean isVideo, String code, String sellerId, String sellerIcon, boolean isService, int name) {
        Intent intent = new Intent(activity, CreateQrCodeActivity.class);
        intent.putExtra("share", isVideo);
        intent.putExtra("name", code);
        intent.putExtra("key", sellerId);
        intent.putExtra("icon", sellerIcon);
        intent.putExtra("product", isService);
        intent.putExtra("des", name);
        activity.startActivity(intent);
    }

    public static void createQrCode(Context activity, String code, String sellerId, String sellerIcon, boolean isService, int name) {
        Intent intent = new Intent(activity, CreateQrCodeActivity.class);
        intent.putExtra("name", code);
        intent.putExtra("key", sellerId);
        intent.putExtra("icon", sellerIcon);
        intent.putExtra("product", isService);
        intent.putExtra("des", name);
        activity.startActivity(intent);
    }

    /**
     * Synchronized so that at most one prompt is kept in toLoginDialog. Any previous prompt is
     * dismissed first. A new one is built only when SKApplication has a current activity; its
     * confirm button passes the method's context to toLoginAndClear.
     */
    public static synchronized void showToLoginDialog(Context context) {

        if (toLoginDialog != null) {

            UIHelper.safeDismissDialog(toLoginDialog);
            toLoginDialog = null;
        }

        Activity mainActivity = SKApplication.getCurrentActivity();

        if (mainActivity != null) {

            toLoginDialog = new MaterialDialog.Builder(mainActivity)
                    .title(R.string.logoff_title)
                    .content("您的账号在别的设备中登录，若非本人操作，请及时更改登录密码。")
                    .positiveText(R.string.confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            toLoginAndClear(context);
                        }
                    })
                    .show();
        }
    }

    /**
     * Shows a non-cancelable prompt with the given reason on the current activity, and nothing
     * when there is none. On confirm, the current activity is looked up again at click time and
     * passed to toLoginAndClear.
     */
    public static void accountDisableDialog(String reason) {

        final Context mainMenuContext2 = SKApplication.getCurrentActivity();

        if (mainMenuContext2 != null) {
            new MaterialDialog.Builder(mainMenuContext2)
                    .title("提示")
                    .content(reason)
                    .positiveText(R.string.confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            toLoginAndClear(SKApplication.getCurrentActivity());
                        }
                    })
                    .cancelable(false)
                    .show();
        }
    }

    /**
     * Opens the login screen and closes the launch, new-version and main screens, but only when
     * the top of TaskManager's stack is a non-null activity other than the login, launch or
     * new-version screen; an empty stack or one of those on top does nothing. getLocalClassName is
     * relative to the app package, so the match depends on those classes staying in their module
     * paths.
     */
    public static void toLoginAndClear(Context context) {
        Stack<Activity> activityStack = TaskManager.getInstance().getStack();
        // 如果没有必要页面，打开登录
        if (activityStack != null && activityStack.size() > 0 && activityStack.lastElement() != null
                && !"module.login.LoginActivity".equalsIgnoreCase(activityStack.lastElement().getLocalClassName())
                && !"module.launch.LaunchActivity".equalsIgnoreCase(activityStack.lastElement().getLocalClassName())
                && !"module.newVersion.NewVersionActivity".equalsIgnoreCase(activityStack.lastElement().getLocalClassName())) {
            Intent intent = new Intent(context, LoginActivity.class);
            // CLEAR_TOP finishes the screens above an existing login screen in the task instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 清除登录页之上的页面
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
                // Retries as a new task for a non-activity context; unlike tryToStart, a second
                // failure here is not caught and propagates to the caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // 关闭指定页面
            TaskManager.getInstance().close(LaunchActivity.class);
            TaskManager.getInstance().close(NewVersionActivity.class);
            TaskManager.getInstance().close(MainActivity.class);
        }
    }
}
