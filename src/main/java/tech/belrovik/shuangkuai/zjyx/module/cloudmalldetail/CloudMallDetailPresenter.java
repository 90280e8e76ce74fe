package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Paging calls a detail list makes, on top of LifecycleCallback's onStart and onStop hooks.
 */
public interface CloudMallDetailPresenter extends LifecycleCallback {
    void loadMore();

    void loadPage(int page);//加载指定页码的数据
}
