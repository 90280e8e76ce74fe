/*
 * Applies a choice from the order status dialog. It shows the choice's text on the filter tab,
 * maps the item index to a status code, highlights the filter tab and reloads page 1.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OrderStatusSelectListener implements MaterialDialog.ListCallback {

    final AdminOrderFragment fragment;

    OrderStatusSelectListener(AdminOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        fragment.filterText.setText(text);
        int status = 0;
        // Index 0 clears the filter with -1. Other indexes map to fixed codes; for example, item 4
        // becomes status 6 and item 5 becomes status 3. Any index not listed, such as 1, keeps the
        // initial 0.
        switch (which) {
            case 0:
                status = -1;
                break;
            case 2:
                status = 1;
                break;
            case 3:
                status = 2;
                break;
            case 4:
                status = 6;
                break;
            case 5:
                status = 3;
                break;
            case 6:
                status = 4;
                break;
            case 7:
                status = 7;
                break;
            case 8:
                status = 8;
                break;
            case 9:
                status = 9;
                break;
            case 10:
                status = 10;
                break;
        }
        // Stored before onRefresh, because the presenter reads it back through getStatus when it
        // loads. The type filter is left as it is, so both filters combine.
        fragment.setStatus(status);
        fragment.filterText.setTextColor(UIHelper.getColor(R.color.colorPrimary));
        // Greys the status tab, since a tap on it clears both filters.
        fragment.statusText.setTextColor(UIHelper.getColor(R.color.gray));
        fragment.onRefresh();
    }
}
