/*
 * Builds a poster or personal-card share screen from a JSON share payload. When no payload is
 * passed, it runs in personal-card mode instead: it creates the presenter, adds a fifth page and
 * opens a product picker whose result decides the card URL. Each share payload goes through
 * loadShareData, which replaces the remote images in the shared path list, hands the payload to
 * every page fragment and refreshes the thumbnail strip. Photo, permission and picker results
 * return through onActivityResult and onRequestPermissionsResult, and most edits are applied only
 * to the fragment on the current ViewPager page.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ShareBean;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterChooseAdapter;
import tech.belrovik.shuangkuai.zjyx.module.productpicker.ProductPickerActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PosterProductActivity extends BaseActivity implements PosterProductContract.Callback {
    private PosterProductPresenter presenter;
    private ViewPager viewPager;

    /**
     * Set once in initView when the intent carries no "json" extra; it decides whether the
     * presenter exists and whether the PersonalCard page is added.
     */
    private boolean personalCardMode;

    private MaterialDialog loadingDialog;

    /**
     * cardUrl is the URL sent to the short-link service and shared; it is overwritten by every
     * loadShareData call.
     */
    String shareContent, cardUrl, portraitUrl, cardTitle;
    Bitmap posterBitmap;
    /**
     * Holds local paths and remote "http" URLs together; loadShareData drops and re-adds only the
     * remote ones, so user-picked local images survive a product change.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Index into imagePaths for the image shown on the poster; loadShareData resets it to 0 when
     * the list shrinks below it.
     */
    int selectedIndex = 0;
    boolean showPhone = true;
    /**
     * portraitMode picks the portrait file over the poster file in takePhoto and onActivityResult;
     * cameraMode, when set, takes precedence over portraitMode when routing a photo result.
     */
    boolean portraitMode, cameraMode;
    ArrayList<PosterProductFragment> mFragments;
    PopupWindow popupWindow;
    PosterChooseAdapter chooseAdapter;
    /**
     * Starts at 0, so cancelling the picker before any product has ever been chosen closes the
     * screen.
     */
    int selectedProductCount = 0;
    String mobileUrl = HtmlUrlUtils.getURL_Personal_Card_Default(false);

    private String[] showPhoneItems = new String[]{"显示号码", "更换头像照片"};
    private String[] hidePhoneItems = new String[]{"隐藏号码", "更换头像照片"};

    /**
     * Passing a null or empty json makes initView switch to personal-card mode.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, PosterProductActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_product;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
            case R.id.iv_photo_camera:
                portraitMode = false;
                // Only iv_photo_camera sets cameraMode, and that path goes through the storage
                // check, which ends in openAlbum rather than the camera.
                cameraMode = v.getId() == R.id.iv_photo_camera;
                if (cameraMode) checkStoragePermission();
                else showPhotoSourceDialog();
                break;
            case R.id.btn_edit:
                showEditMenu();
                break;
            case R.id.img_nav_right:
                // img_nav_right moves to the previous page index and img_nav_left to the next;
                // ViewPager clamps indexes outside the page range.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.img_nav_left:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
        }
    }

    /**
     * Uses request code 0, which onRequestPermissionsResult maps back to takePhoto.
     */
    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else takePhoto();
    }

    /**
     * Both read and write storage must already be granted; if either is missing, both are
     * requested together under code 1.
     */
    final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        } else openAlbum();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // For the camera, only the first result is checked, since exactly one permission
                // was requested under code 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else showPermissionTip("请先授权照相机相关权限。（设置-应用-示例应用-权限-照相机-允许）");
                break;
            case 1:
                boolean granted = true;
                // For storage, every returned result must be granted before the album opens; one
                // denial shows the tip instead.
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) openAlbum();
                else showPermissionTip("请先授权存储读写相关权限。（设置-应用-示例应用-权限-存储-允许）");
                break;
        }
    }

    final void showPhotoSourceDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_title_choose_photo_source)
                .items(R.array.photo_source)
                .itemsCallback(new DialogSelectionListener(this))
                .show();
    }

    final void loadPortrait() {
        try {
            // An empty or null portraitUrl falls back to the logged-in user's portrait; a failure
            // anywhere here, including a missing user model, is logged and the loading dialog is
            // dismissed.
            String pPath = TextUtils.isEmpty(portraitUrl) ? SKApplication.getUserModel().getUser().getPortrait() : portraitUrl;
            // The dialog is shown before the asynchronous load starts, so it is not dismissed on
            // this path once the load begins.
            showLoadingDialog();
            ImageLoader.getBitmap(this, pPath, new QrCodeTarget(this));
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            dismissLoadingDialog();
        }
    }

    private void applyPosterBitmap() {
        getCurrentFragment().setQrCodeBitmap(posterBitmap);
    }

    private void applyPhoneVisibility() {
        getCurrentFragment().setControlsVisible(showPhone);
    }

    private void showEditMenu() {
        // When the current page reports dispatchVisible, it gets the three-item card menu; any
        // other page gets the two-item menu below.
        if (getCurrentFragment().dispatchVisible()) {
            new MaterialDialog.Builder(this)
                    .items("编辑名片", "显示信息", "更换照片")
                    .itemsCallback(new PersonalCardMenuCallback(this))
                    .build().show();
        } else {
            new MaterialDialog.Builder(this)
                    .title("操作")
                    .items(showPhone ? hidePhoneItems : showPhoneItems)
                    .itemsCallback(new ViewModeCallback(this))
                    .build()
                    .show();
        }
    }

    final void openProductPicker() {
        // The numeric and empty-string arguments are passed through unchanged to the picker.
        ProductPickerActivity.start(this, 3, "", 6, "");
    }

    private void takePhoto() {
        // The captured photo is written to one fixed file per mode, so each new capture overwrites
        // the previous one.
        String result = portraitMode ? getPortraitImagePath() : getPosterImagePath();
        PhotoUtils.takePhoto(this, result, PhotoUtils.REQUEST_CAMERA);
    }

    final void showProductPopup() {
        // The popup rows come from a shared dark list, and its adapter is cast to CommonAdapter to
        // fill in the three entries.
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(this, new PopupMenuClickListener(this));
        CommonAdapter adapter = (CommonAdapter) recyclerView.getAdapter();
        List<String> strings = new ArrayList<>();
        strings.add("选择商品");
        strings.add("预览");
        strings.add("分享");
        adapter.setData(strings);

        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(recyclerView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // A non-null background drawable lets an outside-touchable PopupWindow close when the user
        // taps outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        View v = toolBar.findViewById(R.id.img_nav_more);
        // Negative offsets shift the popup left by one dimension and up by another, relative to
        // the more icon in the toolbar.
        popupWindow.showAsDropDown(v, -getDimenSize(R.dimen.dimen_user_login_bg_height), -getDimenSize(R.dimen.dimen_sidebar_padding));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10 triggers a refresh only on RESULT_OK, while code 11 triggers it whatever the
        // result.
        if ((resultCode == RESULT_OK && requestCode == 10) || requestCode == 11) {
            saveOrShare();
        } else if (requestCode == 21) {
            // leave when the picker is cancelled before any product was chosen
            if (resultCode == 0 && selectedProductCount < 1) {
                this.finish();
            } else if (resultCode == Activity.RESULT_OK) {
                // selected_id_json is a JSON array of product ids; its size picks the URL scheme
                // below: for example, ["a"] gives one product and uses the picker's own "url"
                // extra.
                String selectedIdJson = data.getStringExtra("selected_id_json");
                Map<String, Object> map = new HashMap<>();
                // The map built here becomes the ShareBean JSON that loadShareData parses, so its
                // keys must match the bean's url, name and imageList.
                map.put("imageList", JSON.parseArray(data.getStringExtra("selected_image_list_json"), String.class));
                map.put("name", "一人一码");
                List<String> codes = JSON.parseArray(selectedIdJson, String.class);
                selectedProductCount = codes.size();
                if (selectedProductCount == 0) {
                    cardUrl = HtmlUrlUtils.getURL_Personal_Card_Default(true);
                    mobileUrl = HtmlUrlUtils.getURL_Personal_Card_Default(false);
                    map.put("url", cardUrl);
                    loadShareData(JSON.toJSONString(map));
                } else if (selectedProductCount == 1) {
                    cardUrl = data.getStringExtra("url");
                    // With a single product, the mobile URL is the card URL plus "&mobile=1", so
                    // cardUrl is expected to already hold a query string.
                    mobileUrl = cardUrl + "&mobile=1";
                    map.put("url", cardUrl);
                    loadShareData(JSON.toJSONString(map));
                }
                else {
                    // Two or more products go to the presenter, and no share data is loaded here;
                    // nothing happens when the presenter is null.
                    if (presenter != null) presenter.pickCards(codes, map);
                }
            }
        } else {
            // Results with any other request code are treated as camera or album results; the crop
            // callback and target file depend on the mode flags set before the photo was
            // requested.
            if (cameraMode) {
                PhotoUtils.onActivityResult(requestCode, resultCode, data, this, "", 1, 1, new LogoCropCallback(this));
            } else if (portraitMode) {
                PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPortraitImagePath(), 1, 1, new BackgroundCropCallback(this));
            } else {
                PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPosterImagePath(), "", new ProductImageCropCallback(this));
            }
        }
    }

    /**
     * Must run after initViewPager because it iterates mFragments; it starts a short-link request
     * for the new cardUrl each time it runs.
     */
    private void loadShareData(String json) {
        ShareBean shareBean = JSON.parseObject(json, ShareBean.class);
        cardUrl = shareBean.getUrl();
        generateShortLink();
        //移除分享获取到的图片
        for (int i = imagePaths.size() - 1; i >= 0; i--) {
            if (imagePaths.get(i).startsWith("http")) imagePaths.remove(i);
        }
        if (shareBean.getImageList() != null) imagePaths.addAll(shareBean.getImageList());
        if (selectedIndex >= imagePaths.size()) selectedIndex = 0;
        for (PosterProductFragment frag : mFragments) {
            frag.setShareBean(shareBean);
        }
        // The thumbnail strip is built on the first call only, with imagePaths as its data; later
        // calls only notify the adapter after the list has been changed in place.
        if (chooseAdapter == null) {
            RecyclerView recyclerView = getView(R.id.rv_product);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            chooseAdapter = new PosterChooseAdapter(0);
            recyclerView.setAdapter(chooseAdapter);
            chooseAdapter.setData(imagePaths);
            chooseAdapter.setOnItemClickListener(new ThumbnailClickListener(this));
        } else chooseAdapter.notifyDataSetChanged();
    }

    final PosterProductFragment getCurrentFragment() {
        // Relies on mFragments following the same order as the pager pages, which the pager
        // adapter receives through this activity.
        return mFragments.get(viewPager.getCurrentItem());
    }

    @Override
    protected void initView() {
        String json = getIntent().getStringExtra("json");
        // With no payload, the picker is opened before the pager exists; its result comes back
        // through onActivityResult, by which time initView has finished.
        if (TextUtils.isEmpty(json)) {
            personalCardMode = true;
            toolBar.setTitleRes(R.string.title_personal_card)
                    .setMenuIcon(R.drawable.ic_arrow_back)
                    .setTitleClickListener(new ToolBarMenuClickListener(this))
                    .show();
            presenter = new PosterProductPresenterImpl(this);
            cardUrl = HtmlUrlUtils.getURL_Personal_Card_Default(true);
            openProductPicker();
        } else {
            toolBar.setTitle("海报")
                    .setMenuIcon2(R.drawable.ic_more)
                    .setMenuTextDefault("保存")
                    .setMenuTextClickListener(new ToolBarShareClickListener(this))
                    .setTitleClickListener(new ToolBarSaveClickListener(this))
                    .show();
        }
        initViewPager();

        // In card mode, an initial payload is built from the default card URL and the current
        // image list, so the pages can render before a product is picked.
        if (!personalCardMode) loadShareData(json);
        else {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "一人一码");
            map.put("url", cardUrl);
            map.put("imageList", imagePaths);
            loadShareData(JSON.toJSONString(map));
        }
        setClickListenerByIds(this, R.id.btn_edit, R.id.iv_camera, R.id.iv_photo_camera);
    }

    private void initViewPager() {
        viewPager = getView(R.id.view_pager);
        viewPager.addOnPageChangeListener(new PagerPageChangeListener(this));
        setClickListenerByIds(this, R.id.img_nav_right, R.id.img_nav_left);
        mFragments = new ArrayList<>();
        mFragments.add(PosterProductFragment.newInstance(PosterProductFragment.Mode.First).withListener(this));
        mFragments.add(PosterProductFragment.newInstance(PosterProductFragment.Mode.Second).withListener(this));
        mFragments.add(PosterProductFragment.newInstance(PosterProductFragment.Mode.Third).withListener(this));
        mFragments.add(PosterProductFragment.newInstance(PosterProductFragment.Mode.Fifty).withListener(this));
        if (personalCardMode)
            mFragments.add(PosterProductFragment.newInstance(PosterProductFragment.Mode.PersonalCard).withListener(this));
        // A limit equal to the page count keeps every fragment alive, so setShareBean and the
        // per-page setters never reach a destroyed view.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(new PosterPagerAdapter(this, getSupportFragmentManager()));
    }

    final void saveOrShare() {
        applyPosterBitmap();
        // Pages that report dispatchVisible refresh through the presenter's detail load; other
        // pages reapply the image, share content and phone visibility directly.
        if (getCurrentFragment().dispatchVisible()) presenter.loadDetail();
        else {
            setPosterImage(selectedIndex);
            applyShareContent();
            applyPhoneVisibility();
        }
    }

    private void generateShortLink() {
        ShortLinkUtils.genShortLink(this, cardUrl, new ShortLinkCallback(this));
    }

    final void setPosterImage(int selected) {
        // Does nothing on an empty list; selected must be a valid index into imagePaths.
        if (!imagePaths.isEmpty()) getCurrentFragment().loadImage(imagePaths.get(selected));
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(this, PhotoUtils.REQUEST_ALBUM);
    }

    void loadMultiCardData(String selectedIdJson, Map<String, Object> map) {
        // Both URLs embed the same id JSON, differing only in the boolean flag passed to the URL
        // helper.
        cardUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(true, selectedIdJson);
        mobileUrl = HtmlUrlUtils.getURL_Personal_Card_Multi(false, selectedIdJson);
        map.put("url", cardUrl);
        loadShareData(JSON.toJSONString(map));
    }

    public void applyBizCard(SalesBizCardDetailModel.ResultBean bean) {
        getCurrentFragment().bindSalesCard(bean);
    }

    public void showLoadingDialog() {
        try {
            // The dialog is created once and reused; a failure while showing it is printed and
            // otherwise ignored.
            if (loadingDialog == null)
                loadingDialog = UIHelper.createLoadingDialog(this, "正在加载资源...");
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onFinish() {
        // Asks for confirmation before ClearImageDialogCallback runs on the positive button;
        // cancelling leaves the image as it is.
        new MaterialDialog.Builder(this)
                .title("操作")
                .content("是否确认删除该图片？")
                .positiveText("删除")
                .negativeText("取消")
                .onPositive(new ClearImageDialogCallback(this))
                .build().show();
    }

    final void applyShareContent() {
        getCurrentFragment().setLogoImage(shareContent);
    }

    final String getPosterImagePath() {
        // The user directory is created on every call, so callers can write to the returned path
        // straight away.
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_image.jpg";
    }

    private String getPortraitImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_portrait_image.jpg";
    }

    private void showPermissionTip(String content) {
        new MaterialDialog.Builder(this)
                .title("授权")
                .content(content)
                .negativeText("知道了")
                .build().show();
    }
}
