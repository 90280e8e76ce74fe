/*
 * Starts a poster for the counter on the current page, tied to the partner picked in a
 * single-choice list: the share URL gets a partnerId parameter with that partner's id, and the
 * partner's portrait is passed as the image.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

class SharePosterPartnerCallback implements MaterialDialog.ListCallbackSingleChoice {
    final CounterManagerActivity activity;
    final List partners;

    SharePosterPartnerCallback(CounterManagerActivity activity,List partners) {
        this.activity = activity;
        this.partners = partners;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        CounterModel.FavoritesBean favorites = ((CounterManagerPageFragment) activity.pageFragments.get(activity.viewPager.getCurrentItem())).getFavorites();
        // which indexes partners directly, so the list must be in the same order as the names
        // shown in the dialog.
        String url = HtmlUrlUtils.getURL_Storage_Share(favorites.getFavId()) + "&partnerId=" + ((PartnerModel.ResultBean)partners.get(which)).getId();
        // An empty counter description falls back to "掌柜" plus the partner's name, not the user's,
        // and "的柜台".
        String description = TextUtils.isEmpty(favorites.getDescr()) ? "掌柜" + ((PartnerModel.ResultBean)partners.get(which)).getName() + "的柜台" : favorites.getDescr();
        PosterActivity.start(activity,
                -2,
                JSON.toJSONString(new ArrayList()),
                description, url,
                ((PartnerModel.ResultBean)partners.get(which)).getPortrait());
        // Returning true lets MaterialDialog keep the chosen item selected.
        return true;
    }
}
