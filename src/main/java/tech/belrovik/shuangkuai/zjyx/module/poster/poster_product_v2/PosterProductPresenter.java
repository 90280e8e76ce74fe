/*
 * Declares the presenter's two requests, card detail loading and card picking, besides lifecycle
 * hooks.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import java.util.List;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface PosterProductPresenter extends LifecycleCallback {

    void loadDetail();

    void pickCards(List<String> list, Map<String, Object> params);

}
