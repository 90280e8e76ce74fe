/*
 * Contract for a QR-code creation screen whose presenter declares no methods, so its input comes
 * from the view's four getters.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface CreateQrCodeContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
        String getName();

        String getIcon();

        String getKey();

        int getDesCode();
    }
}
