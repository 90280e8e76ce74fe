/*
 * Dispatches the counter action menu by the tapped item's text: edits open dialogs or the action
 * menu on the fragment, product items open the picker or the sort screen, preview opens the share
 * URL, and the two partner items pass a poster flag through a health-code check.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag.CounterProductDragActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class CounterMenuSelectCallback implements MaterialDialog.ListCallback {
    final CounterManagerPageFragment fragment;

    CounterMenuSelectCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        //当打开选择操作时，要设定后续的操作编号
        fragment.pendingAction = position;
        // Matching on the label text means a changed label string must be changed here too, or
        // that item only records pendingAction and does nothing else.
        String content = text.toString();
        switch (content) {
            // Background and logo open the same action menu; nothing here tells them apart except
            // the position already stored in pendingAction.
            case "修改柜台背景":
                fragment.showActionMenu();
                break;
            case "修改柜台名字":
                fragment.showEditNameDialog();
                break;
            case "修改柜台说明":
                fragment.showEditDescDialog();
                break;
            case "修改柜台logo":
                fragment.showActionMenu();
                break;
            case "添加或删除商品":
                fragment.openProductPicker();
                break;
            case "预览效果":
                CommonsUtils.toWeb(fragment.activity, HtmlUrlUtils.getURL_Storage_Share(fragment.favorites.getFavId()));
                break;
            case "为兼职销售员创建二维码":
                HealthCodeUtils.check(new PosterHideNext(this));
                break;
            case "为兼职销售员创建海报":
                HealthCodeUtils.check(new PosterShowNext(this));
                break;
            case "修改柜台商品排序":
                // Sorting needs more than two items: a counter with 2 items gets the toast, while
                // one with 3 opens the drag screen with its items serialized to a JSON string.
                if (fragment.favorites.getItems() != null && fragment.favorites.getItems().size() > 2) {
                    CounterProductDragActivity.start(fragment.activity,56, fragment.favorites.getFavId(), JSON.toJSONString(fragment.favorites.getItems()));
                } else {
                    UIHelper.showToast("柜台商品数量超过两件才能进行排序");
                }
                break;
        }
    }
}
