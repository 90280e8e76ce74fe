/*
 * Base observer for calls run through RxManager. onSubscribe may show loading. onNext reads the
 * status and message fields from each response by reflection and routes the response on them.
 * onError sorts failures into network, HTTP and other cases. Subclasses supply _onNext and
 * _onError, and may override specialHandler, showLoading and hideLoading, which do nothing by
 * default. hideLoading runs on completion or error but not after onNext.
 */
package tech.belrovik.shuangkuai.zjyx.rxjava;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Stack;

import retrofit2.HttpException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.module.launch.LaunchActivity;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.network.RequestFixInterceptor;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.RuntimeEnvironmentUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public abstract class RxSubscriber<T> implements Observer<T> {

    /**
     * Holds the message field of the latest response that was read. It is never cleared, so a
     * response whose fields are skipped leaves the previous text in place.
     */
    protected String message = "";
    private boolean isShowLoading;
    private boolean isSpecial;

    public RxSubscriber(boolean isShowLoading, boolean isSpecial) {
        this.isShowLoading = isShowLoading;
        this.isSpecial = isSpecial;
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.e("Exception:%s", e);
        // Only IOExceptions get the dialog with a network-settings button. An exception while
        // building or showing the dialog is logged, not rethrown, and _onError is not called for
        // IO or HTTP failures.
        if (e instanceof IOException) {
            try {
                new MaterialDialog.Builder(SKApplication.getCurrentActivity())
                        .title(R.string.dialog_hint)
                        .content(R.string.net_error)
                        .positiveText(R.string.net_setting)
                        .negativeText(R.string.dialog_Cancel)
                        .onPositive(new NetworkSettingCallback(this))
                        .cancelable(false)
                        .show();
            } catch (Exception ex) {
                LogUtils.e("Exception:%s", ex);
            }
        } else if (e instanceof HttpException) {
            // A 401 opens login from the current activity. Any other HTTP code shows a maintenance
            // toast and opens login only when the top of the TaskManager stack is a
            // LaunchActivity, as with a 500 during launch.
            if (((HttpException) e).code() == 401) {
                UIHelper.showToast("登陆已过期，请重新登陆。");
                CommonsUtils.to(SKApplication.getCurrentActivity(), LoginActivity.class);
            } else {
                UIHelper.showToast("服务器正在维护，请您先喝杯茶耐心等待。");
                Stack<Activity> activityStack = TaskManager.getInstance().getStack();
                if (!activityStack.empty()) {
                    Activity currentActivity = activityStack.lastElement();
                    if (currentActivity instanceof LaunchActivity) {
                        CommonsUtils.to(currentActivity, LoginActivity.class);
                    }
                }
            }
        } else {
            _onError();
        }
        hideLoading();
    }

    @Override
    public void onNext(T value) {
        LogUtils.i("请求结果:%s", JSON.toJSONString(value));

        // Status defaults to 0, which counts as success, so a response with no status field goes
        // to _onNext.
        int status = 0;

        // When the serialized value contains this fixed URL substring, neither field is read, so
        // status stays 0 and message keeps its old value.
        if (!JSON.toJSONString(value).contains("http://fir.im/")) {
            // The cast requires the status field to hold an Integer.
            if (CommonsUtils.getFieldObject(value, "status") != null)
                status = (int) CommonsUtils.getFieldObject(value, "status");
            message = CommonsUtils.getFieldObject(value, "message") == null ? "" : (String) CommonsUtils.getFieldObject(value, "message");
        }

        // 401, 404 and 999 are checked before isSpecial, so specialHandler never receives them but
        // does get every other status, including nonzero ones.
        if (status == 401) {
            UIHelper.showToast("您的账号已在异地登陆，如非本人操作，请及时修改登陆密码。");
            CommonsUtils.to(SKApplication.getCurrentActivity(), LoginActivity.class);
        } else if (status == 404 || status == 999) {
            UIHelper.showToast("服务器正在维护，请您先喝杯茶耐心等待。");
            Stack<Activity> activityStack = TaskManager.getInstance().getStack();
            if (!activityStack.empty()) {
                Activity currentActivity = activityStack.lastElement();
                if (currentActivity instanceof LaunchActivity) {
                    CommonsUtils.to(currentActivity, LoginActivity.class);
                }
            }
        } else if (isSpecial) {
            specialHandler(value);
        } else if (status == 0) {
            // Exceptions from _onNext are logged and swallowed. In a test environment, a dialog
            // also shows the exception, the last request URL and the response JSON.
            try {
                _onNext(value);
            } catch (Exception ex) {
                LogUtils.e("Exception:%s", ex);
                if (RuntimeEnvironmentUtils.isIsTest()) {
                    new MaterialDialog.Builder(SKApplication.getCurrentActivity())
                            .title(R.string.dialog_hint)
                            .content("exception:" + ex.toString() + "\n\napi:" + RequestFixInterceptor.url + "\n\njson:" + JSON.toJSONString(value))
                            .show();
                }
            }
        } else {
            // Any other nonzero status, such as 500 in the body, reaches _onError with no
            // argument, and message stays readable by the subclass.
            _onError();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // hideLoading is called on completion and on error whether or not showLoading ran, so
        // overrides must handle hide without a prior show.
        if (isShowLoading) showLoading();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError();

    protected void specialHandler(T t) {
    }

    protected void showLoading() {
    }

    protected void hideLoading() {
    }
}
