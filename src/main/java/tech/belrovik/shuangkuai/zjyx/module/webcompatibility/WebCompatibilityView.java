/*
 * Contract the presenter uses to reach its hosting fragment: WebView and fragment access, counter
 * id and name, loading and multi-choice dialogs, and payment. The presenter itself arrives through
 * the inherited ResultCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.webkit.WebView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface WebCompatibilityView extends ResultCallback<WebPresenter> {

    WebView getWebView();

    BaseFragment getFragment();

    String getCounterName();

    String getCounterId();

    void showLoading();

    void dismissLoading();

    void toPay(String orderSn);

    /**
     * options are shown to the user; titles are what the selected positions submit.
     */
    void showMultiChoice(List<String> titles, List<String> options, boolean useAltCallback, String tag);

    void dismissChoiceDialog();

}
