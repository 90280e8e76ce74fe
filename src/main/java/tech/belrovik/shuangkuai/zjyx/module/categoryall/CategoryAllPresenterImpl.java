/*
 * Registers itself with the category view on construction; both lifecycle callbacks are empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

public class CategoryAllPresenterImpl implements CategoryAllPresenter {
    private CategoryAllView view;

    public CategoryAllPresenterImpl(CategoryAllView view) {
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
