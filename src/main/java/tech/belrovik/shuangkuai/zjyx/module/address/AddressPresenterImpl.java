/*
 * Fetches child districts over the network and hands them to an AddressView through
 * DistrictObserver. Its constructor gives itself to the view, so creating it is enough to connect
 * the two.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import tech.belrovik.shuangkuai.zjyx.api.address.Address;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class AddressPresenterImpl implements AddressPresenter {

    AddressView view;

    public AddressPresenterImpl(AddressView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadDistricts(String name) {
        // The observer shows loading on subscribe and delivers the districts to the view; name is
        // the parent region, and the province level passes an empty string.
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Address.class).getAddress(2, name),
                new DistrictObserver(this)
        );
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
