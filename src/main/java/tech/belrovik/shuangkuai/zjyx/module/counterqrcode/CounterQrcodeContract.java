/*
 * Declares a presenter with genQrcode(), which returns a String, and saveQrcode(), paired with a
 * view that exposes its Activity and a file name.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.app.Activity;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface CounterQrcodeContract {
    interface Presenter extends BasePresenter {
        String genQrcode();
        void saveQrcode();
    }

    interface View extends BaseView<Presenter> {
        Activity getActivity();
        String getQrcodeFileName();
        /**
         * Fully qualified because the nested View interface shadows android.view.View inside this
         * contract.
         */
        android.view.View getPhotoLayout();
    }
}
