/*
 * What the presenter needs from the screen: a way to receive the presenter and to show a message.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface LargerImageView extends ResultCallback<LargerImagePresenter> {

    void showMessage(String message);

}
