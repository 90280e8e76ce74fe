/*
 * What the presenter needs from a card page: the activity for permission and album calls, the view
 * to capture and the file name to save it under; onResult, from ResultCallback, hands it the
 * presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.app.Activity;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface CounterQrcodeView extends ResultCallback<CounterQrcodePresenter> {
    Activity getActivity();

    View getCaptureView();

    String getFileName();
}
