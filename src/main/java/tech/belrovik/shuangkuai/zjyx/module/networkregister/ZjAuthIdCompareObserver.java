/*
 * Observes the end of the compare chain for one photo file, captured at construction. When the
 * compare code is "0", it passes that file to activity.compressAndUpload; otherwise it shows the
 * server message in a dialog. Loading shows on subscribe and is dismissed on error or completion.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.text.TextUtils;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthIdCompareModel;

class ZjAuthIdCompareObserver implements Observer<Object> {

    final NetworkRegisterActivity2 activity;

    final File file;

    ZjAuthIdCompareObserver(NetworkRegisterActivity2 activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onNext(Object object) {
        // The value is typed Object because the upstream step returns ObservableSource<?>. Values
        // of any other type are ignored, and when that step returns an empty observable, onNext
        // never runs and only onComplete fires.
        if (object instanceof ZjAuthIdCompareModel) {
            ZjAuthIdCompareModel model = (ZjAuthIdCompareModel) object;
            if (TextUtils.equals("0", model.getCode())) {
                //比对成功,上传图片
                activity.compressAndUpload(file);
            } else {
                //比对失败,返回消息
                activity.showMessageDialog(model.getMsg());
            }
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

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }
}
