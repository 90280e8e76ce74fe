/*
 * Presenter with empty lifecycle hooks; its constructor keeps the view and hands itself back
 * through onResult, which sets the fragment's presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalqrcode;

public class PersonalQrcodePresenterImpl implements PersonalQrcodePresenter {
    private PersonalQrcodeView view;

    public PersonalQrcodePresenterImpl(PersonalQrcodeView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }
}
