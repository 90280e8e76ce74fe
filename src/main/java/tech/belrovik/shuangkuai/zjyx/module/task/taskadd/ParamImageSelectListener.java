/*
 * Turns a photo request from a parameter row into a permission check on the fragment. It records
 * the row first so the picked image lands in that row.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.module.huabei.ConfirmParamsAdapter;

class ParamImageSelectListener implements ConfirmParamsAdapter.ImageSelectListener {
    final TaskAddFragment fragment;

    ParamImageSelectListener(TaskAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSelected(int position, ParamModel paramModel, int op) {
        fragment.paramPosition = position;
        // op 0 takes a photo and op 1 picks from the album; any other value only records the row.
        switch (op) {
            case 0://拍照
                fragment.requestCameraPermission();
                break;
            case 1://相册选择
                fragment.requestStoragePermission();
                break;
        }
    }

}
