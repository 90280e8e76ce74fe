/*
 * Ties the result callback type to PosterProductPresenter and nests a one-method Callback for
 * finish notification.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface PosterProductContract extends ResultCallback<PosterProductPresenter> {

    interface Callback {
        void onFinish();
    }
}
