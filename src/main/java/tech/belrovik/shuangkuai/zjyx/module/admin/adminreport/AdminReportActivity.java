/*
 * Hosts the company report screen: builds the toolbar, attaches the report fragment and its
 * presenter, and routes the date picker, the info dialog and the back key to them. Tapping the
 * title opens a date picker whose result goes to the fragment's setDateRange. Tapping the menu
 * text shows a fixed explanation dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 描述：企业报表
 */
public class AdminReportActivity extends BaseActivity {

    /**
     * Set in initView and read by DatePickerDialogCallback and onKeyDown, so both depend on
     * initView having run.
     */
    AdminReportFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_report;
    }

    /**
     * Back and outside taps do not dismiss this dialog; only the positive button applies the
     * chosen range.
     */
    final void showDatePickerDialog() {
        new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_date_picker, false)
                .positiveText(R.string.dialog_okay)
                .onPositive(new DatePickerDialogCallback(this))
                .negativeText(R.string.dialog_cancel)
                .cancelable(false)
                .show();
    }

    final void showReportInfoDialog() {
        new MaterialDialog
                .Builder(this)
                .title(R.string.dialog_title)
                .content("报表数据包含企业旗下所有子企业的营业数据，如需只看该企业的营业数据，请登录管理后台进行查看。")
                .positiveText(R.string.dialog_know)
                .show();
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.title_date)
                .setMenuTextDefault(UIHelper.getString(R.string.title_info))
                .setMenuText2Font(UIHelper.getString(R.string.font_unicode_arrow_down), "fonts/iconfonts.ttf")
                .setTitleClickListener(new ToolBarMenuListener(this))
                .setMenuTextClickListener(new ToolBarInfoListener(this))
                .show();

        // Reuses a fragment already in the container, as after recreation, instead of adding a
        // second one.
        fragment = (AdminReportFragment) findFragment(R.id.content);

        if (fragment == null) {
            fragment = AdminReportFragment.newInstance();
        }

        replaceFragment(R.id.content, fragment);
        // The presenter registers itself with the fragment in its constructor, so no reference is
        // kept here.
        new AdminReportPresenterImpl(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the fragment climbs one company level or, at the top level,
        // closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.backToParentCompany();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
