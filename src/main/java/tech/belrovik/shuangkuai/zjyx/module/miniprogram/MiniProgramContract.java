/*
 * Pairs a mini-program view with its presenter; the only added call hands the view a QR code as a
 * Bitmap.
 */
package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import android.graphics.Bitmap;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface MiniProgramContract {
    interface View extends BaseView<Presenter> {
        void setQrcode(Bitmap bitmap);
    }

    interface Presenter extends BasePresenter {
    }
}
