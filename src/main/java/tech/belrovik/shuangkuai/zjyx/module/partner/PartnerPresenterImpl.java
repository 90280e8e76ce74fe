package tech.belrovik.shuangkuai.zjyx.module.partner;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.api.partner.Partner;
import tech.belrovik.shuangkuai.zjyx.api.partner.PartnerParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

/**
 * Fetches the partner list for PartnerView and handles the menu click. The constructor registers
 * this presenter with the view. onStart requests the list with default PartnerParams and hands the
 * reply to PartnerListSubscriber. onMenuClick opens partner invitation from the view's activity.
 */
public class PartnerPresenterImpl implements PartnerPresenter, CommonToolBar.TitleClickListener {
    PartnerView view;

    public PartnerPresenterImpl(PartnerView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onMenuClick(View v) {
        CommonsUtils.invitePartners(view.getFragment().getActivity());
    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(Partner.class).list(new PartnerParams()), new PartnerListSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
