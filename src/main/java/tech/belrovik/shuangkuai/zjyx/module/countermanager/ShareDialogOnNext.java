/*
 * When onNext runs it builds the share dialog for the counter on the current ViewPager page. It
 * reads that page fragment's favourites, derives title, share URL, image and description, and
 * hands them to ShareChoiceCallback as the dialog's item callback.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

class ShareDialogOnNext implements HealthCodeUtils.Next {
    final CounterManagerActivity activity;

    ShareDialogOnNext(CounterManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        // With two fragments in the list, current items 0 and 1 pass while item 2 shows no dialog.
        if (activity.pageFragments.size() > activity.viewPager.getCurrentItem()) {
            //要先判断下是否已经创建了该fragment
            CounterModel.FavoritesBean favorites = ((CounterManagerPageFragment) activity.pageFragments.get(activity.viewPager.getCurrentItem())).getFavorites();
            String counterId = favorites.getFavId();
            String title = favorites.getFavName();
            String shareUrl = HtmlUrlUtils.getURL_Storage_Share(counterId);
            // The image falls back in order: counter logo, then the user's company logo, then the
            // user's portrait, and only when all are empty the fixed default image URL.
            String imageUrl = !TextUtils.isEmpty(favorites.getLogoImage()) ? favorites.getLogoImage() : (!TextUtils.isEmpty(SKApplication.getUserModel().getUser().getCompanyLogoPath()) ? SKApplication.getUserModel().getUser().getCompanyLogoPath() : (!TextUtils.isEmpty(SKApplication.getUserModel().getUser().getPortrait()) ? SKApplication.getUserModel().getUser().getPortrait() : "http://m.counter.example/app/img/image_default.png"));
            // An empty counter description becomes "掌柜", the user's name and "的柜台".
            String description = !TextUtils.isEmpty(favorites.getDescr()) ? favorites.getDescr() : "掌柜" + SKApplication.getUserModel().getUser().getName() + "的柜台";
            new MaterialDialog.Builder(activity)
                    .title("分享方式")
                    .items(R.array.counter_share_dialog_item)
                    .itemsCallback(new ShareChoiceCallback(this, title, shareUrl, imageUrl, description, counterId))
                    .show();
        }
    }
}
