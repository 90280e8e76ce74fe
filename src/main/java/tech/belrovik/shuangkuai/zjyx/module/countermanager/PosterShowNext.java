/*
 * Health-code callback that turns the poster on: onNext passes true to setPosterEnabled on the
 * menu fragment's presenter, and is skipped when that presenter is null.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;

class PosterShowNext implements HealthCodeUtils.Next {
    final CounterMenuSelectCallback dialogOwner;

    PosterShowNext(CounterMenuSelectCallback dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onNext() {
        if (dialogOwner.fragment.presenter != null) {
            dialogOwner.fragment.presenter.setPosterEnabled(true);
        }
    }
}
