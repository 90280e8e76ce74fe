/*
 * Health-code callback that turns the poster off: onNext calls setPosterEnabled(false) on the menu
 * fragment's presenter, and does nothing when that presenter is null.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;

class PosterHideNext implements HealthCodeUtils.Next {
    final CounterMenuSelectCallback dialogOwner;

    PosterHideNext(CounterMenuSelectCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onNext() {
        if (dialogOwner.fragment.presenter != null) {
            dialogOwner.fragment.presenter.setPosterEnabled(false);
        }
    }
}
