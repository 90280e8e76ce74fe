/*
 * Settings screen view: binds the rows of fragment_setting to click handlers, builds the screen's
 * MaterialDialogs and forwards user actions to the SettingPresenter. The presenter must be set
 * through onResult before initViews runs, because initViews calls presenter.onStart and
 * calculateCacheSize. Dialog buttons use small listener classes that read the package-private
 * presenter and activity fields. The commission switch is restored from SPUtils in initViews and
 * saved again, followed by a broadcast, in onDestroy.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.bugly.beta.UpgradeInfo;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.passwordmodify.LoginPasswordModifyActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.SwitchView;

public class SettingFragment extends BaseFragment implements SettingView {
    /**
     * This view is bound to setting_version_text, and showVersion writes the app version into it.
     */
    private TextView cacheSizeText;
    private TextView upgradeText;
    private TextView cacheText;
    private EditText feedbackInput;
    /**
     * Most dialogs are built on first use and then shown again as the same instance, while
     * reminderDialog and downloadDialog are dismissed and rebuilt on every show.
     */
    private MaterialDialog aboutDialog;
    private MaterialDialog feedbackDialog;
    private MaterialDialog upgradeDialog;
    private MaterialDialog loadingDialog;
    private MaterialDialog reminderDialog;
    private MaterialDialog downloadDialog;
    private MaterialDialog installDialog;
    private MaterialDialog agreementDialog;
    private SwitchView commissionSwitch;
    private void showClearCacheDialog() {
        // Item 0 starts checked, and confirming sends the checked indices through
        // CacheChoiceListener to presenter.clearCache.
        new MaterialDialog.Builder(activity)
                .title("清空缓存")
                .items(R.array.cache_category)
                .itemsCallbackMultiChoice(new Integer[]{0}, new CacheChoiceListener(this))
                .positiveText(R.string.confirm)
                .show();
    }

    private void setupLongClick() {
        // Only the agreement row gets a long-press handler, and a short click on it still opens
        // the agreement dialog.
        findView(R.id.open_specification).setOnLongClickListener(new FragmentLongClickListener(this));
    }

    @Override
    public void showReminder(String msg) {
        // Any earlier reminder is closed before the field is overwritten with the new one.
        dismissReminderDialog();
        reminderDialog = new MaterialDialog.Builder(activity)
                .title("提醒")
                .content(msg)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void showLoading() {
        // The loading dialog is built once as a non-cancelable indeterminate spinner; hideLoading
        // dismisses it and later calls show the same instance again.
        if(loadingDialog == null){
            loadingDialog = new MaterialDialog.Builder(activity)
                    .content("请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
        }
        loadingDialog.show();
    }

    private void dismissReminderDialog() {
        UIHelper.safeDismissDialog(reminderDialog);
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    public void showUpgradeDialog() {
        // The upgrade info must be non-null on first build, and onClick only calls this after
        // hasUpgrade returns true. The text is fixed at that first build.
        if(upgradeDialog == null){
            UpgradeInfo info = presenter.getUpgradeInfo();
            upgradeDialog = new MaterialDialog.Builder(activity)
                    .title("升级信息")
                    .content(info.newFeature + "\n最新版本号：【" + info.versionName + "】")
                    .negativeText("下载升级包")
                    .positiveText("应用宝升级")
                    .onNegative(new DownloadUpgradeListener(this))
                    .onPositive(new OpenStoreUpgradeListener(this))
                    .cancelable(false)
                    .show();
        }
        upgradeDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Set by onResult from the SettingPresenterImpl constructor. The listeners in this package
     * read it directly.
     */
    SettingPresenter presenter;

    public void showFeedbackDialog() {
        if(feedbackDialog == null) {
            // The input is kept with the dialog, so its text survives closing and reopening until
            // clearFeedbackInput runs after a successful send.
            feedbackInput = new EditText(activity);
            feedbackInput.setHint("请填写反馈内容");
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value that
            // getDimension returns.
            feedbackInput.setTextSize(0, getResources().getDimension(R.dimen.common_content_text_size));
            feedbackInput.setMaxLines(10);

            // With autoDismiss(false), submitting leaves the dialog open, so a short or failed
            // entry can be edited. The cancel button or a successful send closes it.
            feedbackDialog = new MaterialDialog.Builder(activity)
                    .title("意见反馈")
                    .customView(feedbackInput, true)
                    .positiveText(R.string.submit)
                    .negativeText(R.string.cancel)
                    .onPositive(new FeedbackSubmitListener(this))
                    .onNegative(new DismissDialogListener(this))
                    .autoDismiss(false)
                    .show();
        }
        feedbackDialog.show();
    }

    public void openModifyPassword() {
        CommonsUtils.to(this, LoginPasswordModifyActivity.class);
    }

    @Override
    public void showInstallDialog() {
        if (installDialog == null) {
            // The text names FilesPath.APK_PATH for a manual install, and the button installs the
            // held task's saved file.
            installDialog = new MaterialDialog.Builder(activity)
                    .title("安装升级包")
                    .content("是否立即安装最新版本?\n(手动安装请找到 " + FilesPath.APK_PATH + " 文件进行安装)\n如无法正常安装，请尝试使用“应用宝”进行升级。")
                    .positiveText(R.string.install)
                    .onPositive(new InstallApkListener(this))
                    .cancelable(false)
                    .show();
        }
        installDialog.show();
    }

    @Override
    public void clearFeedbackInput() {
        // The input stays null until the feedback dialog is first shown.
        if (feedbackInput != null) {
            feedbackInput.setText("");
        }
    }

    @Override
    public void dismissFeedbackDialog() {
        UIHelper.safeDismissDialog(feedbackDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_about:
                showAboutDialog();
                break;
            case R.id.setting_exit:
                // 退出登录
                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK starts login on a fresh task, and closeAll then
                // finishes the activities TaskManager tracks.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                TaskManager.getInstance().closeAll();
                break;
            case R.id.setting_version:
                // The version row does nothing when Beta reported no upgrade during onStart.
                if (presenter.hasUpgrade()) {
                    showUpgradeDialog();
                }
                break;
            case R.id.setting_feedback:
                showFeedbackDialog();
                break;
            case R.id.open_modify_password:
                openModifyPassword();
                break;
            case R.id.setting_clear:
                showClearCacheDialog();
                break;
            case R.id.open_specification:
                showAgreementDialog();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if onResult never ran, and onStop cancels any held download.
        if (presenter != null) {
            presenter.onStop();
        }
        // The switch state is stored under COMMISSION_STATUS, the key initViews restores from,
        // before BROADCAST_COMMISSION_SHOW is sent.
        SPUtils.save("COMMISSION_STATUS", commissionSwitch.isOpened());
        CommonsUtils.sendBroadCast(activity, "BROADCAST_COMMISSION_SHOW");
    }

    @Override
    public void showVersion(String version) {
        cacheSizeText.setText(version);
    }

    public void showAgreementDialog() {
        // The agreement dialog is built once, and the WebView inside dialog_keyword is found
        // through the dialog's window and loads an HTML page from the app's assets.
        if(agreementDialog == null)
        {
            agreementDialog = new MaterialDialog.Builder(activity)
                    .title("云销用户协议")
                    .customView(R.layout.dialog_keyword, true)
                    .positiveText(R.string.confirm)
                    .show();
            WebView webView = (WebView)agreementDialog.getWindow().findViewById(R.id.keyword_webview);
            webView.loadUrl("file:///android_asset/爽快云销用户协议.html");
        }
        agreementDialog.show();
    }

    @Override
    public void onResult(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    public void showAboutDialog() {
        if(aboutDialog == null)
        {
            aboutDialog = new MaterialDialog.Builder(activity)
                    .title("关于我们")
                    .customView(R.layout.dialog_about, true)
                    .positiveText("确定")
                    .show();
        }
        aboutDialog.show();
    }

    @Override
    public void showDownloadDialog() {
        dismissDownloadDialog();
        // Dismissing an earlier download dialog also calls presenter.cancelDownload. startDownload
        // cancels before calling this, so that second call finds no task.
        downloadDialog = new MaterialDialog.Builder(activity)
                .title("下载中")
                .progress(true, 0)
                .negativeText(R.string.hide)
                .cancelable(false)
                .onNegative(new HideDialogListener(this))
                .autoDismiss(false)
                .show();
    }

    @Override
    public void dismissDownloadDialog() {
        // Whenever a download dialog exists, dismissing it also cancels the presenter's download,
        // which stops the task and deletes its file.
        if (downloadDialog != null) {
            presenter.cancelDownload();
            UIHelper.safeDismissDialog(downloadDialog);
        }
    }

    @Override
    public String getFeedbackText() {
        // This returns the trimmed text, or an empty string if the dialog was never opened;
        // submitFeedback rejects anything under 10 characters.
        if (feedbackInput != null) {
            return feedbackInput.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void showUpgradeInfo(String upgradeInfo) {
        // The text is parsed as HTML, and onStart passes in a font tag that colors the version
        // name.
        upgradeText.setText(Html.fromHtml(upgradeInfo));
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed but kept, so the next showLoading reuses it.
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showCacheSize(String cacheSize) {
        cacheText.setText(cacheSize);
    }

    @Override
    protected void initViews() {
        commissionSwitch = findView(R.id.commission_switch);
        // The state is restored only when the key exists; otherwise the switch keeps its layout
        // default.
        if (SPUtils.contain("COMMISSION_STATUS")) {
            commissionSwitch.setOpened((Boolean)SPUtils.get("COMMISSION_STATUS", false));
        }
        setClickListenerByIds(this,
                R.id.setting_about,
                R.id.open_modify_password,
                R.id.setting_exit,
                R.id.setting_version,
                R.id.setting_feedback,
                R.id.setting_clear,
                R.id.open_specification);
        cacheSizeText = findView(R.id.setting_version_text);
        upgradeText = findView(R.id.setting_upgrade);
        cacheText = findView(R.id.setting_cache);

        setupLongClick();
        // The presenter must already be set here; onStart fills in the version and upgrade texts.
        presenter.onStart();
        presenter.calculateCacheSize();
    }
}
