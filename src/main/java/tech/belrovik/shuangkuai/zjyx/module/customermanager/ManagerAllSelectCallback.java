/*
 * Passes an all-selected state from a customer list straight to the manager activity's
 * setAllSelected.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import tech.belrovik.shuangkuai.zjyx.util.OnAllSelectListener;

/**
 * 管理全选
 */
class ManagerAllSelectCallback implements OnAllSelectListener {
    final CustomerManagerActivity activity;

    ManagerAllSelectCallback(CustomerManagerActivity customerManagerActivity) {
        this.activity = customerManagerActivity;
    }

    @Override
    public void allSelect(boolean isAll) {
        this.activity.setAllSelected(isAll);
    }
}
