/*
 * Item action callback for the manager list that confirms every action at once by running the
 * supplied callback, without looking at the bean.
 */
package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;

class ToolBoxItemClickListener implements ManagerAdapter.ItemActionCallback {
    ToolBoxItemClickListener(ToolBoxFragment fragment) {
        this.fragment = fragment;
    }

    final ToolBoxFragment fragment;

    @Override
    public void onAction(ManagerBean bean, ConfirmCallback callback) {
        callback.execute();
    }
}
