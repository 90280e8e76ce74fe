/*
 * Poster screen contract that takes results as plain Object through ResultCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface PosterView extends ResultCallback<Object> {

}
