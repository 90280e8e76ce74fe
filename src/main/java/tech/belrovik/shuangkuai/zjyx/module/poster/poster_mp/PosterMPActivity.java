/*
 * Hosts the mini-program poster screen: a ViewPager with two poster pages built from the launch
 * extras, a horizontal list of background images, and a toolbar popup menu. initView restores crop
 * records from preferences, reads the images extra and sets up the list and pager. Only then does
 * it call initData, because setupPages needs chooseAdapter, viewPager and cropRecords already in
 * place. Camera and album results go through PhotoUtils to CropResultCallback. Crop records are
 * written back to preferences on every onStop, so the list survives restarts.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import java.util.LinkedList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.AdModel;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterChooseAdapter;
import tech.belrovik.shuangkuai.zjyx.module.poster.ScaleTransform;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

public class PosterMPActivity extends BaseActivity {

    /**
     * Built with the number of crop records loaded at start; setupPages feeds it the combined
     * image list.
     */
    PosterChooseAdapter chooseAdapter;
    ViewPager viewPager;
    /**
     * Index 0 is a PosterMPFragment and index 1 a PosterMP2Fragment; the refresh methods rely on
     * that order and cast the first entry.
     */
    List<Fragment> fragments;
    /**
     * 图片地址
     */
    private String imagesJson;
    PopupWindow popupWindow;
    /**
     * Cropped background images, restored from the CROP_RECORDS preference and saved back as JSON
     * in onStop.
     */
    LinkedList<String> cropRecords;

    private void initData() {
        setupPages(null);
    }

    private String getPosterImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        // One fixed file, so each new camera capture overwrites the previous one; the directory is
        // created first.
        return FilesPath.USER_DIR + "poster_image.jpg";
    }

    @NonNull
    final List<String> getAllImages() {
        // Crop records come first, then images from the launch extra: crops [c1] and extra
        // ["x","y"] give [c1, x, y]. The result is empty, never null, when both are missing.
        List<String> images = new ArrayList<>();
        if (cropRecords != null && cropRecords.size() > 0) {
            images.addAll(cropRecords);
        }
        if (getImagesList() != null && getImagesList().size() > 0) {
            images.addAll(getImagesList());
        }
        return images;
    }

    final void openAlbum() {
        PhotoUtils.openAlbum(this,
                PhotoUtils.REQUEST_ALBUM);
    }

    final void showMoreMenu() {
        //判断是否勾选显示或隐藏编辑框
        String onlineStoreParams = (String) SPUtils.get("ONLINE_STORE_PARAMS", "");
        // Stored as a JSON array of booleans in the order name, phone, business-hall name,
        // business-hall address.
        List<Boolean> list = JSON.parseArray(onlineStoreParams, Boolean.class);
        String operateName = "显示我的名字";
        String operatePhone = "显示我的电话";
        String operateInstitution = "显示营业厅名";
        String operateAddress = "显示营业厅地址";
        String operateNameTag = "显示我的名字";
        String operatePhoneTag = "显示我的电话";
        String operateInstitutionTag = "显示营业厅名";
        String operateAddressTag = "显示营业厅地址";
        int position = 0;
        boolean isCheckedName = false;
        boolean isCheckedPhone = false;
        boolean isCheckedInstitution = false;
        boolean isCheckedAddress = false;
        // With no stored value or fewer than four entries, every flag stays false and every label
        // offers to show.
        if (list != null && list.size() >= 4) {
            // position counts every true entry in the list: [true,false,true,false] gives 2, with
            // name and business-hall name labelled to hide and phone and address labelled to show.
            for (Boolean aBoolean : list) {
                if (aBoolean != null && aBoolean) {
                    ++position;
                }
            }
            isCheckedName = (boolean) list.get(0);
            isCheckedPhone = (boolean) list.get(1);
            isCheckedInstitution = (boolean) list.get(2);
            isCheckedAddress = (boolean) list.get(3);
            operateInstitutionTag = isCheckedInstitution ? "隐藏营业厅名" : operateInstitution;
            operateAddressTag = isCheckedAddress ? "隐藏营业厅地址" : operateAddress;
            operatePhoneTag = isCheckedPhone ? "隐藏我的电话" : operatePhone;
            operateNameTag = isCheckedName ? "隐藏我的名字" : operateName;
        }
        RecyclerView recyclerView = CommonsUtils.getDarkRecycler(this, new PosterMPMenuItemListener(this, isCheckedName, position, isCheckedPhone, isCheckedInstitution, isCheckedAddress));
        CommonAdapter adapter = (CommonAdapter) recyclerView.getAdapter();
        List<String> items = new ArrayList<>();
        items.add("保存");
        items.add("分享");
        // Save and share are always the first two rows; the four toggle rows are added only for
        // the OnlineStore module, so row indexes 2 to 5 exist only there.
        if (TextUtils.equals("OnlineStore", getIntent().getStringExtra("module"))) {
            items.add(operateNameTag);
            items.add(operatePhoneTag);
            items.add(operateInstitutionTag);
            items.add(operateAddressTag);
        }
        adapter.setData(items);
        // A new popup is built on each call and replaces the previous reference.
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(recyclerView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dropped down from the toolbar's right title area, shifted left and up by the two
        // dimension values.
        popupWindow.showAsDropDown(toolBar.findViewById(R.id.fl_title_right), -getDimenSize(R.dimen.dp_64), -getDimenSize(R.dimen.ll_dp_20));
    }

    final void takePhoto() {
        PhotoUtils.takePhoto(this,
                getPosterImagePath(),
                PhotoUtils.REQUEST_CAMERA);
    }

    public void setupPages(List<AdModel> resModelList) {
        //获取海报背景图片，新加的图片在第一位，读取的图片在后面
        List<String> list = getAllImages();
        chooseAdapter.setData(list);
        fragments = new ArrayList<>();
        // Both pages and the chooser get the same list; the first page also receives the module
        // extra, which the second page does not.
        fragments.add(PosterMPFragment.newInstance(getIntent().getStringExtra("module"),
                getIntent().getStringExtra("icon"),
                getIntent().getStringExtra("qrCode"),
                getIntent().getStringExtra("name"),
                getIntent().getStringExtra("phone"), JSON.toJSONString(list)));
        fragments.add(PosterMP2Fragment.newInstance(getIntent().getStringExtra("icon"),
                getIntent().getStringExtra("qrCode"),
                getIntent().getStringExtra("name"),
                getIntent().getStringExtra("phone"), JSON.toJSONString(list)));
        // A new pager adapter replaces the old one each time the pages are rebuilt.
        viewPager.setAdapter(new PosterMPPagerAdapter(this, getSupportFragmentManager()));
    }

    public List<String> getImagesList() {
        // Parsed afresh from the launch extra on each call; callers null-check the result.
        return JSON.parseArray(imagesJson, String.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to PhotoUtils with the fixed poster
        // image path; crop output arrives in CropResultCallback.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, this, getPosterImagePath(), "", new CropResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_next:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.iv_pre:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.ll_view_book:
                // Lists the poster types from resources; PosterMPListCallback handles the choice.
                new MaterialDialog.Builder(this)
                        .title(R.string.select_poster_type)
                        .items(R.array.posterType)
                        .itemsCallback(new PosterMPListCallback(this))
                        .show();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //保存裁剪记录
        SPUtils.save("CROP_RECORDS", JSON.toJSONString(cropRecords));
    }

    @Override
    protected void initView() {
        toolBar.setTitle("小程序二维码")
                .setMenuIcon(2131230908)
                .setTitleClickListener(new PosterMPMenuClickListener(this))
                .show();
        //裁剪图片记录
        String cropRecordStr = (String) SPUtils.get("CROP_RECORDS", "");
        List<String> cropRecordList = JSON.parseArray(cropRecordStr, String.class);
        // With no stored records, cropRecords starts empty, so it is never null after this point.
        if (cropRecordList != null && cropRecordList.size() > 0) {
            cropRecords = new LinkedList<>(cropRecordList);
        } else {
            cropRecords = new LinkedList<>();
        }
        // Must be read before initData, since getAllImages parses it.
        imagesJson = getIntent().getStringExtra("images");
        //历史背景图片列表
        RecyclerView chooseList = getView(R.id.rc_choose_list);
        chooseList.setHasFixedSize(true);
        chooseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chooseAdapter = new PosterChooseAdapter(cropRecords.size());
        chooseList.setAdapter(chooseAdapter);
        //点击显示背景图片
        chooseAdapter.setOnItemClickListener(new PosterMPItemClickListener(this));
        //删除
        chooseAdapter.setOnDeleteListener(new PosterChooseDeleteListener(this));
        viewPager = getView(R.id.vp_poster);
        //页面改变的监听
        viewPager.addOnPageChangeListener(new PosterMPPageChangeListener(this));
        viewPager.setPageTransformer(true, new ScaleTransform());
        setClickListenerByIds(this, new int[]{R.id.ll_view_book, R.id.iv_next, R.id.iv_pre});
        initData();
    }

    private void refreshFragmentQrCode(String short_link) {
        PosterMPFragment fragment = (PosterMPFragment) fragments.get(0);
        fragment.reloadPosterImage(short_link);
    }

    /**
     * Passing "OnlineStore" as module adds the four show/hide rows to the more menu.
     */
    public static void start(Context context, String module, String icon, String qrCode, String name, String phone, String images) {
        Intent intent = new Intent(context, PosterMPActivity.class);
        intent.putExtra("module", module);
        intent.putExtra("icon", icon);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("images", images);
        context.startActivity(intent);
    }

    void refreshFragmentImage(String short_link) {
        // Requires setupPages to have run, since only the first page, a PosterMPFragment, is
        // reloaded.
        PosterMPFragment fragment = (PosterMPFragment) fragments.get(0);
        fragment.loadPosterImage(short_link);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }
}
