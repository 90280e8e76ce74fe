package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.view.View;

/**
 * Deferred tile click. execute() runs the same handleClick the listener would otherwise run at
 * once.
 */
class ClickActionRunner implements ManagerAdapter.ItemActionCallback.ConfirmCallback {

    final ManagerClickListener clickListener;
    final View view;

    ClickActionRunner(ManagerClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void execute() {
        clickListener.adapter.handleClick(view, clickListener.bean, clickListener.name, clickListener.holder);
    }
}
