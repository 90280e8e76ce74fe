/*
 * Loads a sales ranking for the attached view. onStart maps the view's rank type to a period,
 * requests the ranking through the network API, and subscribes a RankSubscriber that passes the
 * result and loading state back to the view.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import tech.belrovik.shuangkuai.zjyx.api.salestalent.SalesTalent;
import tech.belrovik.shuangkuai.zjyx.api.salestalent.SalesTalentParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class SalesTalentPresenterImpl implements SalesTalentPresenter {
    SalesTalentView view;

    public SalesTalentPresenterImpl(SalesTalentView view) {
        this.view = view;
        // Registers itself with the view, which is how the view obtains its presenter.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        SalesTalentParams params = null;
        // Read on every call, so a tab switch followed by onStart requests the new period.
        int rankType = view.getRankType();
        switch (rankType) {
            case 0:
                params = new SalesTalentParams(SalesTalentParams.Type.YESTERDAY);
                break;
            case 1:
                params = new SalesTalentParams(SalesTalentParams.Type.WEEKLY);
                break;
            case 2:
                params = new SalesTalentParams(SalesTalentParams.Type.MONTHLY);
                break;
        }
        // A rank type outside 0 to 2 leaves params null, and no request is made.
        if (params != null) {
            // The view is passed to RxManager along with the request; the subscriber shows loading
            // because its first flag is true.
            RxManager.getInstance().subscribe(view, NetManager.create(SalesTalent.class).requestRank(params),
                    new RankSubscriber(this, true, false));
        }
    }

    @Override
    public void onStop() {

    }
}
