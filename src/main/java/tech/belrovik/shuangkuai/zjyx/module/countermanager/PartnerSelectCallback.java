/*
 * Handles the multi-choice partner dialog: it builds one entry per chosen partner for the counter
 * on the current page and opens CounterQrcodeActivity with request code 14. The partner list must
 * be in the same order as the names in the dialog, because selections are read by index.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.module.counterqrcode.CounterQrcodeActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PartnerSelectCallback implements MaterialDialog.ListCallbackMultiChoice {
    final CounterManagerActivity activity;
    final List partners;

    PartnerSelectCallback(CounterManagerActivity activity, List list) {
        this.activity = activity;
        this.partners = list;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // With nothing chosen, it shows a toast and returns false; the dialog was built with
        // autoDismiss off, so it stays open.
        if (which.length < 1) {
            UIHelper.showToast("请先选择兼职销售员");
            return false;
        }

        CounterManagerPageFragment fragmentactivity = activity.pageFragments.get(activity.viewPager.getCurrentItem());
        CounterModel.FavoritesBean favoritesBean = fragmentactivity.getFavorites();
        String url = HtmlUrlUtils.getURL_Storage_Share(favoritesBean.getFavId());
        ArrayList list = new ArrayList<>();

        // Each entry holds the partner's name, portrait and the counter share URL with
        // "&partnerId=" and the id appended; for a partner with id 7 the URL ends in
        // "&partnerId=7".
        for (Integer index : which) {
            PartnerModel.ResultBean resultBean = (PartnerModel.ResultBean) partners.get(index);
            Map map = new HashMap<>();
            map.put("Name", resultBean.getName());
            map.put("Logo", resultBean.getPortrait());
            map.put("Url", url + "&partnerId=" + resultBean.getId());
            list.add(map);
        }

        Intent intent = new Intent(activity, CounterQrcodeActivity.class);
        intent.putExtra("COUNTER_NAME", favoritesBean.getFavName());
        intent.putExtra("COUNTER_OTHER_INFO_LIST", list);
        activity.startActivityForResult(intent, 14);
        // The dialog is dismissed here because autoDismiss is off.
        dialog.dismiss();
        return true;
    }
}
