/*
 * View contract for LiveFragment; through ResultCallback it receives its presenter in onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.live;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface LiveFragmentView extends ResultCallback<LiveFragmentPresenter> {

}
