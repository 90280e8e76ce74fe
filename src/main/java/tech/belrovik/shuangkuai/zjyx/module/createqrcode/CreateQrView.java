package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * View side of the QR screen. It receives its presenter through onResult.
 */
public interface CreateQrView extends ResultCallback<CreateQrPresenterApi> {
}
