/*
 * Lets the user choose no invoice, a personal invoice or a company invoice, enter a title, and
 * return the choice to the calling activity. invoiceType holds an InvoiceType ordinal and
 * invoiceTitle seeds the title field; initViews loads both from intent extras. Radio-button
 * changes update invoiceType and redraw the form through refreshTypeView. When the toolbar menu is
 * tapped, the presenter reads getInvoiceType and getInvoiceTitle, then calls either showError or
 * submit, and submit returns the result and closes the host.
 */
package tech.belrovik.shuangkuai.zjyx.module.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class InvoiceFragment extends BaseFragment implements InvoiceView, CompoundButton.OnCheckedChangeListener {
    private InvoicePresenter presenter;

    private int invoiceType;
    private String invoiceTitle;

    public static InvoiceFragment newInstance() {
        return new InvoiceFragment();
    }

    private void refreshTypeView() {
        // parse turns unknown ints into None, so one of the cases always runs.
        switch (InvoiceType.parse(invoiceType)) {
            case None:
                // 隐藏发票抬头设置
                UIHelper.hide(rootView, R.id.RLyt_fragmentInvoice_invoiceTypeSettingContainer);
                // 设置“无需发票”
                RadioButton none = findView(R.id.Rbtn_fragmentInvoice_noInvoice);
                none.setChecked(true);
                break;
            case Company:
            case Personal:
                // 显示发票抬头设置
                UIHelper.show(rootView, R.id.RLyt_fragmentInvoice_invoiceTypeSettingContainer);
                // 设置“个人”“公司”
                RadioButton needInvoice = findView(R.id.Rbtn_fragmentInvoice_needInvoice);
                needInvoice.setChecked(true);
                // When the type is not Personal, the company button is checked.
                RadioButton invoiceTypePnC = InvoiceType.parse(invoiceType) == InvoiceType.Personal ?
                        (RadioButton) findView(R.id.Rbtn_fragmentInvoice_personal) :
                        (RadioButton) findView(R.id.Rbtn_fragmentInvoice_company);
                invoiceTypePnC.setChecked(true);
                // 设置发票抬头
                if (!TextUtils.isEmpty(invoiceTitle))
                    UIHelper.setText(rootView, R.id.ETxt_fragmentInvoice_invoiceTitle, invoiceTitle);
                break;
        }
    }

    @Override
    public void submit(String invoiceTitle) {
        // 将数据回传
        Intent data = getActivityIntent();
        data.putExtra("KEY_INVOICE_TYPE", invoiceType);
        data.putExtra("KEY_INVOICE_TITLE", invoiceTitle);
        activity.setResult(Activity.RESULT_OK, data);
        closeHost();
    }

    @Override
    protected int getLayoutId() {
        return 2131493115;
    }

    @Override
    protected void initViews() {
        // 获取初始化设置信息
        invoiceType = getIntExtra("KEY_INVOICE_TYPE", InvoiceType.None.ordinal());
        invoiceTitle = getStringExtra("KEY_INVOICE_TITLE");

        // 刷新界面
        refreshTypeView();

        // 为各类型设置点击事件
        int[] invoiceTypeIds = { R.id.Rbtn_fragmentInvoice_noInvoice, R.id.Rbtn_fragmentInvoice_personal };
        for (int rbtnId : invoiceTypeIds) {
            RadioButton temp = findView(rbtnId);
            temp.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public int getInvoiceType() {
        return invoiceType;
    }

    @Override
    public String getInvoiceTitle() {
        // Reads the title live from the edit text, so edits made after startup are included in the
        // submit.
        return getTextString(R.id.ETxt_fragmentInvoice_invoiceTitle);
    }

    /**
     * Example: the user moves from personal to company. The personal button reports isChecked
     * false, which gives Company. Another example: leaving "no invoice" while personal is
     * unchecked gives Company, so the title settings become visible.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 在RadioButton被选中后记录invoiceType并刷新界面
        InvoiceType selectedType = null;
        switch (buttonView.getId()) {
            case R.id.Rbtn_fragmentInvoice_noInvoice:
                // 如果选中，则按照invoiceType为None处理；
                // 如果未被选中，则检查是否有另一个RadioButton被选中，有，则按照此类型处理，无，则按照Company类型处理
                selectedType = isChecked ? InvoiceType.None :
                        (((RadioButton) findView(R.id.Rbtn_fragmentInvoice_personal)).isChecked() ? InvoiceType.Personal :
                                InvoiceType.Company);
                break;
            case R.id.Rbtn_fragmentInvoice_personal:
                // 如果选中，则按Personal处理，未选中则按Company处理
                selectedType = isChecked ? InvoiceType.Personal :
                        InvoiceType.Company;
                break;
        }
        // Ids other than the two listened buttons leave selectedType null, and the state stays
        // unchanged.
        if (selectedType != null) {
            // 记录选中状态，并刷新界面
            invoiceType = selectedType.ordinal();
            refreshTypeView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is stopped on every pause, not only when the fragment is destroyed.
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onResult(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String errorMsg) {
        // Shows a dismissible alert with the presenter's message, for example when the title is
        // missing.
        new MaterialDialog.Builder(activity).title(2131690013).content(errorMsg)
                .positiveText(2131689605).show();
    }
}
