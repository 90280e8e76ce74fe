/*
 * Observes the apply request for NetworkRegisterActivity2. Loading shows on subscribe and is
 * dismissed on error or completion. A code of "0" stores the returned id in bizNo, which
 * ZjAuthCompareFunction later sends with the compare request.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthApplyModel;

class ZjAuthApplyObserver implements Observer<ZjAuthApplyModel> {

    final NetworkRegisterActivity2 activity;

    ZjAuthApplyObserver(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(ZjAuthApplyModel model) {
        // Any other code shows the server message in a dialog and leaves bizNo unchanged. An error
        // only dismisses loading, with no message.
        if (TextUtils.equals("0", model.getCode())) {
            activity.bizNo = model.getData().getId();
        } else {
            activity.showMessageDialog(model.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

}
