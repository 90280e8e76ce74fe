/*
 * Declares the presenter and view halves of a web page screen. The presenter takes requests whose
 * arguments are mostly JSON strings: shelving products onto counters, buying, paying, sharing the
 * page URL and running registered page callbacks. The view gives the presenter the hosting
 * fragment, its WebView, loading indicators, a counter picker dialog and alerts. The view also
 * supplies the selected counter that checkout records.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import android.webkit.WebView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.WebActionModel;

public interface WebCompatibilityContract {
    interface Presenter extends BasePresenter {
        void enableX5FullscreenFunc();

        void disableX5FullscreenFunc();

        void enableLiteWndFunc();

        void enablePageVideoFunc();

        void addToCart(String id);

        void addToStorage(String id);

        /**
         * The presenter sends the list and the single id to the counter add request; a null or
         * empty list only dismisses the counter dialog.
         */
        void addToStorage(List<String> idList, String bizCountID);

        void removeForStorage(String id);

        void removeToStorage(List<String> idList, String bizCountID);

        void copyUrl();

        void genQrcode();

        String getUrl();

        void setFirstImage(String path);

        void generateQrcode(String json);

        void buyNow(String params);

        void createPayment(String sn);

        void payNowBySn(String sn);

        void payNowBySn(String sn, String isGroup);

        void dianxinSettle(String s);

        void getOpenId(String callback);

        void toActionSuccess(String action);

        void toActionError(String action);

        void toActionFail(String action);

        void putAction(String methodName, WebActionModel action);
    }

    interface View extends BaseView<Presenter> {

        BaseFragment getFragment();

        WebView getWebView();

        void showLoading();

        void hideLoading();

        /**
         * ids and names are parallel lists with one entry per counter; isAdd and itemId carry the
         * operation and the product the choice is for.
         */
        void showCounterListDialog(List<String> ids, List<String> names, boolean isAdd, String itemId);

        String getCounterId();

        String getCounterName();

        void dismissCounterDialog();

        void showAlert(String msg);

        /**
         * Receives the order number that the presenter's one-argument payNowBySn has already taken
         * out of its JSON payload.
         */
        void payNowBySn(String sn);
    }
}
