/*
 * Reports a save result as either success or failure, with no data attached.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

/**
 * 保存部分数据的回调
 */

public interface CustomerModifyCallback {
    void onSuccess();

    void onFail();
}
