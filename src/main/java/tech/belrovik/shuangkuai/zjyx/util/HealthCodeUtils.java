/*
 * Gates an action behind the current user's health code status. check sends an asynchronous query
 * for the user's code and subscribes a CheckSubscriber. That subscriber runs the caller's Next
 * when the result allows it, and otherwise shows a dialog that can open the health code screen. A
 * failed query only shows a toast.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.accountbind.AccountBind;
import tech.belrovik.shuangkuai.zjyx.api.accountbind.HealthCodeParams;
import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.module.healthcode.HealthCodeActivity;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

/**
 * 分享、生成二维码等操作前先查当前用户的健康码：未开通（queryStatus 为 NONE）或允许时继续，
 * 否则提示并可去查看健康码
 */
public class HealthCodeUtils {

    /**
     * 检查通过后的下一步
     */
    public interface Next {
        void onNext();
    }

    public static void check(Next next) {
        // Hosts any dialog on the activity the application reports as current.
        check(next, SKApplication.getCurrentActivity());
    }

    public static void check(Next next, Activity activity) {
        // The query carries the current user's id and false. The scheduler transformer is applied
        // before the subscriber receives the response.
        NetManager.create(AccountBind.class)
                .queryHealthCode(new HealthCodeParams(SKApplication.getUserModel().getUser().getUserid(), false))
                .compose(RxUtils.<Response<HealthCodeModel>>schedulerTransformer())
                .subscribe(new CheckSubscriber(next, activity));
    }

    /**
     * allow 为 true/1/Y 时允许
     */
    static boolean isAllowed(HealthCodeModel model) {
        String allow = model.getAllow();
        // true and y are compared case-insensitively, so "TRUE" or "Y" allow the action. A null
        // allow value matches none of them and is not allowed.
        return "true".equalsIgnoreCase(allow) || "1".equals(allow) || "y".equalsIgnoreCase(allow);
    }

    static class CheckSubscriber extends RxSubscriber<Response<HealthCodeModel>> {
        final Next next;
        final Activity activity;

        CheckSubscriber(Next next, Activity activity) {
            super(false, false);
            this.next = next;
            this.activity = activity;
        }

        @Override
        protected void _onNext(Response<HealthCodeModel> response) {
            HealthCodeModel model = response.getResult();
            // A missing result or a status of NONE is treated as no restriction, so the action
            // proceeds.
            if (model == null || "NONE".equals(model.getQueryStatus()) || isAllowed(model)) {
                next.onNext();
                return;
            }
            // Prefers the warning tip, then the query message, then a fixed fallback text.
            String tip = !TextUtils.isEmpty(model.getWarnTip()) ? model.getWarnTip()
                    : !TextUtils.isEmpty(model.getQueryMsg()) ? model.getQueryMsg() : "当前健康码状态不允许此操作";
            new MaterialDialog.Builder(activity)
                    .title("健康码提醒")
                    .content(tip)
                    .positiveText("查看健康码")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Only opens the health code screen; the guarded action is not run
                            // from here.
                            UIHelper.startActivity(activity, HealthCodeActivity.class);
                        }
                    })
                    .show();
        }

        @Override
        protected void _onError() {
            // Shows the inherited error message when it is non-empty, otherwise a generic failure
            // text.
            UIHelper.showToast(TextUtils.isEmpty(message) ? "健康码查询失败" : message);
        }
    }
}
