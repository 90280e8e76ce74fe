/*
 * View contract whose only job is to receive the presenter through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface PosterMPView extends ResultCallback<PosterMPPresenter> {
}
