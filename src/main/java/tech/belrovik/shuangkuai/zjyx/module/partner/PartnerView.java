package tech.belrovik.shuangkuai.zjyx.module.partner;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;

/**
 * Calls the partner presenter and its subscriber make on the list screen; onResult, from
 * ResultCallback, is how the presenter registers itself.
 */
public interface PartnerView
        extends ResultCallback<PartnerPresenter> {
    void showRefresh();

    void hideRefresh();

    void showPartners(List<PartnerModel.ResultBean> partners);

    void showToast(String msg);

    BaseFragment getFragment();
}
