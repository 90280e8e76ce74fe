package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;

/**
 * 选项卡数据与行为(presenter)
 */
public interface ToolBoxPresenter extends LifecycleCallback {

    /**
     * 获取主要管理列表
     *
     * @return 主要管理列表
     */
    List<ManagerBean> getMainManagers();

    /**
     * 获取次要管理列表
     *
     * @return 次要管理列表
     */
    List<ManagerBean> getSecondaryManagers();

    /**
     * 刷新订单
     */
    void refreshOrders();
}
