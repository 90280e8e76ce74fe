package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.DataSetModel;

/**
 * 选项卡数据与行为(View)
 */
public interface ToolBoxView extends ResultCallback<ToolBoxPresenter> {

    /**
     * Replaces the placeholder data set items shown before the first load.
     */
    void showDataSets(List<DataSetModel.ResultBean> dataSets);

    void hideRefreshing();

    void showRefreshing();

}
