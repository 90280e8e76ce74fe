/*
 * Drives the city lookup for RelatedSchoolActivity: it shows loading on subscribe and passes the
 * result's city list to showCitySelector, then closes loading on error or completion.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.model.Address2Model;

class CityListObserver implements Observer<Address2Model> {

    final RelatedSchoolActivity activity;

    CityListObserver(RelatedSchoolActivity relatedSchoolActivity) {
        this.activity = relatedSchoolActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(Address2Model model) {
        activity.showCitySelector(model.getResult().getCitys());
    }

    @Override
    public void onError(Throwable e) {
        // An error only closes the loading dialog, so the user sees no message and no selector.
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
