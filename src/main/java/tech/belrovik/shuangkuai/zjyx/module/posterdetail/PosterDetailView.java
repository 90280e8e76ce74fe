/*
 * Contract the poster fragment fulfils for its presenter: the view to capture, the poster image
 * URL, and itself as the source of a context.
 */
package tech.belrovik.shuangkuai.zjyx.module.posterdetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * 海报详情UI与逻辑分离
 * <p>
 */
public interface PosterDetailView extends ResultCallback<PosterDetailPresenter> {
    /**
     * 获取需要保存的视图
     *
     * @return {@link View}
     */
    View getPosterView();


    /**
     * Used as part of the saved file's name.
     */
    String getImageUrl();

    /**
     * 相当于把实例提供给presenter
     * @return
     */
    BaseFragment getFragment();
}
