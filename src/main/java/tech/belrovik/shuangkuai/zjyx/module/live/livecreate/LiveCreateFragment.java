/*
 * Form for creating a live session: the user picks a cover from the camera or album, enters a
 * title and an end time, then submits. Camera or storage permission is checked before the chosen
 * source opens. Results from the host activity go through PhotoUtils to CropResultCallback, and
 * the presenter uploads the file and calls back showCover. Submit validates the cover and title
 * before createLive, and success opens LiveTrainActivity with the result as JSON.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.LiveCreateModel;
import tech.belrovik.shuangkuai.zjyx.module.live.livetrain.LiveTrainActivity;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveCreateFragment extends BaseFragment implements LiveCreateView {

    /**
     * URL of the uploaded cover, set only by showCover; while it is empty, submit is blocked.
     */
    private String imagePath;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private MaterialDialog progressDialog;
    /**
     * Inflated once and reused by every end-time dialog, so the pickers keep their last values;
     * DateTimeConfirmListener reads them from here.
     */
    View timePickerView;

    /**
     * Set only through onResult; null until the presenter registers itself.
     */
    LiveCreatePresenter presenter;

    public static LiveCreateFragment newInstance() {
        return new LiveCreateFragment();
    }

    private void showTimePickerDialog() {
        if (timePickerView == null) {
            timePickerView = View.inflate(activity, R.layout.layout_time_picker, null);
            TimePicker timePicker = findChildView(timePickerView, R.id.timePicker);
            timePicker.setIs24HourView(true);
        }
        // The dialog is not cancelable, so it closes only through its confirm or cancel button.
        new MaterialDialog.Builder(activity)
                .customView(timePickerView, false)
                .positiveText(R.string.confirm)
                .onPositive(new DateTimeConfirmListener(this))
                .negativeText(R.string.cancel)
                .cancelable(false)
                .show();
    }

    @Override
    protected void initViews() {
        getAuthorText().setText(SKApplication.getUserModel().getUser().getName());
        setClickListenerByIds(this, new int[]{R.id.live_create_cover, R.id.live_create_end_time, R.id.live_create_submit});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_create_cover:
                new MaterialDialog.Builder(activity)
                        .title(R.string.add_app_img)
                        .items(R.array.poto_source_for_create)
                        .itemsCallback(new SourceSelectCallback(this))
                        .show();
                break;
            case R.id.live_create_end_time:
                showTimePickerDialog();
                break;
            case R.id.live_create_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in order: cover, then empty title, then title length. Only the first failing
        // check shows a toast.
        if (TextUtils.isEmpty(imagePath)) {
            UIHelper.showToast("请选择直播头像");
        } else if (TextUtils.isEmpty(getTitleEdit().getText().toString())) {
            UIHelper.showToast("请输入主题名称");
        } else if (getTitleEdit().getText().toString().length() > 20) {
            // Length counts Java chars, so a 20-character title passes and a 21-character one
            // fails.
            UIHelper.showToast("主题名称不能超过20字");
        } else {
            // The end time is not validated here; whatever the TextView holds is sent.
            presenter.createLive(imagePath, getTitleEdit().getText().toString(), getEndTimeText().getText().toString());
        }
    }

    //--------------------------------------------------------------------------------
    //                                 FindByIds
    //--------------------------------------------------------------------------------
    public TextView getAuthorText() {
        return findView(R.id.live_create_author);
    }

    public TextView getEndTimeText() {
        return findView(R.id.live_create_end_time);
    }

    public EditText getTitleEdit() {
        return findView(R.id.live_create_title);
    }

    public ImageView getCoverImage() {
        return findView(R.id.live_create_cover_image);
    }

    //--------------------------------------------------------------------------------
    //                                 相机相关
    //--------------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to PhotoUtils along with the same photo path takePhoto uses, the 1 and
        // 1 arguments, and CropResultCallback for the cropped file.
        PhotoUtils.onActivityResult(requestCode,
                resultCode,
                data,
                activity,
                getPhotoPath(),
                1,
                1,
                new CropResultCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_create;
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(activity, PhotoUtils.REQUEST_ALBUM);
    }

    private void takePhoto() {
        // The camera is given the fixed path from getPhotoPath, so every photo uses the same file.
        PhotoUtils.takePhoto(activity, getPhotoPath(), PhotoUtils.REQUEST_CAMERA);
    }

    final void requestCameraPermission() {
        // Request code 1 marks the camera permission; onRequestPermissionsResult matches it and
        // takes the photo once the permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }

    final void requestStoragePermission() {
        // Request code 2 marks storage access; if it is already granted, the album opens at once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();// 如果已经申请到权限,弹出
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // A cancelled request can arrive with an empty grantResults array, so the length
                // is checked before index 0 is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
        }
    }

    public String getPhotoPath() {
        // createDir runs before the path is returned, so the camera and the cropper get a path
        // inside that directory.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "live_create_image.jpg";
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(progressDialog);
    }

    @Override
    public void showLoading() {
        // One dialog is reused, so repeated calls do not stack new ones.
        if (progressDialog == null)
            progressDialog = UIHelper.createLoadingDialog(activity, "请耐心等待");
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's onStop runs on destroy, but only if a presenter was ever set.
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onResult(LiveCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCover(String path, String url) {
        // path is the local file shown in the preview, and url is kept for submit, so only an
        // uploaded image passes the cover check.
        this.imagePath = url;
        ImageLoader.loadNoFormat(activity, path, getCoverImage());
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Lets upload callbacks reach the UI thread through the host activity.
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onCreateSuccess(LiveCreateModel response) {
        LiveCreateModel.ResultBean resultBean = response.getResult();
        // The created result is passed on as a JSON string before closeHost is called.
        LiveTrainActivity.start(activity, JSON.toJSONString(resultBean));
        closeHost();
    }
}
