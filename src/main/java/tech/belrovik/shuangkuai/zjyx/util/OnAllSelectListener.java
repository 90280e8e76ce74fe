/*
 * Callback reporting whether every list item is now selected.
 */
package tech.belrovik.shuangkuai.zjyx.util;

/**
 * 列表全选状态变化的回调
 */
public interface OnAllSelectListener {
    void allSelect(boolean isAll);
}
