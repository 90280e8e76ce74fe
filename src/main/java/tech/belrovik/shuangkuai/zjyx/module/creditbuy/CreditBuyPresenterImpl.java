/*
 * Presenter for the credit-buy screen: its constructor keeps the view and hands itself back
 * through view.onResult, and onStart delegates to requestData.
 */
package tech.belrovik.shuangkuai.zjyx.module.creditbuy;

public class CreditBuyPresenterImpl implements CreditBuyPresenter {
    private CreditBuyView view;
    public CreditBuyPresenterImpl(CreditBuyView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
        requestData();
    }

    public void requestData() {
    }
}
