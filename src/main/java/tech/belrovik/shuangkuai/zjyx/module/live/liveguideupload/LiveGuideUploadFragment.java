/*
 * Fragment that collects a guide: one photo per template image, the located address, a description
 * and the current time. Tapping a slot records its index in photoIndex and opens the camera. The
 * activity forwards the result to PhotoUtils, which crops it and hands it to the presenter for
 * upload. The upload finishes in onImageUploaded, which stores the URL under that index. The
 * toolbar's submit calls submit(), which sends everything through the presenter once every slot
 * has a URL.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveGuideUploadFragment extends BaseFragment implements GuideView, AMapLocationListener {

    /**
     * Set through onResult when GuidePresenterImpl is constructed; the upload and submit paths
     * need it set before they run.
     */
    GuidePresenter presenter;

    private MaterialDialog loadingDialog;
    private LiveGuideUploadAdapter adapter;

    //照片序号
    int photoIndex = 0;
    /**
     * Holds the most recent uploaded URL.
     */
    private String imageUrl;

    /*
       定位
         */
    private AMapLocationClient locationClient = null;

    public static LiveGuideUploadFragment newInstance(int templateId, String json) {
        LiveGuideUploadFragment fragment = new LiveGuideUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putInt("templateId", templateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public List<String> getImageUrls() {
        // Parses the JSON argument on every call; submit calls it again to get the number of
        // slots.
        return JSON.parseArray(getArguments().getString("json"), String.class);
    }

    public int getTemplateId() {
        return getArguments().getInt("templateId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_guide_upload;
    }

    @Override
    public void onResult(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initViews() {

        getTimeView().setText(UIHelper.formatDate("yyyy年MM月dd日 HH:mm:ss", System.currentTimeMillis()));
        RecyclerView rcv = findView(R.id.rcv_live_guide_upload);
        rcv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveGuideUploadAdapter();
        // The template image URLs define the rows, and therefore how many photos are required.
        adapter.setData(getImageUrls());
        rcv.setAdapter(adapter);
        adapter.setOnUploadListener(new PhotoClickListener(this));

        //定位
        locateOnce();
        setClickListenerByIds(this, R.id.tv_guide_locate);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused for every later upload or submit.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onImageUploaded(String pathLocal, String pathNetwork) {
        this.imageUrl = pathNetwork;
        // Stores the URL under the slot last tapped; photoIndex must not change between the
        // capture and the upload finishing, or the image lands in another slot.
        adapter.setImagePath(photoIndex, pathNetwork);
    }

    @Override
    public void onSaveSuccess() {
        UIHelper.showToast("保存成功");
        // Closes the host activity after the toast, which ends the flow.
        closeHost();
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    public TextView getTimeView() {
        return findView(R.id.tv_live_guide_upload_time);
    }

    public TextView getAddressView() {
        return findView(R.id.tv_live_guide_upload_location);
    }

    public EditText getDescView() {
        return findView(R.id.et_live_guide_upload_desc);
    }

    public void submit() {
        String address = getAddressView().getText().toString();
        List<String> uploadedImagePaths = adapter.getImagePaths();
        // Requires one uploaded URL per template image: with 3 template images and only 2 slots
        // filled, the sizes differ, a toast is shown and nothing is sent.
        if (uploadedImagePaths.size() != getImageUrls().size()) {
            UIHelper.showToast("请填写完整资料");
            return;
        }
        String desc = getDescView().getText().toString();
        // The address is whatever the location view shows, so it is empty if no fix has arrived
        // yet.
        presenter.submitGuide(getTemplateId(), address, desc, uploadedImagePaths);
    }

    /**
     * 拍照
     */
    final void takePhoto() {
        // Capture goes through the activity, which is why LiveGuideUploadActivity forwards
        // onActivityResult here.
        PhotoUtils.takePhoto(activity, getPhotoPath(), PhotoUtils.REQUEST_CAMERA);
    }

    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // The name comes from photoIndex; for example, slot 2 gives live_guide_upload_2.jpg. The
        // path computed when the result arrives matches the capture path only while photoIndex is
        // unchanged.
        return FilesPath.PHOTO_DIR + "live_guide_upload_" + photoIndex + ".jpg";
    }

    public String getCropPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Same slot-based naming as the photo path, with a separate crop file per slot.
        return FilesPath.PHOTO_DIR + "live_guide_upload_crop" + photoIndex + ".jpg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the slot index saved in onSaveInstanceState, so a fragment recreated while
            // the camera is open still maps the result to the tapped slot.
            photoIndex = savedInstanceState.getInt("photoIndex", photoIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("photoIndex", photoIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils uses the same slot-based photo and crop paths for both the camera and the
        // crop results; when cropping completes, CropResultCallback starts the upload.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), getCropPath(), new CropResultCallback(this));
    }

    /**
     * 再次定位
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guide_locate:
                // locationClient is created in locateOnce from initViews, so this guard matters
                // only if a click arrives before that.
                if (null != locationClient) {
                    locationClient.startLocation();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // The presenter's onStop is currently empty, so this call has no effect yet.
            presenter.onStop();
        }
        if (null != locationClient) {
            // The client is stopped and destroyed so location updates stop after the screen is
            // gone.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * 定位
     */
    public void locateOnce() {
        locationClient = new AMapLocationClient(activity);
        locationClient.setLocationListener(this);

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per start; the locate button calls startLocation again for a fresh one.
        locationOption.setOnceLocation(true);
        // Address lookup is needed because onLocationChanged writes getAddress() into the address
        // view.
        locationOption.setNeedAddress(true);

        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Error code 0 means the fix succeeded; any other code shows a failure toast and
            // leaves the previous address in place.
            if (aMapLocation.getErrorCode() == 0) {
                getAddressView().setText(aMapLocation.getAddress());
            } else {
                UIHelper.showToast("定位失败");
            }
        }
    }
}
