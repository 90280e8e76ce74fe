/*
 * Presenter that hands itself to its view through onResult when constructed; its onStart and
 * onStop hooks do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

public class CreateQrPresenter implements CreateQrPresenterApi {

    private CreateQrView view;

    public CreateQrPresenter(CreateQrView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
