/*
 * Poster editing screen. initView restores the crop history from SPUtils, reads the extras, builds
 * the thumbnail strip and a two-page ViewPager, then either calls setupPages at once for types -1
 * and -2 or first requests server posters through AdSubscriber. setupPages merges crop history,
 * extra images and server images into one list shared by the strip and both pages. Listener helper
 * classes are built with this activity, photo capture and cropping go through PhotoUtils, and the
 * crop history is written back in onStop.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.poster.Poster;
import tech.belrovik.shuangkuai.zjyx.api.poster.PosterParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.AdModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PosterActivity extends BaseActivity {
    private int type;
    private String json;
    private String name;
    private String qrCodeUrl;
    private String iconUrl;
    ViewPager viewPager;
    List<Fragment> fragments;
    private MaterialDialog loadingDialog;
    LinkedList<String> cropRecords;
    PosterChooseAdapter chooseAdapter;
    private List<AdModel> adModels;
    private String username;
    private String userCount;
    private String groupBuyCount;
    private String price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("海报")
                .setMenuIcon2(R.drawable.navbar_btn_back_gray)
                .setMenuTextDefault("保存").setTitleClickListener(new PosterToolBarMenuListener(this))
                .setMenuTextClickListener(new PosterToolBarLeftListener(this)).show();

        //读取裁剪历史
        String cropRecords = (String) SPUtils.get("CROP_RECORDS", "");
        // A null or empty parse result falls back to an empty list, so cropRecords is never null
        // after initView.
        List<String> cropRecordList = JSON.parseArray(cropRecords, String.class);
        if (cropRecordList != null && cropRecordList.size() > 0) {
            this.cropRecords = new LinkedList<>(cropRecordList);
        } else {
            this.cropRecords = new LinkedList<>();
        }
        //接收数据
        type = getIntent().getIntExtra("type", -1);
        json = getIntent().getStringExtra("json");
        name = getIntent().getStringExtra("name");
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
        iconUrl = getIntent().getStringExtra("iconUrl");
        username = getIntent().getStringExtra("username");
        userCount = getIntent().getStringExtra("user_count");
        groupBuyCount = getIntent().getStringExtra("group_buy_count");
        price = getIntent().getStringExtra("price");

        RecyclerView chooseRecyclerView = getView(R.id.pre_view_group);
        chooseRecyclerView.setHasFixedSize(true);
        chooseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The delete icon count is the number of crop records, and getAllImagePaths puts those
        // records first, so only history thumbnails show the icon; with 2 records, positions 0 and
        // 1 show it.
        chooseAdapter = new PosterChooseAdapter(this.cropRecords.size());
        chooseRecyclerView.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new PosterItemClickListener(this));
        chooseAdapter.setOnDeleteListener(new PosterChooseListener(this));
        viewPager = getView(R.id.view_pager);
        viewPager.addOnPageChangeListener(new PagerChangeListener(this));
        viewPager.setPageTransformer(true, new ScaleTransform());
        // All three icon clicks land in onClick below.
        setClickListenerByIds(this, R.id.iv_right, R.id.iv_left, R.id.iv_next);
        // types -1 and -2 show only the local images, other types load posters from the server
        if (type == -1 || type == -2) {
            setupPages(null);
        } else {
            loadPosters();
        }
    }

    private void loadPosters() {
        PosterParams params = new PosterParams(type, -1, 32767);
        RxManager.getInstance().subscribe(this, NetManager.create(Poster.class).list(params),
                new AdSubscriber(this, true, false));
    }

    /**
     * Get List of Images for Recycler View & Posters
     */
    @NonNull
    final List<String> getAllImagePaths() {
        // Order is crop history, then images from the json extra, then each server poster's image
        // path; with 2 records, 3 extra images and 1 poster the list holds 6 paths in that order.
        List<String> imagePaths = new ArrayList<>();
        //phone
        if (cropRecords != null && cropRecords.size() > 0) {
            imagePaths.addAll(cropRecords);
        }
        // getImageList parses the json extra anew on each call, so it is parsed twice here.
        if (getImageList() != null && getImageList().size() > 0) {
            imagePaths.addAll(getImageList());
        }
        if (adModels != null && adModels.size() > 0) {
            for (AdModel adModel : adModels) {
                imagePaths.add(adModel.getImagePath());
            }
        }
        return imagePaths;
    }

    final boolean isGroupBuy() {
        // Both price and group-buy count must be non-empty; start never sets them, so only
        // startWithGroupBuy can open the group-buy layout.
        return !TextUtils.isEmpty(price) && !TextUtils.isEmpty(groupBuyCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils gets the fixed image and temp paths and a CropResultListener for this
        // activity to receive the result.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getImagePath(), getTempImagePath(), new CropResultListener(this));
    }

    public List<String> getImageList() {
        return JSON.parseArray(json, String.class);
    }

    //======================切换海报开始=====================================

    public void setupPages(List<AdModel> adModels) {
        // Each call stores the server posters, refreshes the strip and replaces both fragments and
        // the pager adapter; page 0 is the group-buy poster or the mine layout, page 1 always the
        // third layout, each given the same image list as JSON.
        this.adModels = adModels;
        List<String> images = getAllImagePaths();
        chooseAdapter.setData(images);
        fragments = new ArrayList<>();
        if (isGroupBuy()) {
            fragments.add(PosterGroupBuyFragment.newInstance(JSON.toJSONString(images), name, qrCodeUrl, iconUrl, username, userCount, groupBuyCount, price));
        } else {
            fragments.add(PosterFragment.newInstance(R.layout.fragment_mine_layout, JSON.toJSONString(images), name, qrCodeUrl, iconUrl));
        }
        fragments.add(PosterFragment.newInstance(R.layout.fragment_layout_3, JSON.toJSONString(images), name, qrCodeUrl, iconUrl));
        // The adapter is built with this activity and replaces any previous one.
        viewPager.setAdapter(new PosterPagerAdapter(this, getSupportFragmentManager()));

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved as a JSON array, matching the parseArray read in initView, so the history survives
        // to the next launch.
        SPUtils.save("CROP_RECORDS", JSON.toJSONString(cropRecords));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                new MaterialDialog.Builder(this).title(R.string.poster_title).items(R.array.poster_items).itemsCallback(new PosterListListener(this)).show();
                break;
            case R.id.iv_next:
                // ViewPager clamps the index, so next on the last page and previous on the first
                // leave the page unchanged.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.iv_left:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
        }
    }

    //======================切换海报结束=====================================

    final void takePhoto() {
        PhotoUtils.takePhoto(this, getImagePath(), PhotoUtils.REQUEST_CAMERA);
    }

    final void openAlbum() {
        PhotoUtils.openAlbum(this, PhotoUtils.REQUEST_ALBUM);
    }

    final void showLoading() {
        // The dialog is created once and reused, and show is skipped while it is already up, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    void refreshPreviewImage(String path) {
        // Relies on setupPages' page order and fragment types. Does nothing before setupPages has
        // run.
        if (fragments == null) {
            return;
        }
        if (isGroupBuy()) {
            ((PosterGroupBuyFragment) fragments.get(0)).loadPicture(path);
        } else {
            ((PosterFragment) fragments.get(0)).loadPicture(path);
        }
        ((PosterFragment) fragments.get(1)).loadPicture(path);
    }

    /**
     * Same page order as refreshPreviewImage. Does nothing before setupPages has run.
     */
    void refreshFirstPageImage(String path) {
        if (fragments == null) {
            return;
        }
        if (isGroupBuy()) {
            ((PosterGroupBuyFragment) fragments.get(0)).loadImage(path);
        } else {
            ((PosterFragment) fragments.get(0)).loadImage(path);
        }
        ((PosterFragment) fragments.get(1)).loadImage(path);
    }

    private String getImagePath() {
        // Both paths are fixed names in the user directory, created on demand, so each new photo
        // overwrites the previous file; USER_DIR is joined without a separator, so it has to end
        // with one.
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_image.jpg";
    }

    private String getTempImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "poster_temp_image.jpg";
    }

    /**
     * Sends the four group-buy extras as well, which start omits; isGroupBuy then depends on price
     * and group-buy count being non-empty.
     */
    public static void startWithGroupBuy(Context context, int type, String json, String name, String qrCodeUrl, String iconUrl, String username, String userCount, String groupBuyCount, String price) {
        Intent intent = new Intent(context, PosterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("json", json);
        intent.putExtra("name", name);
        intent.putExtra("qrCodeUrl", qrCodeUrl);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("username", username);
        intent.putExtra("user_count", userCount);
        intent.putExtra("group_buy_count", groupBuyCount);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    public static void start(Context context, int type, String json, String name, String qrCodeUrl, String iconUrl) {
        Intent intent = new Intent(context, PosterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("json", json);
        intent.putExtra("name", name);
        intent.putExtra("qrCodeUrl", qrCodeUrl);
        intent.putExtra("iconUrl", iconUrl);
        context.startActivity(intent);
    }
}
