/*
 * Guide presenter. On continue it stores the current app version code under last_open_version,
 * then tells the view to move on.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import com.blankj.utilcode.util.AppUtils;

import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

public class NewVersionPresenterImpl implements NewVersionPresenter {
    private NewVersionView view;

    public NewVersionPresenterImpl(NewVersionView view) {
        this.view = view;
        // Registers itself with the view during construction, so creating the presenter is enough
        // to wire it.
        view.onResult(this);
    }

    @Override
    public void onContinue() {
        // A failed save is only logged. The view still continues, so the guide can be left even
        // when the version is not stored.
        try {
            SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        view.onContinue();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
    }
}
