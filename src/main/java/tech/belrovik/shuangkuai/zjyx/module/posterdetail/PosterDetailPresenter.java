package tech.belrovik.shuangkuai.zjyx.module.posterdetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * 海报详情UI与逻辑分离
 * <p>
 */
public interface PosterDetailPresenter extends LifecycleCallback {
    /**
     * 保存海报图片到本地并分享
     */
    void savePoster();
}
