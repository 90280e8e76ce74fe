package tech.belrovik.shuangkuai.zjyx.module.personalqrcode;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * View side of the screen; its presenter arrives through onResult.
 */
public interface PersonalQrcodeView extends ResultCallback<PersonalQrcodePresenter> {
}
