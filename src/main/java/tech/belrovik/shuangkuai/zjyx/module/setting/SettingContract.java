/*
 * Declares the paired view and presenter interfaces for a settings screen, with the View bound to
 * this Presenter through BaseView's type parameter. The View exposes alerts, loading state, cache
 * size text, suggestion input, dialogs and download progress. The Presenter declares cache,
 * version, suggestion, APK download and install, and login actions.
 */
package tech.belrovik.shuangkuai.zjyx.module.setting;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.VersionModel;

public interface SettingContract {
    interface View extends BaseView<Presenter> {

        void showAlert(String msg);

        void showLoading();

        void hideLoading();

        void setCacheSize(String cacheSize);

        String getSuggest();

        void cleanSuggest();

        void showSuggestDialog();

        void hideSuggestDialog();

        void showAgreementDialog();

        void showAboutUsDialog();

        void toLoginPasswordModify();

        BaseFragment getFragment();

        void setVersionOldMessage(String msg);

        void setVersionNewMessage(String msg);

        void showInstallDialog();

        void showNewVersionDialog();

        void showDownloadProgressDialog();

        /**
         * The progress value is a plain int, and this contract sets no range on it.
         */
        void setDownloadDialogProgress(int progress);

        void hideDownloadProgressDialog();

        void hideAllDialog();
    }

    interface Presenter extends BasePresenter {
        void getCacheSize();

        /**
         * Cache types arrive as boxed Integer values, so Java allows elements of the array to be
         * null; the contract does not define what each code means.
         */
        void cleanCache(Integer[] cacheType);

        boolean hasNewVersion();

        VersionModel getVersion();

        void sendSuggest();

        void downloadAPK();

        void stopDownload();

        void installAPK();

        void tryToLogin(String phone, String password);
    }

}
