/*
 * Receives the short-link result: on success the returned string becomes the activity's cardUrl,
 * and on error cardUrl is left as it was. Both paths continue with loadPortrait.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

/**
 * 获取短链接接口回调
 */
class ShortLinkCallback implements ShortLinkUtils.OnGenListener {
    final PosterProductActivity activity;

    ShortLinkCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String longUrl) {
        activity.cardUrl = longUrl;
        activity.loadPortrait();
    }

    @Override
    public void onError() {
        activity.loadPortrait();
    }
}
