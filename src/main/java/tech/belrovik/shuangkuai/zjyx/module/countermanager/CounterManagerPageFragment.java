/*
 * Shows one counter as a pager page: a header with name, description, background and logo, and a
 * product list below, refreshed by pull-down. newInstance stores the counter and presenter in
 * fields, initViews builds the views and calls bindFavorites, and bindFavorites can be called
 * again with new data. Menus open rename and description dialogs, a product picker, and camera or
 * storage actions guarded by runtime permissions. Permission and activity results reach this page
 * through CounterManagerActivity, and the request codes and pendingAction decide which presenter
 * call follows. A pull-down refresh starts the presenter again and posts a delayed
 * RefreshStopRunnable, which onDestroy cancels.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.util.ClipboardUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CounterManagerPageFragment extends BaseFragment implements CommonAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemLongClickListener {

    /**
     * Set by newInstance rather than through arguments, so a page rebuilt by the system has it
     * only after CounterPagerAdapter copies it over.
     */
    CounterManagerPresenter presenter;
    /**
     * The counter shown; bindFavorites replaces it and also prunes its item list in place.
     */
    CounterModel.FavoritesBean favorites;


    private TextView titleText;
    private ImageView bgImage;
    private RecyclerView recyclerView;
    private CounterManagerPageProductListAdapter productAdapter;
    private HeaderAndFooterWrapper headerWrapper;
    SwipeRefreshLayout refreshLayout;
    private Handler handler = new Handler(new FragmentHandlerCallback(this));
    /**
     * The latest posted RefreshStopRunnable, kept so a new refresh can replace it and onDestroy
     * can cancel it.
     */
    private Runnable pendingRefresh;
    private ImageView logoImage;
    private TextView descText;
    /**
     * Read by onActivityResult: 2 and 3 choose the presenter call for camera and album results,
     * crop results pass it to switchTab, and -1 matches neither branch.
     */
    int pendingAction = -1;

    /**
     * The choice is handled by CounterBackgroundChoiceCallback, which gets this page.
     */
    final void showActionMenu() {
        new MaterialDialog.Builder(activity).title(R.string.counter_manager_select_action)
                .items(R.array.counter_manager_actions)
                .itemsCallback(new CounterBackgroundChoiceCallback(this))
                .show();
    }

    /**
     * Prefilled with the current description; the false argument rejects empty input, and
     * autoDismiss is off so the dialog stays until its callback dismisses it. favorites must be
     * non-null.
     */
    final void showEditDescDialog() {
        new MaterialDialog.Builder(activity).title("修改柜台说明")
                .input("请输入柜台说明", favorites.getDescr(), false, new DescriptionInputCallback(this))
                .autoDismiss(false)
                .show();
    }

    /**
     * Same pattern as the description dialog, prefilled with the current counter name and handled
     * by RenameInputCallback.
     */
    final void showEditNameDialog() {
        new MaterialDialog.Builder(activity).title("修改柜台名字")
                .input("请输入新的柜台名字", favorites.getFavName(), false, new RenameInputCallback(this))
                .autoDismiss(false)
                .show();
    }

    /**
     * Arrays.asList returns a fixed-size list whose remove throws, so the entries are copied into
     * an ArrayList before filtering.
     */
    private void showMoreMenu() {
        String[] op = UIHelper.getStringArray(R.array.counter_manager_operator);
        List<String> sb = Arrays.asList(op);
        List<String> fs = new ArrayList<>(sb);
        // Second-level users lose the partner QR-code and partner poster entries; removal matches
        // the exact text, and is a no-op if the text differs. After removal, menu positions no
        // longer line up with the resource array.
        if (SKApplication.getUserModel().getUser().isLevelSecond()) {
            fs.remove("为兼职销售员创建二维码");
            fs.remove("为兼职销售员创建海报");
        }
        new MaterialDialog.Builder(activity).title(R.string.app_name)
                .items(fs)
                .itemsCallback(new CounterMenuSelectCallback(this))
                .show();
    }

    /**
     * Sends the ids of the items now on the counter as a JSON array, with the counter id, so the
     * picker knows what is already there; nothing opens when no counter is bound.
     */
    final void openProductPicker() {
        if (favorites != null) {
            List<String> itemIds = new ArrayList<>();
            for (CounterModel.ItemBean item : favorites.getItems()) {
                itemIds.add(item.getItemId());
            }

            ProductPickerActivity.start(this, 1, JSON.toJSONString(itemIds), 20, favorites.getFavId());
        }
    }

    /**
     * Requests go through the activity, so the result reaches CounterManagerActivity, which passes
     * it to the current page; request code 2 is matched in onRequestPermissionsResult. When
     * already granted, presenter.notifyInfo runs at once.
     */
    final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);
        } else {
            presenter.notifyInfo(favorites.getFavId());
        }
    }

    /**
     * Camera counterpart of the storage check, using request code 1 and presenter.notifyWarning.
     */
    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            presenter.notifyWarning(favorites.getFavId());
        }
    }

    /**
     * Applies the icon font to the action icon, wires the single action button to showMoreMenu,
     * and finishes by binding the counter given to newInstance; bindFavorites does nothing when it
     * is null.
     */
    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.sr_refresh);
        refreshLayout.setOnRefreshListener(this);
        titleText = findView(R.id.txt_title);
        bgImage = findView(R.id.img_bg);
        logoImage = findView(R.id.img_logo);
        descText = findView(R.id.txt_desc);
        UIHelper.setFontType(rootView, R.id.icon_action_0, "fonts/iconfonts.ttf");
        setClickListenerByIds(this, new int[]{
                R.id.btn_action_0
        });

        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        bindFavorites(this.favorites);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action_0:
                showMoreMenu();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_counter_manager_page;
    }


    /**
     * Fields are set directly instead of through a Bundle, so they are lost if the system
     * recreates the fragment.
     */
    public static CounterManagerPageFragment newInstance(CounterModel.FavoritesBean data, CounterManagerPresenter presenter) {
        CounterManagerPageFragment pageFragment = new CounterManagerPageFragment();
        pageFragment.favorites = data;
        pageFragment.presenter = presenter;

        return pageFragment;
    }

    /**
     * Fills the header and list from data. A null counter is stored but changes nothing on screen.
     * The empty label reflects the item list before the filtering below.
     */
    public void bindFavorites(CounterModel.FavoritesBean data) {
        this.favorites = data;
        if (favorites != null) {
            if (favorites.getItems().isEmpty()) {
                setIconLabelVisible(R.id.label, true, R.drawable.unicode_no_product, "暂无商品");
            } else {
                setLabelVisible(R.id.label, false, "");
            }

            titleText.setText(favorites.getFavName());
            descText.setText(TextUtils.isEmpty(favorites.getDescr()) ? "暂未有说明" : favorites.getDescr());
            // Only null falls back to the bundled background; any other value, even empty, goes to
            // the image loader.
            if (favorites.getBgImage() == null) {
                ImageLoader.loadNoFormat(activity, R.drawable.bg_counter_manager, bgImage);
            } else {
                ImageLoader.loadNoCache(activity, favorites.getBgImage(), bgImage);
            }

            // Logo fallback order: the counter's own logo, then the company logo, then the user's
            // portrait, then a fixed default image.
            String logoPath = null;
            if (!TextUtils.isEmpty(favorites.getLogoImage())) {
                logoPath = favorites.getLogoImage();
            } else {
                if(!TextUtils.isEmpty(SKApplication.getUserModel().getUser().getCompanyLogoPath())){
                    logoPath = SKApplication.getUserModel().getUser().getCompanyLogoPath();
                } else if(!TextUtils.isEmpty(SKApplication.getUserModel().getUser().getPortrait())){
                    logoPath = SKApplication.getUserModel().getUser().getPortrait();
                } else {
                    logoPath = "http://m.vendor.example/app/img/image_default.png";
                }
            }
            ImageLoader.loadNoCache(activity, logoPath, logoImage);

            // Runs once: the header placeholder is detached from its layout parent and added as
            // the list header, so it scrolls with the products. The guard stops a second move on
            // later binds.
            if (productAdapter == null) {
                View headerView = findView(R.id.header_placeholder);
                ((ViewGroup) headerView.getParent()).removeView(headerView);
                productAdapter = new CounterManagerPageProductListAdapter(false);
                headerWrapper = new HeaderAndFooterWrapper(productAdapter);
                headerWrapper.addHeaderView(headerView);
                recyclerView.setAdapter(headerWrapper);
                productAdapter.setOnItemClickListener(this);
                productAdapter.setOnItemLongClickListener(this);
            }

            // keep only non-cross-border items that are not of the "dianxinSelf" model
            for (int j = favorites.getItems().size() - 1; j >= 0; j--) {
                if (favorites.getItems().get(j).getIsTransboundary() == null ||
                        favorites.getItems().get(j).getIsTransboundary() != 0 ||
                        "dianxinSelf".equals(favorites.getItems().get(j).getClassModel())) {
                    favorites.getItems().remove(j);
                }
            }

            // The RecyclerView's adapter is the header wrapper, so it is the one notified.
            productAdapter.setData(favorites.getItems());
            headerWrapper.notifyDataSetChanged();
        }
    }

    public CounterModel.FavoritesBean getFavorites() {
        return favorites;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Indexes the pruned item list, the same list given to the adapter.
        CounterModel.ItemBean item = favorites.getItems().get(position);
        CommonsUtils.fromCountertoProduct(activity, item.getItemId(), SKApplication.getUserModel().getUser().getCompanyId(),
        item.getClassModel(), favorites.getFavId(), favorites.getFavName());

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        CounterModel.ItemBean itemBean = favorites.getItems().get(position);
        // Copies a product detail link, using the item id, company id and class model, with the
        // cross-border flag true only when isTransboundary is 1. Returning true consumes the long
        // press.
        ClipboardUtils.tryToGetShortUrl(itemBean.getItemId(), HtmlUrlUtils.getURL_Product_Detail(itemBean.getItemId(),
                SKApplication.getUserModel().getUser().getCompanyId(), itemBean.getClassModel(), itemBean.getIsTransboundary() == 1), ClipboardUtils.Type.Product);
        return true;
    }

    @Override
    public void onRefresh() {
        // Calls presenter.onStart, the same call the activity makes at startup.
        presenter.onStart();
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
        }

        // Replacing the previous runnable means rapid refreshes leave one pending stop, 1000 ms
        // after the last pull.
        handler.postDelayed(pendingRefresh = new RefreshStopRunnable(this), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Request codes 21 and 56 both lead to presenter.onStart.
            case 21:
            case 56:
                presenter.onStart();
                break;
            case PhotoUtils.REQUEST_CAMERA:
                if (pendingAction == 2) {
                    presenter.refreshCounters();
                } else if (pendingAction == 3) {
                    presenter.reloadCounters();
                }
                break;
            case PhotoUtils.REQUEST_ALBUM:
                if (pendingAction == 2) {
                    presenter.startPosterActivity(data);
                } else if (pendingAction == 3) {
                    presenter.startSubActivity(data);
                }
                break;
            case PhotoUtils.REQUEST_CROP:
                // Crop results pass pendingAction through unchanged, including -1.
                presenter.switchTab(pendingAction);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 1 is the camera request and 2 the storage request from the check methods; an empty
        // grantResults, as when the request is cancelled, counts as a denial.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.notifyWarning(favorites.getFavId());
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }

                return;
            }
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.notifyInfo(favorites.getFavId());
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending stop before the fragment is torn down, so the runnable does not run
        // after destruction.
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
        }

        super.onDestroy();
    }
}
