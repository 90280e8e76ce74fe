/*
 * Receives every reply from a merged loadData request and routes it by runtime type. Categories go
 * to the presenter, a response list goes to the view's selected strip, and a product page replaces
 * or extends the list. In modes 0 and 1 a product page is first filtered by class model. The
 * pageArrived flag links _onNext and hideLoading: hideLoading lowers the presenter's page when no
 * product page reached this subscriber.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.model.ResponseList;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class ProductPickerSubscriber extends RxSubscriber<Object> {
    final ProductPickerPresenterImpl presenter;
    /** A product page reached _onNext. */
    private boolean pageArrived;

    ProductPickerSubscriber(ProductPickerPresenterImpl presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    /**
     * Errors are silent here; isSpecial is passed as false at construction.
     */
    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
        // Every reply ends here. A next page that failed is not counted, so the next scroll asks
        // for it again.
        if (!pageArrived && presenter.page > 1) {
            presenter.page--;
        }
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Object o) {
        if (o instanceof ProductClassModel) {
            presenter.handleClassesLoaded((ProductClassModel) o);
        } else if (o instanceof ResponseList) {
            // A response list is taken as the selected-products reply. Only its first element's
            // type is checked, and any other content shows an empty selection.
            ResponseList<Object> list = (ResponseList<Object>) o;
            List<Object> result = list.getResult();
            List<CustomerIntentionProductModel> products = new ArrayList<>();
            if (result != null && result.size() > 0) {
                if (result.get(0) instanceof CustomerIntentionProductModel) {
                    presenter.view.showSelectedProducts((List<CustomerIntentionProductModel>) (Object) result);
                } else {
                    // 没有已选的商品
                    presenter.view.showSelectedProducts(products);
                }
            } else {
                // 没有已选的商品
                presenter.view.showSelectedProducts(products);
            }
        } else if (o instanceof ProductModel) {
            ProductModel response = (ProductModel) o;
            // Set before filtering, so a page that triggers the jump to the next page still
            // counts. As a result, hideLoading does not lower the page number that the jump just
            // set.
            pageArrived = true;

            // 模式为0或1时，只保留default、dianxin、dianxinMix类型的商品
            int mode = presenter.view.getMode();
            // In other modes the page is shown unfiltered.
            if (mode == 0 || mode == 1) {
                List<ProductModel.ResultBeanX.ResultBean> newResult = new ArrayList<>();
                for (ProductModel.ResultBeanX.ResultBean bean : response.getResult().getResult()) {
                    String classModel = bean.getClassModel();

                    switch (classModel) {
                        case "default":
                        case "dianxin":
                        case "dianxinMix":
                            newResult.add(bean);
                            break;
                    }
                }
                // A later page holding none of these types is not the end of the list, so the page
                // after it is asked for at once.
                if (newResult.isEmpty() && !response.getResult().getResult().isEmpty() && presenter.page > 1) {
                    presenter.loadNextPage();
                    return;
                }
                response.getResult().setResult(newResult);
            }

            // page is read when the reply arrives: 1 replaces the list and higher pages append. On
            // page 1, a page the filter left empty is shown empty rather than skipped.
            if (presenter.page == 1) {
                presenter.setProducts(response);
            } else {
                presenter.handleProductsLoaded(response);
            }
        }
    }
}
