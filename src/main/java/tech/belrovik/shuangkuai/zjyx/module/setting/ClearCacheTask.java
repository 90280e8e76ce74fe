/*
 * Clears the chosen cache categories off the UI thread while the view's loading dialog is shown.
 * Index 0 wipes the external cache, the user and photo folders and Glide's disk cache. Index 1
 * wipes shared preferences and sends the user back to login. When index 1 was not chosen, the task
 * recomputes the cache size at the end.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.util.CacheManager;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * These are the checked item indices: null entries are skipped and values other than 0 and 1
     * do nothing.
     */
    final Integer[] options;
    final SettingPresenterImpl presenter;

    ClearCacheTask(SettingPresenterImpl presenter, Integer[] options) {
        this.presenter = presenter;
        this.options = options;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean logout = false;
        // The user model is read before any clearing and handed back to SKApplication.setUser
        // after the loop, whichever options ran.
        UserModel model = SKApplication.getUserModel();
        FragmentActivity activity = presenter.view.getFragment().getActivity();
        for (Integer option : options) {
            if (option == null) {
                continue;
            }
            switch (option) {
                case 0:
                    CacheManager.cleanExternalCache(activity);
                    CacheManager.cleanCustomCache(FilesPath.USER_DIR);
                    CacheManager.cleanCustomCache(FilesPath.PHOTO_DIR);
                    // Glide's clearDiskCache must run off the main thread, which doInBackground
                    // provides.
                    Glide.get((Context) activity).clearDiskCache();
                    break;
                case 1:
                    // 清理偏好设置后需要重新登录
                    CacheManager.cleanSharedPreference(activity);
                    logout = true;
                    break;
            }
        }
        SKApplication.setUser(model);
        return logout;
    }

    @Override
    protected void onPreExecute() {
        presenter.view.showLoading();
    }

    @Override
    protected void onPostExecute(Boolean logout) {
        presenter.view.hideLoading();
        // The result is null-checked before unboxing, and it is true only when option 1 was among
        // the choices.
        if (logout != null && logout) {
            CommonsUtils.toLoginAndClear(presenter.view.getFragment().getContext());
        } else {
            presenter.calculateCacheSize();
        }
    }
}
