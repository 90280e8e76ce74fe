package tech.belrovik.shuangkuai.zjyx.module.partner;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;

/**
 * When HealthCodeUtils calls onNext, shows a dialog of three share choices: link, mini-program
 * code and poster. PartnerShareDialogCallback handles the pick by its list position.
 */
class PartnerHealthCheckCallback implements HealthCodeUtils.Next {
    final MyPartnerFragment fragment;

    PartnerHealthCheckCallback(MyPartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        new MaterialDialog.Builder(fragment.activity)
                .title("分享方式")
                .items("分享链接", "分享小程序码", "分享海报")
                .itemsCallback(new PartnerShareDialogCallback(this))
                .show();
    }
}
