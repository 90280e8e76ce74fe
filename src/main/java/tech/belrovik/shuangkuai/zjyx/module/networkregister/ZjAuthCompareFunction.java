package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import io.reactivex.functions.Function;
import tech.belrovik.shuangkuai.zjyx.api.zjauth.ZjAuth;
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthIdUploadModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.util.PostTest;

class ZjAuthCompareFunction implements Function<ZjAuthIdUploadModel, io.reactivex.ObservableSource<?>> {

    final NetworkRegisterActivity2 activity;

    ZjAuthCompareFunction(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<?> apply(ZjAuthIdUploadModel model) {
        // Code "0" from the ID upload leads to the compare request for activity.bizNo, so bizNo
        // must already be set.
        if (TextUtils.equals("0", model.getCode())) {
            return NetManager.create(ZjAuth.class).compare(PostTest.compareData(activity.bizNo));
        } else {
            // This step runs on the io thread, so on a nonzero code the dialog is posted to the UI
            // thread, and no compare request is built.
            final String message = model.getMsg();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showMessageDialog(message);
                }
            });
            return io.reactivex.Observable.empty();
        }
    }

}
