/*
 * Shows an editable parameter form for adding task progress, loads its rows through the presenter,
 * and submits them after local validation. Image and address rows store their index in
 * paramPosition before the camera, album or address picker starts. The picker result returns
 * through onActivityResult and is written back into that row; photos are first handed to the
 * presenter. paramPosition is saved in the instance state so it survives if the fragment is
 * recreated while the picker is open.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.module.huabei.ConfirmParamsAdapter;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class TaskAddFragment extends BaseFragment implements TaskAddView {

    /**
     * Set only through onResult and may still be null, so each use checks it first.
     */
    private TaskAddPresenter presenter;


    private RecyclerView recyclerView;

    /**
     * Built in showParams once the parameters arrive and null before that.
     */
    ConfirmParamsAdapter adapter;

    /**
     * Index of the row whose image or address is being picked. It also forms part of the photo
     * file name.
     */
    int paramPosition;


    private MaterialDialog loadingDialog;


    /**
     * Gathers every problem into one toast instead of stopping at the first, and returns true only
     * when nothing was appended. Required rows must be non-empty, and their maxValue length limit
     * applies only to types other than Select, Image and Radio. Optional rows are length-checked
     * unless they are images. For example, a required text row with maxValue "10" and a
     * 12-character value adds one message.
     */
    private boolean validateParams(List<ParamModel> paramModels) {
        StringBuilder stringBuilder = new StringBuilder();
        for (ParamModel paramModel : paramModels) {
            if (paramModel.getRequired() == 1) {//如果为必填项
                if (TextUtils.isEmpty(paramModel.getParamValue())) {//如果数据为null
                    stringBuilder.append(paramModel.getParamName() + "为必填项,");
                } else {
                    if (!"Select".equals(paramModel.getParamType())
                            && !"Image".equals(paramModel.getParamType())
                            && !"Radio".equals(paramModel.getParamType())) {
                        if (!TextUtils.isEmpty(paramModel.getMaxValue())) {
                            if (paramModel.getParamValue().length() > Integer.parseInt(paramModel.getMaxValue())) {
                                stringBuilder.append(paramModel.getParamName() + "的输入范围不超出" + paramModel.getMaxValue() + "个字符,");
                            }
                        }
                    }
                }
            } else {
                if (!"Image".equals(paramModel.getParamType()) && !TextUtils.isEmpty(paramModel.getMaxValue())) {//图片类型不校验
                    if (paramModel.getParamValue().length() > Integer.parseInt(paramModel.getMaxValue())) {
                        stringBuilder.append(paramModel.getParamName() + "的输入范围不超出" + paramModel.getMaxValue() + "个字符,");
                    }
                }
            }
        }
        // Each message ends with a comma, so the final character is cut off before the toast is
        // shown.
        if (stringBuilder.toString().length() > 0) {
            UIHelper.showToast(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            return false;
        }
        return true;
    }

    private void openAlbum() {
        PhotoUtils.openAlbum(activity, PhotoUtils.REQUEST_ALBUM);
    }


    private void takePhoto() {
        PhotoUtils.takePhoto(activity, getPhotoPath(), PhotoUtils.REQUEST_CAMERA);
    }


    /**
     * Request code 2 pairs with case 2 in onRequestPermissionsResult, which opens the album once
     * permission is granted. The request is made on the activity, which forwards the result here.
     */
    final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openAlbum();
        }
    }

    /**
     * Request code 1 pairs with case 1 in onRequestPermissionsResult, which takes the photo once
     * permission is granted.
     */
    final void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            takePhoto();
        }
    }


    @Override
    protected int getLayoutId() {
        return 2131493188;
    }


    @Override
    protected void initViews() {
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        setClickListenerByIds(this, R.id.btn_submit);
        if (presenter != null) {
            presenter.getParams();
        }
    }

    @Override
    public List<ParamModel> collectParams(boolean filterEmpty) {
        // The rows are copied into a new list, so removals never touch the adapter's list. With
        // filterEmpty, optional rows with empty values are dropped. The loop runs backwards so a
        // removal does not shift rows not yet checked. For example, rows [required, optional
        // empty, optional empty] are checked at index 2, then index 1, leaving [required].
        List<ParamModel> paramModels = adapter.getParamList();
        List<ParamModel> list = new ArrayList<>();
        list.addAll(paramModels);
        if (filterEmpty) {
            int index = list.size() - 1;
            while (index >= 0) {
                if (list.get(index).getRequired() == 0 && TextUtils.isEmpty(list.get(index).getParamValue())) {
                    list.remove(index);
                }
                index -= 1;
            }
        }
        return list;
    }


    //获取图片的绝对路径
    public String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Because the name depends on paramPosition, the camera and onActivityResult use the same
        // file only while paramPosition stays unchanged between them.
        return FilesPath.PHOTO_DIR + "confirm_params_image_" + paramPosition + ".jpg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the row being picked for if the fragment was recreated while the camera or
            // album was open.
            paramPosition = savedInstanceState.getInt("paramPosition", paramPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("paramPosition", paramPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoUtils.REQUEST_CAMERA) {
                if (presenter != null) {
                    // The camera wrote to the path built from paramPosition, so that path is
                    // rebuilt here to find the photo.
                    presenter.onPhotoPicked(new File(getPhotoPath()));
                }
            } else if (requestCode == PhotoUtils.REQUEST_ALBUM) {
                if (presenter != null) {
                    String path;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 4.4及以上系统使用这个方法处理图片
                        path = PhotoUtils.handleImageAfterKitKat(activity, data);
                    } else {
                        path = PhotoUtils.handleImageBeforeKitKat(activity, data);
                    }
                    // An album result that cannot be resolved to a file path is ignored.
                    if (path == null) {
                        return;
                    }
                    presenter.onPhotoPicked(new File(path));
                }
            } else if (requestCode == 11) {
                // Code 11 is the address picker started by ParamAddressSelectListener; its detail
                // address goes into the recorded row.
                adapter.setAddressValue(paramPosition, data.getStringExtra("DETAIL_ADDRESS"));//接收的参数
            }
        }
    }

    @Override
    public String getTaskId() {
        return getArguments().getString("id");
    }

    @Override
    public void showParams(List<ParamModel> params) {
        // Each call replaces the adapter, and the select listeners are attached to the new one.
        adapter = new ConfirmParamsAdapter(JSON.toJSONString(params));
        adapter.setData(params);
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectImageListener(new ParamImageSelectListener(this));
        adapter.setOnSelectAddressListener(new ParamAddressSelectListener(this));
    }

    @Override
    public String getMissionMasterId() {
        return getArguments().getString("missionMasterId");
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            if (presenter != null) {
                List<ParamModel> paramModels = collectParams(false);
                // The full list, including empty optional rows, is checked. submit runs only when
                // the list is non-empty and every check passes.
                if (paramModels != null && paramModels.size() > 0 && validateParams(paramModels)) {
                    presenter.submit();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request asks for a single permission, so only the first result is read; an empty
        // result array counts as refusal.
        switch (requestCode) {
            case 1://拍照权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2://访问文件存储权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
        }
    }


    @Override
    public void onSaveSuccess() {
        UIHelper.showToast("保存成功");
        // A caller that started this screen with request code 22 receives RESULT_OK before the
        // host closes.
        activity.setResult(Activity.RESULT_OK, getActivityIntent());
        closeHost();
    }


    public static TaskAddFragment newInstance(String id, String missionMasterId) {
        // The ids are stored as fragment arguments, which getTaskId and getMissionMasterId read
        // back and which survive recreation.
        TaskAddFragment fragment = new TaskAddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("missionMasterId", missionMasterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResult(TaskAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateAddress(String absolutePath, String imageUrl) {
        // The image goes into the row recorded when the picker was opened.
        adapter.setImageValue(paramPosition, absolutePath, imageUrl);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused on every later call.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        loadingDialog.show();
    }
}
