/*
 * Applies a choice from the order type dialog. It shows the choice's text on the type tab, maps
 * the item index to a type code, highlights that tab and reloads page 1.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorder;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class OrderTypeSelectListener implements MaterialDialog.ListCallback {

    final AdminOrderFragment fragment;

    OrderTypeSelectListener(AdminOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        fragment.typeText.setText(text);
        Integer type = null;
        // Index 0, and any index not listed, leaves null, meaning no type filter. Indexes 1 to 6
        // map to types 0 to 5, one less than the index.
        switch (which) {
            case 1:
                type = 0;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 2;
                break;
            case 4:
                type = 3;
                break;
            case 5:
                type = 4;
                break;
            case 6:
                type = 5;
                break;
        }
        // Stored before onRefresh, because the presenter reads it through getType on the reload.
        // The status filter is kept, so both filters combine.
        fragment.setType(type);
        fragment.typeText.setTextColor(UIHelper.getColor(R.color.colorPrimary));
        fragment.statusText.setTextColor(UIHelper.getColor(R.color.gray));
        fragment.onRefresh();
    }
}
