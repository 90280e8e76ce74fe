/*
 * Turns a district response into a name-to-has-children map for the presenter's view, showing the
 * loading dialog on subscribe and dismissing it on error or completion.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.AddressModel;
import tech.belrovik.shuangkuai.zjyx.model.DistrictsModel;

class DistrictObserver implements Observer<AddressModel> {

    final AddressPresenterImpl presenterImpl;

    DistrictObserver(AddressPresenterImpl presenterImpl) {
        this.presenterImpl = presenterImpl;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenterImpl.view.showLoading();
    }

    @Override
    public void onNext(AddressModel districtsModel) {
        // Only the children of the first top-level entry are read.
        List<DistrictsModel> districts = districtsModel.getDistricts().get(0).getDistricts();
        LinkedHashMap<String, Boolean> districtMap = new LinkedHashMap<>();
        for (DistrictsModel district : districts) {
            // Each name maps to whether that district has its own children; for example, children
            // A with three sub-districts and B with none give {A=true, B=false}. LinkedHashMap
            // keeps response order for the dialog, and a repeated name keeps its first position
            // but takes the later flag.
            districtMap.put(district.getName(), district.getDistricts().size() > 0);
        }
        presenterImpl.view.showDistricts(districtMap);
    }

    @Override
    public void onError(Throwable e) {
        presenterImpl.view.dismissLoading();
    }

    @Override
    public void onComplete() {
        presenterImpl.view.dismissLoading();
    }
}
