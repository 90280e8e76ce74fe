/*
 * Keeps the adapter's set of selected phone numbers in step with one row's checkbox, then reports
 * whether every row is now selected.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;
import android.widget.CheckBox;

import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;

/**
 * 客户选择
 */
class CustomerCheckBoxClickListener implements View.OnClickListener {
    final CustomerManagerAdapter adapter;
    final CheckBox checkBox;
    final CustomerModel.ResultBean bean;

    CustomerCheckBoxClickListener(CustomerManagerAdapter customerManagerAdapter, CheckBox checkBox, CustomerModel.ResultBean resultBean) {
        this.adapter = customerManagerAdapter;
        this.checkBox = checkBox;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View view) {
        // By the time onClick runs, the CheckBox has already toggled, so isChecked is the new
        // state.
        if (checkBox.isChecked()) {
            adapter.selectedPhones.add(bean.getPhone());
        } else {
            adapter.selectedPhones.remove(bean.getPhone());
        }
        if (adapter.onCheckBoxListener != null) {
            // The flag is true only for a non-empty list whose size equals the selected count; for
            // example, 3 rows with 3 phones selected gives true, and an empty list gives false.
            adapter.onCheckBoxListener.onCheckChanged(view, adapter.mData.size() != 0 && adapter.mData.size() == adapter.selectedPhones.size());
        }
    }
}
