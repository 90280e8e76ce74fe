/*
 * Shows a partner's photos in a four-column grid and lets the user add one by camera or album, or
 * delete one after confirmation. Its arguments carry the partner id and a JSON photo list, and the
 * list it shows ends with an empty placeholder for the add tile. Listener classes set
 * selectedPosition and selectedPhoto, then call the dialogs, the permission requests and the
 * presenter received through onResult. Camera and album results go through PhotoUtils with two
 * fixed file paths.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PartnerUploadFragment extends BaseFragment implements PartnerUploadPresenter {

    /**
     * Set through onResult; receives deletePhoto from DeleteConfirmCallback and onStop from
     * onDestroy.
     */
    PartnerUploadView presenter;
    PartnerUploadAdapter adapter;
    /**
     * Path of the photo whose deletion was last confirmed, written by DeleteConfirmCallback.
     */
    String selectedPhoto = "";
    /**
     * Last tapped grid position, written by ItemClickListener and DeleteListener;
     * removeSelectedPhoto removes the entry at this index, so it must still point at the confirmed
     * photo when that runs.
     */
    int selectedPosition;
    /**
     * Created in initViews and handed to the adapter; showPhotos refills this same list.
     */
    private List<String> photos;
    private MaterialDialog progressDialog;

    /**
     * The capture targets the fixed getImagePath file under request code
     * PhotoUtils.REQUEST_CAMERA, which onActivityResult hands back to PhotoUtils.
     */
    private void takePhoto() {
        PhotoUtils.takePhoto(activity, getImagePath(), PhotoUtils.REQUEST_CAMERA);
    }

    final void requestAlbumPermission() {
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is matched in onRequestPermissionsResult, which opens the album once
            // the permission is granted.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
        } else {
            openAlbum();
        }
    }

    final void requestCameraPermission() {
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 leads to takePhoto in onRequestPermissionsResult when the permission
            // is granted.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1);
        } else {
            takePhoto();
        }
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(activity, PhotoUtils.REQUEST_ALBUM);
    }

    public void showDeleteConfirm() {
        new MaterialDialog.Builder(activity)
                .content("确定删除这张图片？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new DeleteConfirmCallback(this))
                .show();
    }

    public void showImageSourceDialog() {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_image_source)
                .items(R.array.image_source)
                .itemsCallback(new ImageSourceListener(this))
                .show();
    }

    @Override
    public void showPhotos(List<String> photos) {
        // Clearing the list and appending the empty placeholder again keeps the add tile as the
        // last entry after a reload.
        this.photos.clear();
        this.photos.addAll(photos);
        this.photos.add("");
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_upload;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findView(R.id.rv_pic);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new PartnerUploadAdapter();
        recyclerView.setAdapter(adapter);
        photos = new ArrayList<>();
        // With the argument ["a","b"] the list becomes [a, b, ""]; when parsing gives null, only
        // the placeholder is added.
        List<String> paths = JSON.parseArray(getJsonArgument(), String.class);
        if (paths != null) {
            photos.addAll(paths);
        }
        photos.add("");
        adapter.setData(photos);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        adapter.setOnDeleteListener(new DeleteListener(this));
    }

    public String getTempImagePath() {
        // createDir runs before the path is returned so the folder exists when the file is
        // written; the name is fixed, so each use overwrites the previous file.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "upload_temp_image.jpg";
    }

    public String getImagePath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "upload_image.jpg";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils receives the request code, the capture path and the temp path, together with
        // a PartnerUploadCropCallback bound to this fragment.
        PhotoUtils.onActivityResult(
                requestCode, resultCode, data, activity, getImagePath(),
                getTempImagePath(), new PartnerUploadCropCallback(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the collaborator received through onResult when the fragment is destroyed.
        // Skipped if none was set.
        LifecycleCallback lifecycleCallback = presenter;
        if (lifecycleCallback != null) lifecycleCallback.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first grant result is checked; a denied or empty result shows a toast, and
        // other request codes are ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
        }
    }

    public String getJsonArgument() {
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null.
        return getArguments().getString("json");
    }

    @Override
    public String getPartnerId() {
        return getArguments().getString("id");
    }

    @Override
    public void removeSelectedPhoto() {
        // Removes by index, not by path, and refreshes the whole grid.
        adapter.removeItem(selectedPosition);
    }

    public static PartnerUploadFragment newInstance(String partnerId, String photosJson) {
        PartnerUploadFragment fragment = new PartnerUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", partnerId);
        bundle.putString("json", photosJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(progressDialog);
    }

    @Override
    public void showLoading() {
        // Built once as a non-cancelable, indeterminate progress dialog, then reused by later
        // calls.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(activity)
                    .content("正在处理图片，请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .build();
        progressDialog.show();
    }

    @Override
    public void onResult(PartnerUploadView partnerUploadView) {
        this.presenter = partnerUploadView;
    }
}
