/*
 * Queries and callbacks the add-progress presenter uses on its screen: reading the ids, showing
 * the parameters and loading state, collecting entered values, placing an uploaded image and
 * reporting a successful save.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

public interface TaskAddView extends ResultCallback<TaskAddPresenter> {
    String getTaskId();

    void showParams(List<ParamModel> res);


    String getMissionMasterId();

    void updateAddress(String absolutePath, String imageUrl);

    void hideLoading();

    List<ParamModel> collectParams(boolean filterEmpty);

    void showLoading();

    void onSaveSuccess();
}
