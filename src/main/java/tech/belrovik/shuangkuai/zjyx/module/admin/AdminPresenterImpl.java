/*
 * Admin menu presenter that only registers itself with its view when constructed, and whose
 * lifecycle callbacks do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin;

public class AdminPresenterImpl implements AdminPresenter{

    private AdminView view;

    public AdminPresenterImpl(AdminView view) {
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
