/*
 * Static helpers used from activities, adapters and views for dialogs, toasts, text and price
 * formatting, view lookup and visibility, WebView setup, screen measurement and density scaling.
 * Helpers that need resources read them through the application context from
 * SKApplication.getContext(), while toasts are posted onto whichever activity SKApplication
 * reports as current. Some methods share state or conventions. imageUpload and
 * onRequestPermissionsResult use the same permission request codes 1 and 2. layoutShowError,
 * newErrorLayout and layoutShowSuccess add and remove the same error_layout view. The two toast
 * methods reuse one Toast, and setCustomDensity caches the system density values on its first
 * call.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.live.livetrain.PayResult;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;

/**
 * 全局帮助类
 */
@SuppressWarnings("unchecked")
public class UIHelper {
    /**
     * Asks for confirmation before dialing. The dialog shows the number with its "tel:" prefix
     * stripped and is not cancelable, so the user must press one of the two buttons. The positive
     * button fires ACTION_CALL with the original Uri, which places the call directly and needs the
     * CALL_PHONE permission.
     */
    public static void callPhone(final Context context, final Uri phone) {
        new MaterialDialog.Builder(context)
                .content(phone.toString().replace("tel:",""))
                .negativeText("取消")
                .positiveText("呼叫")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(phone);
                        context.startActivity(intent);
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Shows a five-item menu where "which" is the item index in the order listed, so each branch
     * below is tied to that order. Options 0, 1 and 4 persist values through SPUtils and then call
     * RuntimeEnvironmentUtils.init so they take effect. Option 3 casts the context to Activity, so
     * this menu must be opened from an Activity.
     */
    public static void changeRuntime(final Context context){
        new MaterialDialog.Builder(context)
                .items("测试环境","正式环境","网址测试","支付宝测试","网页域名")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0){
                            // 测试环境
                            new MaterialDialog.Builder(context)
                                    .input("输入测试域名","",true,new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            // The third input() argument is true, so an empty
                                            // domain is accepted and saved as is; both values are
                                            // written before init runs so it reads the new ones.
                                            SPUtils.save("RUNTIME_TEST",true);
                                            SPUtils.save("RUNTIME_TEST_API",input.toString());
                                            context.startActivity(new Intent(context,LoginActivity.class));
                                            RuntimeEnvironmentUtils.init(context,null);
                                        }
                                    })
                                    .show();
                        }else if (which == 1){
                            // 正式环境
                            SPUtils.save("RUNTIME_TEST",false);
                            // Only the test flag is cleared; the saved test API domain stays in
                            // storage. The login screen is then opened and the environment
                            // reinitialized, as in option 0.
                            context.startActivity(new Intent(context,LoginActivity.class));
                            RuntimeEnvironmentUtils.init(context,null);
                        }else if (which == 2){
                            // 网址测试
                            new MaterialDialog.Builder(context)
                                    .input("输入网址","",false,new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            // Opens the typed address through CommonsUtils.toWeb;
                                            // nothing is stored.
                                            CommonsUtils.toWeb(context,input.toString());
                                        }
                                    })
                                    .show();
                        }else if (which == 3){
                            // 支付宝测试
                            new MaterialDialog.Builder(context)
                                    .input("请输入","",false,new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, final CharSequence input) {
                                            // payV2 blocks until the payment flow finishes, so it
                                            // runs on a new plain thread rather than in this
                                            // dialog callback on the main thread. The typed text
                                            // is passed unchanged as the order string, and the
                                            // result map is wrapped in PayResult and shown as
                                            // JSON.
                                            Runnable payThread = new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayTask alipay = new PayTask((Activity)context);
                                                    Map<String, String> result = alipay.payV2(input.toString(), true);

                                                    final PayResult payResult = new PayResult(result);

                                                    // The Toast is shown on the UI thread, since this
                                                    // worker thread has no Looper.
                                                    ((Activity) context).runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(context, JSON.toJSONString(payResult), Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                }
                                            };

                                            // The thread is neither kept nor joined; the outcome
                                            // is reported only through the toast.
                                            Thread payThread1 = new Thread(payThread);
                                            payThread1.start();
                                        }
                                    })
                                    .show();
                        }else if (which == 4){
                            // 网页域名
                            new MaterialDialog.Builder(context)
                                    .input("输入网页域名","",false,new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            // Unlike option 0 this leaves RUNTIME_TEST untouched
                                            // and opens no login screen; it only stores the page
                                            // domain and reinitializes.
                                            SPUtils.save("RUNTIME_TEST_HTML",input.toString());
                                            RuntimeEnvironmentUtils.init(context,null);
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .show();
    }

    /**
     * The view only supplies the window token, so any view attached to the same window can be
     * passed to hide the keyboard there.
     */
    public static void closeSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only the positive button runs code. The negative button or a dismissal just closes the
     * dialog, so the callback is the caller's sole signal of consent. The overload further down
     * takes a string resource instead of text.
     */
    public static void confirmDialog(Context context, String value, MaterialDialog.SingleButtonCallback success) {
        new MaterialDialog.Builder(context)
                .content(value)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(success)
                .show();
    }

    /**
     * Puts name on the clipboard as plain text, then shows description as a toast; when the
     * clipboard service is unavailable neither happens.
     */
    public static void copyText(Context context, String name, String description) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText("text", name));
            UIHelper.showToast(description);
        }
    }

    /**
     * Wires either a tap or a long-press listener that copies name through copyText. Either
     * listener replaces one of the same kind already on the view. The long-press listener returns
     * true, so the press is consumed and no click follows it.
     */
    public static void copyTextListener(View tv, boolean isLongClickListener, final String name, final String description) {
        if (isLongClickListener) {
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    UIHelper.copyText(v.getContext(), name, description);
                    return true;
                }
            });
        } else {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.copyText(v.getContext(), name, description);
                }
            });
        }
    }

    /**
     * 创建加载中动画
     *
     * @return Dialog
     */
    public static MaterialDialog createLoadingDialog(Context context, String loadingText) {
        // Builds but does not show the dialog; the caller shows it and later dismisses it, for
        // instance through safeDismissDialog. progress(true, 0) makes it an indeterminate spinner,
        // and cancelable(false) keeps back presses from closing it while work runs.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.content(loadingText);
        builder.cancelable(false);
        builder.progress(true, 0);
        return builder.build();
    }

    /**
     * Attaches drag-to-reorder to rv. Items are reordered in place inside adapter.getData(), and
     * function.callback() is called after each step so the caller can react to the new order.
     * Swiping is disabled by returning swipe flags of 0.
     */
    public static <A extends CommonAdapter> void dragSort(RecyclerView rv, final A adapter, final MyFunction function) {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖拽的模式
                final int dragFlags;

                // Grid items can be dragged in all four directions; any other layout manager
                // allows only vertical moves.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                //滑动的模式
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = srcHolder.getAdapterPosition();
                //拿到当前拖拽到的item的Position
                int toPosition = targetHolder.getAdapterPosition();
                // The loop swaps neighbours one by one so the items in between shift by one place.
                // For example, moving from 1 to 4 swaps (1,2), (2,3), (3,4): the item at 1 ends at
                // 4 and the old items 2..4 move to 1..3. A single swap(1,4) would instead exchange
                // only those two.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }
                // notifyItemMoved animates just this step; the full rebind happens in clearView
                // when the drag ends.
                adapter.notifyItemMoved(fromPosition, toPosition);
                // onMove fires each time the dragged item passes another, so one gesture can run
                // the callback several times.
                function.callback();
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                try {
                    super.clearView(recyclerView, viewHolder);
                } catch (Exception e) {

                    LogUtils.e("Exception:%s", e);
                }

                // Once the drag is released, every row is rebound so all views match the final
                // list order. A failure in the default cleanup is only logged and does not stop
                // this refresh.
                adapter.notifyDataSetChanged();
            }
        });

        itemTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * Uses reflection to null three view references kept by the input method manager so views of a
     * torn-down screen are no longer reachable from it. A null context or a missing service
     * returns at once.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

            // All three fields are looked up before any is cleared. If one name is absent on a
            // platform version, getDeclaredField throws, nothing is cleared, and the Throwable is
            // only logged.
            Field curRootView = imm.getClass().getDeclaredField("mCurRootView");
            Field servedView = imm.getClass().getDeclaredField("mServedView");
            Field nextServedView = imm.getClass().getDeclaredField("mNextServedView");
            // 清空 InputMethodManager 持有的 View 引用
            for (Field f : new Field[]{curRootView, servedView, nextServedView}) {
                // The fields are private to the framework class, so access is opened before
                // reading; a field is written only when it currently holds a reference.
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                if (f.get(imm) != null) {
                    f.set(imm, null);
                }
            }
        } catch (Throwable t) {
            LogUtils.e(Arrays.toString(t.getStackTrace()));
        }
    }

    /**
     * Renders a duration in milliseconds as text without leading zero units. The value is rounded
     * to whole seconds, then days, hours and minutes are taken off sec in turn.
     */
    public static String formatCountDown(long time) {
        final StringBuilder sb = new StringBuilder();
        int sec = (int) Math.round(time / 1000.0f);

        int day = (int) Math.floor(sec / 60.0 / 60.0 / 24.0f);
        sec -= day * 60 * 60 * 24;
        int hour = (int) Math.floor(sec / 60.0 / 60.0f);
        sec -= hour * 60 * 60;
        int min = (int) Math.floor(sec / 60.0f);
        sec -= min * 60;
        // For example, 90061000 ms gives sec 90061, then day 1 (sec 3661), hour 1 (sec 61), min 1
        // and sec 1, so "1天1时1分1秒". 3725000 gives "1时2分5秒", and 5400 rounds to "5秒". A smaller
        // unit is printed once any larger one is, so 86400000 gives "1天0时0分0秒".
        if (day > 0) {
            sb.append(day);
            sb.append("天");
        }
        if (hour > 0 || day > 0) {
            sb.append(hour);
            sb.append("时");
        }
        if (min > 0 || hour > 0 || day > 0) {
            sb.append(min);
            sb.append("分");
        }
        sb.append(sec).append("秒");
        return sb.toString();
    }

    /**
     * Uses the same split as formatCountDown but outputs a zero-padded clock. Minutes and seconds
     * always appear, and hours appear only when nonzero or when a day is present. For example,
     * 65000 gives "01:05", 3725000 gives "01:02:05", 90061000 gives "1天01:01:01", and 0 gives
     * "00:00".
     */
    public static String formatCountDownClock(long time){
        final StringBuilder sb = new StringBuilder();
        int sec = (int) Math.round(time / 1000.0f);

        int day = (int) Math.floor(sec / 60.0 / 60.0 / 24.0f);
        sec -= day * 60 * 60 * 24;
        int hour = (int) Math.floor(sec / 60.0 / 60.0f);
        sec -= hour * 60 * 60;
        int min = (int) Math.floor(sec / 60.0f);
        sec -= min * 60;
        if (day > 0) {
            sb.append(day);
            sb.append("天");
        }
        if (hour > 0 || day > 0) {
            sb.append((hour < 10) ? ("0" + hour) : hour);
            sb.append(":");
        }
        if (min > 0 || hour > 0 || day > 0) {
            sb.append((min < 10) ? ("0" + min) : min);
            sb.append(":");
        }else {
            // With no larger unit, the minutes column is written as 00 so the output keeps the
            // mm:ss shape.
            sb.append("00:");
        }
        sb.append((sec < 10) ? ("0" + sec) : sec);
        return sb.toString();
    }

    /**
     * millis is boxed to a Long, which DateFormat.format(Object) accepts as epoch milliseconds. A
     * new formatter is built on each call, and an invalid pattern makes the constructor throw.
     */
    public static String formatDate(String format, long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(millis);
    }

    /**
     * Gives the age of a timestamp against the device clock, truncated by integer division in each
     * branch. For example, 150000 ms ago gives "2分钟前", 7200000 gives "2小时前", and 90000000 gives
     * "1天前". A future date makes diff negative, which falls into the first branch and returns
     * "刚刚".
     */
    public static String formatMessage(long date) {
        long now = System.currentTimeMillis();
        long diff = now - date;
        if (diff < 60000) {
            return "刚刚";
        } else if (diff < 3600000) {
            return (diff) / 1000 / 60 + "分钟前";
        } else if (diff < 86400000) {
            return (diff) / 1000 / 60 / 60 + "小时前";
        } else {
            return (diff) / 1000 / 60 / 60 / 24 + "天前";
        }
    }

    /**
     * The number is formatted with the rmb_format string resource under the default locale, so
     * that resource's placeholder decides precision and layout.
     */
    public static String formatPrice(double value) {
        return String.format(getString(R.string.rmb_format), value);
    }

    /**
     * Unchecked cast, so the caller's target type is not verified here. A mismatch surfaces as a
     * ClassCastException at the caller's assignment, and an id not found under font yields null.
     */
    public static <T> T get(View font, @IdRes int id) {
        return (T) font.findViewById(id);
    }

    /**
     * 获取APP版本号
     */
    public static int getAppCode() {
        // Looks up this app's own package info; the NameNotFoundException branch logs and falls
        // through to 0.
        try {
            PackageInfo info = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getApplicationInfo().packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("Exception:%s", e);
        }
        return 0;
    }

    /**
     * 获取APP版本号
     */
    public static String getAppVersion() {
        // Performs the same lookup as getAppCode but returns versionName, or an empty string on
        // failure.
        try {
            PackageInfo info = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getApplicationInfo().packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("Exception:%s", e);
        }
        return "";
    }

    /**
     * The resource, color, dimension and toast helpers in this class read through this context
     * rather than a caller's.
     */
    public static Context getApplicationContext() {
        return SKApplication.getContext();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getApplicationContext(), id);
    }

    /**
     * Parses source with the given pattern. On a ParseException it logs and returns the current
     * time, so a failed parse cannot be told apart from a value meaning now.
     */
    public static Date getDate(String format, String source) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return formatter.parse(source);
        } catch (ParseException e) {
            LogUtils.e("Exception:%s", e);
        }

        return new Date();
    }

    /**
     * Resolves a drawable by its resource name at runtime; getIdentifier returns 0 when the app
     * package has no drawable with that name.
     */
    public static int getDrawable(Context context, String name) {
        Resources resources = context.getResources();
        String pkg = context.getApplicationInfo().packageName;
        return resources.getIdentifier(name, "drawable", pkg);
    }

    /**
     * Converts through the application's display metrics, which setCustomDensity overwrites, so
     * the pixel size follows that scaling once it has run.
     */
    public static int getPixel(@DimenRes int id) {
        return getApplicationContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * For example, 12.5 gives "￥12.50" in an English locale; the default locale also picks the
     * decimal separator, so a German locale gives "￥12,50".
     */
    public static String getPrice(double value) {
        return String.format(Locale.getDefault(), "￥%.2f", value);
    }

    /**
     * Returns the screen diagonal in inches. From API 17 it uses the real pixel size and the
     * physical dpi of each axis. For example, 1080x1920 at 400 dpi gives sides of 2.7 and 4.8
     * inches, so sqrt(7.29 + 23.04) ≈ 5.51.
     */
    public static double getScreenPhysicalSize(Activity ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            ctx.getWindowManager().getDefaultDisplay().getRealSize(point);
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            double x = Math.pow(point.x / dm.xdpi, 2);
            double y = Math.pow(point.y / dm.ydpi, 2);
            return Math.sqrt(x + y);
        } else {
            // Before API 17 there is no getRealSize, so the usable display size in pixels is
            // converted with the logical density times 160 rather than the physical dpi.
            DisplayMetrics dm = new DisplayMetrics();
            ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
            double x = Math.pow(dm.widthPixels, 2);
            double y = Math.pow(dm.heightPixels, 2);
            double screenInches = Math.sqrt(x + y);// 屏幕尺寸
            return screenInches / (dm.density * 160);
        }
    }

    /**
     * Returns the physical width in inches, computed per API level in the same two ways as
     * getScreenPhysicalSize but for the x axis only; any exception gives a default of 4 inches.
     */
    public static double getScreenPhysicalWidth(Activity ctx) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                ctx.getWindowManager().getDefaultDisplay().getRealSize(point);
                DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
                return point.x / dm.xdpi;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
                return dm.widthPixels / (dm.density * 160);
            }
        } catch (Exception e) {

        }
        return 4d;
    }

    /**
     * Reads through the application's resources, so the text follows the application configuration
     * rather than an activity's.
     */
    public static String getString(int id) {
        return getApplicationContext().getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getApplicationContext().getResources().getStringArray(id);
    }

    /**
     * Unlike getString(TextView), the text is not trimmed; the id must exist under itemView and be
     * a TextView.
     */
    public static String getStringForView(View itemView, @IdRes int id) {
        TextView textView = (TextView) itemView.findViewById(id);
        return textView.getText().toString();
    }

    /**
     * Returns the found view after making it GONE, or null when the id is not present under font.
     */
    public static <T> T hide(View font, @IdRes int id) {
        View temp = get(font, id);
        if (temp != null) {
            temp.setVisibility(View.GONE);
        }
        return (T) temp;
    }

    /**
     * 上传图片
     */
    public static void imageUpload(final Activity act, final String tempfile) {
        // Offers camera or album from the select_photo array, with position 0 as the camera and 1
        // as the album, so the array order must match. When a permission is missing, only the
        // request is made. The activity must then pass its result to onRequestPermissionsResult
        // with the same tempfile; that method uses the same codes 1 and 2 to finish the action.
        new MaterialDialog.Builder(act).title(R.string.select_photo)
                .items(R.array.select_photo)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, 1);
                                } else {
                                    PhotoUtils.takePhoto(act, tempfile, PhotoUtils.REQUEST_CAMERA);
                                }
                                break;
                            case 1:
                                if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                                } else {
                                    PhotoUtils.openAlbum(act, PhotoUtils.REQUEST_ALBUM);
                                }
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Configures a WebView with a fixed user agent, JavaScript, DOM storage, file access and
     * cookies. From Lollipop on, this includes third-party cookies and mixed HTTP content.
     */
    public static void initWebView(final WebView webView) {
        WebSettings settings = webView.getSettings();
        // Replaces the whole default user agent rather than appending to it, so pages see only
        // this value.
        settings.setUserAgentString("BelrovikWebView");
        settings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccess(true);
        // Zoom is turned off in the settings here and in the on-screen controls below, with the
        // control hidden per API level.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");

        // 设置不启用缩放工具
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController controller = new ZoomButtonsController(webView);
            controller.getZoomControls().setVisibility(View.GONE);
        }

        // Network images are not loaded while this flag is true; they appear only after it is set
        // back to false on this WebView.
        settings.setBlockNetworkImage(true);

        // The Safe Browsing setter exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
    }

    /**
     * A lighter setup that keeps the WebView's current user agent by writing it back unchanged. It
     * lets pages use a wide viewport and starts zoomed out to fit the screen width.
     */
    public static void initWebViewEasy(WebView webView) {
        WebSettings setting = webView.getSettings();
        setting.setUserAgentString(setting.getUserAgentString());
        setting.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
    }

    /**
     * Uses the trimmed text from getString(TextView), so text of only spaces counts as empty.
     */
    public static boolean isEmpty(TextView tv) {
        return TextUtils.isEmpty(getString(tv));
    }

    /**
     * Shows a tappable error view whose click runs function.callback() to retry. In a
     * LinearLayout, the children are hidden so the error view takes their place; if an error view
     * is already there, it is replaced and the children are left as they are. In a RelativeLayout
     * or FrameLayout, the children stay, and the new view is added last so it draws over them.
     * Other container types are ignored.
     */
    public static void layoutShowError(Context ctx, ViewGroup layout, MyFunction function) {
        if (layout instanceof LinearLayout) {
            View child = layout.findViewById(R.id.error_layout);
            if (child != null) {
                layout.removeView(child);
            } else {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View childAt = layout.getChildAt(i);
                    childAt.setVisibility(View.GONE);
                }
            }

            newErrorLayout(ctx, layout, function);
        } else if (layout instanceof RelativeLayout || layout instanceof FrameLayout) {
            View child = layout.findViewById(R.id.error_layout);
            if (child != null) {
                layout.removeView(child);
            }

            newErrorLayout(ctx, layout, function);
        }
    }

    /**
     * Only LinearLayout, RelativeLayout and FrameLayout are handled here.
     */
    public static void layoutShowSuccess(ViewGroup layout) {
        // Reverses layoutShowError. In a LinearLayout, every child is made visible, including the
        // error view, which is then removed. In the other two types only the error view is
        // removed.
        if (layout instanceof LinearLayout) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setVisibility(View.VISIBLE);
            }

            View child = layout.findViewById(R.id.error_layout);
            if (child != null) {
                layout.removeView(child);
            }
        } else if (layout instanceof RelativeLayout || layout instanceof FrameLayout) {
            View child = layout.findViewById(R.id.error_layout);
            if (child != null) {
                layout.removeView(child);
            }
        }
    }

    /**
     * From KitKat the script's result is passed to callback. Older versions load it as a
     * javascript: URL, and callback is never invoked. A null webview does nothing.
     */
    public static void loadJavaScript(WebView webview, String script, ValueCallback callback) {
        if (webview != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The "javascript:" prefix also reaches evaluateJavascript, where it parses as a
                // statement label ahead of the script.
                webview.evaluateJavascript("javascript:" + script, callback);
            } else {
                webview.loadUrl("javascript:" + script);
            }
        }
    }

    //创建一个新的错误布局
    private static void newErrorLayout(Context ctx, ViewGroup layout, final MyFunction function) {
        // The error view copies the container's current height so it fills the area the content
        // used; before the container's first layout pass that height is 0.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.getHeight());
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflated against layout so its attributes resolve, but attached only by addView below,
        // after its params are replaced.
        View root = inflater.inflate(R.layout.loading_error_layout, layout, false);
        root.setLayoutParams(lp);
        final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        final TextView tvError = (TextView) root.findViewById(R.id.tv_error);
        layout.addView(root);
        // A tap switches the view to its loading state and asks the caller to retry; the view
        // stays until layoutShowSuccess or another layoutShowError removes it.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
                function.callback();
            }
        });
    }

    /**
     * Finishes what imageUpload started. Code 1 resumes the camera and code 2 the album once the
     * first requested permission is granted. A denial or an empty result array shows a toast
     * instead.
     */
    public static void onRequestPermissionsResult(Activity ctx, String tempfile, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.takePhoto(ctx, tempfile, PhotoUtils.REQUEST_CAMERA);
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openAlbum(ctx, PhotoUtils.REQUEST_ALBUM);
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Focus is requested first because the keyboard is shown for the focused view.
     */
    public static void openSoftInput(Context context, View view) {
        view.setFocusable(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Detaches view from its parent and returns it so it can be added elsewhere. A view without a
     * parent makes the call inside the try throw; this is logged and the view is still returned.
     */
    public static View removeSelf(View view) {
        try {
            ((ViewGroup) view.getParent()).removeView(view);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        return view;
    }

    /**
     * Hides or shows a RecyclerView item. Hiding also zeroes its size and margins so the item
     * takes no space in the list. Showing restores wrap-content height and match-parent width but
     * does not set margins, so margins zeroed by a hide stay 0. The params must be
     * RecyclerView.LayoutParams or the cast throws.
     */
    public static void rvGone(final View view, final boolean show) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (show) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;

            params.leftMargin = 0;
            params.topMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
        }

        // The params object is changed in place; setting it again makes the view request a new
        // layout with the new values.
        view.setLayoutParams(params);
    }

    /**
     * Only a dialog that is currently showing is closed, and any exception from closing is logged.
     * The same instance is returned so a caller can reassign it in one expression.
     */
    public static Dialog safeDismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
        }
        return dialog;
    }

    /**
     * Confirms before opening the messaging app with a SENDTO intent on phone, which is expected
     * to be an smsto: Uri; the prefix is stripped only for display.
     */
    public static void sendMessage(final Context context, final Uri phone) {
        new MaterialDialog.Builder(context)
                .content("是否向" + phone.toString().replace("smsto:", "") + "发送短信")
                .negativeText("取消")
                .positiveText("去发送")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SENDTO");
                        intent.setData(phone);
                        context.startActivity(intent);
                    }
                })
                .cancelable(false)
                .show();
    }

    // 缓存支持适配的屏幕density值
    private static float sNoncompactDensity;
    // 缓存支持适配的屏幕scaleDensity
    private static float sNoncompactScaledDensity;

    /**
     * Rescales density so that the screen width equals 320 dp. targetDensity is widthPixels / 320,
     * and densityDpi is 160 times that, so 1080 px wide gives density 3.375 and densityDpi 540.
     * The application's and the activity's metrics objects are overwritten in place, which affects
     * resources resolved after the call.
     */
    public static void setCustomDensity(@NonNull Activity activity, @NonNull final Application application) {

        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // A zero sNoncompactDensity marks the first call. The system density and scaled density
        // are cached before the overwrites below, because later calls would read the already
        // changed values from the same metrics object.
        if (sNoncompactDensity == 0) {
            sNoncompactDensity = appDisplayMetrics.density;
            sNoncompactScaledDensity = appDisplayMetrics.scaledDensity;
            // 统一的系统字体变化监听
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // After a font size change, the cached scaled density is refreshed from
                        // the application metrics so later calls keep the new font scale.
                        sNoncompactScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // 计算出目标density值
        final float targetDensity = appDisplayMetrics.widthPixels / 320.0F;
        // The font scale is kept as a ratio. For example, a system density of 3.0 with scaled
        // density 3.45 (scale 1.15) and a target of 3.375 gives 3.375 × 1.15 = 3.88125.
        final float targetScaledDensity = targetDensity * (sNoncompactScaledDensity / sNoncompactDensity);
        final int targetDensityDpi = (int) (160.0F * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * Creates a new Typeface from the assets path on every call, with no caching.
     */
    public static void setFontType(TextView font, String assets) {
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getResources().getAssets(), assets);
        font.setTypeface(tf);
    }

    /**
     * The strike-through flag is set on this view's own Paint, so it persists on the view until
     * cleared, even when a recycled item is rebound.
     */
    public static void setStrikeout(View itemView, @IdRes int id) {
        TextView tvSeePrice = get(itemView, id);
        tvSeePrice.getPaint().setStrikeThruText(true);
    }

    public static void setText(View itemView, @IdRes int id, String value) {
        TextView textView = (TextView) itemView.findViewById(id);
        textView.setText(value);
    }

    public static void setTextColor(View itemView, @IdRes int id, @ColorRes int colorId) {
        TextView textView = (TextView) itemView.findViewById(id);
        textView.setTextColor(getColor(colorId));
    }

    /**
     * getDimensionPixelSize already converts to pixels, so the size is applied in COMPLEX_UNIT_PX
     * to avoid scaling it a second time.
     */
    public static void setTextSize(TextView textView, @DimenRes int id) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimensionPixelSize(id));
    }

    /**
     * Items come from the id array, and dispatch is on each item's text rather than its position,
     * so the array strings must equal these case labels exactly. Unmatched text, a null adapter or
     * the 分享小程序 item does nothing. shareQrCode receives sub before link, the reverse of shareLink.
     */
    public static void shareDialog(final Context ctx, @ArrayRes int id, final String title, final String desc, final String link, final String sub, final ShareUtil.ShareListenerAdapter adapter) {
        new MaterialDialog.Builder(ctx)
                .title("分享方式")
                .items(id)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (text.toString()) {
                            case "分享链接":
                                if (adapter != null) {
                                    adapter.shareLink(ctx, title, desc, link, sub);
                                }
                                break;
                            case "分享二维码":
                                if (adapter != null) {
                                    adapter.shareQrCode(ctx, title, desc, sub, link);
                                }
                                break;
                            case "分享海报":
                                if (adapter != null) {
                                    adapter.sharePoster(ctx, title, link);
                                }
                                break;
                            case "复制短链":
                                if (adapter != null) {
                                    adapter.shareShortLink(ctx, link);
                                }
                                break;
                            case "分享小程序":
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * The visible counterpart of hide(View, int): returns the found view after making it VISIBLE,
     * or null when the id is absent.
     */
    public static <T> T show(View font, @IdRes int id) {
        View temp = get(font, id);
        if (temp != null) {
            temp.setVisibility(View.VISIBLE);
        }
        return (T) temp;
    }

    /**
     * Broadcasts a media scan request for the file so gallery apps can list it; the data is a
     * plain file Uri.
     */
    public static void showAlbum(Context ctx, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        ctx.sendBroadcast(intent);
    }

    /**
     * One Toast is shared by showToast and showToastL, so a new message replaces the one on screen
     * instead of queueing behind it. It is created by whichever method runs first, and its
     * duration comes from that call; later calls only change the text.
     */
    private static Toast mToast = null;

    /**
     * Posts to the current activity's UI thread, so it can be called from any thread; when
     * SKApplication reports no current activity, the message is dropped.
     */
    public static void showToast(final CharSequence message) {
        Activity activity = SKApplication.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mToast == null) {
                            mToast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT); //take care use of application context to avoid leaks
                        }
                        mToast.setText(message);
                        mToast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same flow as showToast and uses the same shared Toast instance.
     */
    public static void showToastL(final CharSequence message) {
        Activity activity = SKApplication.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mToast == null) {
                            mToast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG); //take care use of application context to avoid leaks
                        }
                        mToast.setText(message);
                        mToast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which this
     * does not add.
     */
    public static void startActivity(Context ctx, Class clz) {
        ctx.startActivity(new Intent(ctx, clz));
    }

    /**
     * Passes the string itself into rmb_format, so the resource's placeholder must accept a String
     * argument.
     */
    public static String formatPrice(String value) {
        return String.format(getString(R.string.rmb_format), value);
    }

    /**
     * Returns the text with surrounding whitespace trimmed; isEmpty relies on this.
     */
    public static String getString(TextView font) {
        return font.getText().toString().trim();
    }

    public static void setFontType(View parent, @IdRes int id, String assets) {
        setFontType((TextView) parent.findViewById(id), assets);
    }

    /**
     * The same confirmation dialog as the String overload, with its message taken from a string
     * resource.
     */
    public static void confirmDialog(Context context, int id, MaterialDialog.SingleButtonCallback success) {
        new MaterialDialog.Builder(context)
                .content(id)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(success)
                .show();
    }

    /**
     * With one or more ids, each is hidden through hide(View, int); with no ids, the parent view
     * itself is hidden. A single int argument resolves to the fixed-arity overload, so the calls
     * below do not recurse into this method.
     */
    public static void hide(View font, @IdRes int... ids) {
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                hide(font, id);
            }
        } else {
            font.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the child by id and detaches it. A missing id or an unparented view throws inside the
     * try, which is logged, and the result may be null.
     */
    public static View removeSelf(View parent, @IdRes int id) {
        View check = get(parent, id);
        try {
            ((ViewGroup) check.getParent()).removeView(check);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        return check;
    }

    /**
     * Like sendMessage(Context, Uri), but pre-fills the message text through the sms_body extra.
     */
    public static void sendMessage(final Context context, final Uri phone, final String msg) {
        new MaterialDialog.Builder(context)
                .content("是否向" + phone.toString().replace("smsto:", "") + "发送短信")
                .negativeText("取消")
                .positiveText("去发送")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SENDTO");
                        intent.setData(phone);
                        intent.putExtra("sms_body", msg);
                        context.startActivity(intent);
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Applies the same asset font to every listed id, loading the font file once per id.
     */
    public static void setFontType(String defaultFont, View parent, int... ids) {
        for (int id : ids) {
            setFontType(parent, id, defaultFont);
        }
    }

    /**
     * Unlike hide(View, int...), an empty id list does nothing rather than changing font itself.
     */
    public static void show(View font, @IdRes int... ids) {
        if (ids != null) {
            for (int id : ids) {
                show(font, id);
            }
        }
    }
}
