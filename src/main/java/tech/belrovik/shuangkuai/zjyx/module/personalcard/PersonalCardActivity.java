/*
 * Runs the personal card screen: a two-page ViewPager of card styles above a horizontal strip of
 * background choices, driven by a presenter that registers through onResult. showAds fills the
 * strip from eight built-in drawables, crop records saved as JSON under CROP_RECORDS, and ad image
 * paths, in that order; cacheRecords is written back in onStop. Each link change for the default,
 * single-product and collection cases is stored in cardUrl and pushed to every page through
 * showCardQrCode. onActivityResult handles the reload and product-pick requests, then hands every
 * result to PhotoUtils with a crop callback chosen by imageUploadMode.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.AdModel;
import tech.belrovik.shuangkuai.zjyx.model.ChooseBean;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardPickModel;
import tech.belrovik.shuangkuai.zjyx.module.poster.ScaleTransform;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Screen that shows a ViewPager of card pages above a horizontal strip of background choices. It
 * is the view for the presenter, which hands itself over through onResult.
 */
public class PersonalCardActivity extends BaseActivity implements PersonalCardView {

    /**
     * Hosts the card pages; the left and right arrows in onClick move it one page at a time.
     */
    ViewPager viewPager;

    /**
     * Current card pages, read directly by CardPagerAdapter.getCount and getItem and targeted by
     * every broadcast method; showAds and resetFragments replace the list wholesale, and it holds
     * nothing until one of them assigns it.
     */
    List<PersonalCardView2> pages;
    @SuppressWarnings("FieldCanBeLocal")
    private PersonalCardPresenter2 presenter;
    /**
     * Background choices shown in the strip; created in initView, then cleared and refilled by
     * loadChooseItems.
     */
    private List<ChooseBean> chooseItems;
    PersonalCardChooseAdapter chooseAdapter;
    private MaterialDialog loadingDialog;
    /**
     * Saved crop records, loaded from CROP_RECORDS in loadChooseItems and saved back in onStop; it
     * is a separate list from chooseItems, so only changes made to this list are persisted.
     */
    LinkedList<String> cacheRecords;
    SalesBizCardDetailModel.ResultBean cardDetail;
    /**
     * Creates USER_DIR on each call and returns one fixed file inside it, so the photo picker, the
     * crop step and the permission callback all work on the same file and each new photo
     * overwrites the last.
     */
    @NonNull final String getPhotoPath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "personal_card_image.jpg";
    }
    /**
     * Clears chooseItems first so repeated calls do not duplicate entries, then adds the eight
     * drawables as "module" items followed by saved records as "cache" items. Example: with two
     * saved records the list has ten entries, indices 0 to 7 built-in and 8 to 9 cached.
     */
    private List<ChooseBean> loadChooseItems() {
        chooseItems.clear();
        int[] defaultItems = {
                R.drawable.persnalcard_background_1,
                R.drawable.persnalcard_background_2,
                R.drawable.persnalcard_background_3,
                R.drawable.persnalcard_background_4,
                R.drawable.persnalcard_background_5,
                R.drawable.persnalcard_background_6,
                R.drawable.persnalcard_background_7,
                R.drawable.persnalcard_background_8
        };
        for (int i : defaultItems) {
            chooseItems.add(new ChooseBean("module", i));
        }
        String items = (String) SPUtils.get("CROP_RECORDS", "");
        List<String> cacheItems = JSON.parseArray(items, String.class);
        // Covers both a missing stored list and an empty one; either way cacheRecords ends up as a
        // list, so onStop always has something to save.
        if (cacheItems != null && cacheItems.size() > 0) {
            cacheRecords = new LinkedList<>(cacheItems);
            for (String item : cacheItems) {
                chooseItems.add(new ChooseBean("cache", item));
            }
        } else {
            cacheRecords = new LinkedList<>();
        }
        return chooseItems;
    }

    PopupWindow popupWindow;

    /**
     * Builds a fresh three-entry dark list and a new PopupWindow on each call, replacing the
     * field, and drops it below the toolbar menu icon, shifted left by x40 and up by y5.
     */
    final void showPopupMenu() {
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(this, new ToolItemClickListener(this));
        CommonAdapter adapter = (CommonAdapter) recyclerView.getAdapter();
        List<String> menuItems = new ArrayList<>();
        menuItems.add("选择商品");
        menuItems.add("预览");
        menuItems.add("分享");
        adapter.setData(menuItems);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(recyclerView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside close the popup; on older Android
        // releases that also needs the background drawable set below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(toolBar.findViewById(R.id.id_menu), -getDimenSize(R.dimen.x40), -getDimenSize(R.dimen.y5));
    }

    /**
     * Rebuilds the strip in the order module, cache, network, so ad entries always follow the
     * saved records; for example, two records and three ads give 13 items. It then creates a fresh
     * pair of pages and a new adapter, asks the presenter for card details and opens the product
     * picker.
     */
    @Override
    public void showAds(List<AdModel> data) {
        loadChooseItems();
        if (data != null && data.size() > 0) {
            for (AdModel ad : data) {
                chooseItems.add(new ChooseBean("network", ad.getImagePath()));
            }
        }
        chooseAdapter.setData(chooseItems);
        pages = new ArrayList<>();
        pages.add(PersonalCardFragment4.newInstance());
        pages.add(PersonalCardFragment2.newInstance());

        // The adapter must be built after pages is assigned, because its constructor copies the
        // current list.
        pagerAdapter = new CardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        if (presenter != null) presenter.loadCardDetail();
        ProductPickerActivity.start(this, 3, "", 6, "");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||. Request 10 therefore reloads the card only on RESULT_OK, while
        // request 11 reloads it whatever the result code.
        if (requestCode == 10 && resultCode == RESULT_OK || requestCode == 11) {
            if (presenter != null) presenter.loadCardDetail();
        }
        // selectedCount is set before branching so shareCard sees the latest count. No picks
        // restore the default links. One pick takes the "url" extra and appends "&mobile=1" for
        // the mobile link, so "X" becomes "X&mobile=1". More picks leave the links unchanged here
        // and pass the list to the presenter.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            List<String> pickedUrls = JSON.parseArray(data.getStringExtra("selected_id_json"), String.class);
            selectedCount = pickedUrls.size();
            if (pickedUrls.size() == 0) {
                cardUrl = HtmlUrlUtils.getURL_Personal_Card_Default(true);
                mobileCardUrl = HtmlUrlUtils.getURL_Personal_Card_Default(false);
                for (PersonalCardView2 page : pages) {
                    page.showCardQrCode(cardUrl);
                }
            } else if (pickedUrls.size() == 1) {
                cardUrl = data.getStringExtra("url");
                mobileCardUrl = cardUrl + "&mobile=1";
                for (PersonalCardView2 page : pages) {
                    page.showCardQrCode(cardUrl);
                }
            } else {
                if (presenter != null) presenter.showPhotos(pickedUrls);
            }
        }
        // Runs for every result, including requests 10, 11 and 21; imageUploadMode picks
        // CardCropCallback with an empty string, otherwise AllFragmentsCropCallback with 1 and 1.
        if (imageUploadMode) {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPhotoPath(), "", new CardCropCallback(this));
        } else {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPhotoPath(), 1, 1, new AllFragmentsCropCallback(this));
        }
    }
    /**
     * Set by the upload button so the next photo result goes to CardCropCallback instead of
     * AllFragmentsCropCallback.
     */
    boolean imageUploadMode;
    @Override
    public void onClick(View v) {
        // The finish button opens a three-item dialog handled by ImageSourceListener. The upload
        // button sets imageUploadMode before starting the picker so the result is routed to the
        // right callback. ViewPager clamps setCurrentItem to existing pages, so an arrow does
        // nothing at its end of the pager.
        switch (v.getId()) {
            case R.id.tv_finish:
                new MaterialDialog.Builder(this)
                        .items("编辑名片", "显示信息", "更换照片")
                        .itemsCallback(new ImageSourceListener(this))
                        .show();
                break;
            case R.id.iv_upload:
                imageUploadMode = true;
                UIHelper.imageUpload(this, getPhotoPath());
                break;
            case R.id.iv_left:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.iv_right:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards with the same photo path as onActivityResult, so a picker started once
        // permission is granted writes to the same file.
        UIHelper.onRequestPermissionsResult(this, getPhotoPath(), requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves on every stop, so record edits persist even if the activity is later destroyed
        // without another callback.
        SPUtils.save("CROP_RECORDS", JSON.toJSONString(cacheRecords));
    }

    @Override
    public void showLoading() {
        // Created once and reused; the isShowing check keeps repeated calls from showing it twice.
        if (loadingDialog == null)
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    CardPagerAdapter pagerAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_persnal_card;
    }

    @Override
    protected void initView() {
        // The toolbar title click goes to MenuClickListener, which receives this activity.
        toolBar.setTitleRes(R.string.func_fold)
                .setMenuIcon(R.drawable.card_more_ic)
                .setTitleClickListener(new MenuClickListener(this))
                .show();
        // Must exist before showAds runs, since loadChooseItems clears it without a null check.
        chooseItems = new ArrayList<>();
        RecyclerView smallPicsRecycler = getView(R.id.small_picture_recycler);
        smallPicsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chooseAdapter = new PersonalCardChooseAdapter();
        smallPicsRecycler.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new TabSwitchListener(this));
        chooseAdapter.setOnDeleteListener(new ChooseItemDeleteListener(this));
        viewPager = getView(R.id.personal_card_viewpager);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // ScaleTransform animates page swipes; true draws pages in reverse order.
        viewPager.setPageTransformer(true, new ScaleTransform());
        setClickListenerByIds(this, R.id.iv_upload, R.id.iv_left, R.id.iv_right, R.id.tv_finish);
        // the presenter registers itself through onResult
        new PersonalCardPresenter(this);
        // presenter is still null here unless the PersonalCardPresenter constructor called
        // onResult.
        if (presenter != null) presenter.onStart();

    }

    /**
     * Number of products from the last request-21 result; shareCard refuses to share while it is
     * zero or less.
     */
    int selectedCount = 0;

    /**
     * Link encoded in the page QR codes and passed to shareCardImage; starts as the default card
     * link.
     */
    private String cardUrl = HtmlUrlUtils.getURL_Personal_Card_Default(true);

    /**
     * Mobile form of the link, updated alongside cardUrl in each branch that changes it.
     */
    String mobileCardUrl = HtmlUrlUtils.getURL_Personal_Card_Default(false);

    /**
     * Shares only the page currently on screen, with cardUrl as the link.
     */
    public void shareCard() {
        if (selectedCount <= 0) {
            UIHelper.showToast("请先选择商品");
        } else {
            pages.get(viewPager.getCurrentItem()).shareCardImage(cardUrl);
        }
    }
    /**
     * Passes the same image source to every page; each page decides which of its image views it
     * replaces.
     */
    public void refreshPreviewImage(Object o) {
        for (PersonalCardView2 page : pages) {
            page.showPreviewImage(o);
        }
    }

    String cardUrlCache;
    private String portrait;

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean data) {
        cardDetail = data;
        portrait = data.getPortrait();
        for (PersonalCardView2 page : pages) {
            page.showCardDetail(data);
            page.showCardQrCode(cardUrl);
        }
    }

    @Override
    public void showPickedCard(SalesBizCardPickModel.ResultBean data) {
        cardUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(true, String.valueOf(data.getCollectionId()));
        mobileCardUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(false, String.valueOf(data.getCollectionId()));
        for (PersonalCardView2 page : pages) {
            page.showCardQrCode(cardUrl);
        }
    }

    /**
     * getCount and getItem read the outer pages list, not the fragments copy, so reassigning pages
     * changes what the adapter serves. Returning POSITION_NONE makes notifyDataSetChanged rebuild
     * every page.
     */
    class CardPagerAdapter extends FragmentStatePagerAdapter {

        private List<PersonalCardView2> fragments;

        public CardPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.addAll(pages);
        }
        /**
         * Removes every old page from the FragmentManager and runs the removal immediately, so the
         * old fragments are gone before notifyDataSetChanged. The new list is v1 followed by a new
         * PersonalCardFragment2.
         */
        public void resetFragments(PersonalCardView2 v1) {
            if (pages != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                for (PersonalCardView2 page : pages) {
                    fragmentTransaction.remove((Fragment) page);
                }
                fragmentTransaction.commit();
                getSupportFragmentManager().executePendingTransactions();
            }
            pages = new ArrayList<>();
            pages.clear();
            pages.add(v1);
            pages.add(PersonalCardFragment2.newInstance());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) pages.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


    }

    @Override
    public void onResult(PersonalCardPresenter2 presenter) {
        this.presenter = presenter;
    }




}
