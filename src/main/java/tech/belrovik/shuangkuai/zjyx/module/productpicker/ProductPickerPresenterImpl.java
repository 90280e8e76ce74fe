/*
 * Loads products for the picker and tracks paging. loadData merges the chosen requests
 * (selected-product details, categories and one product page) into one stream handled by
 * ProductPickerSubscriber. That subscriber tells the replies apart by type and calls back here or
 * into the view. The sort and search methods first set the sort type and keyword on the view,
 * because loadData reads them back from the view when it builds the page request. The page field
 * is shared with the subscriber, which reads it to choose between replacing and appending and
 * lowers it when a later page fails.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.counter.Counter;
import tech.belrovik.shuangkuai.zjyx.api.counter.CounterParams;
import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * ProductPickerFragment控制器
 */
public class ProductPickerPresenterImpl implements ProductPickerPresenter {

    /**
     * One-based number of the last page requested; set before the request returns and lowered
     * again when a later page comes back empty or fails.
     */
    int page = 1;
    /**
     * The screen this presenter drives. Both subscribers reach the view through this field.
     */
    ProductPickerView view;

    public ProductPickerPresenterImpl(ProductPickerView view) {
        this.view = view;

        // Hands this presenter to the view through its result callback.
        view.onResult(this);
    }

    @Override
    public void refreshNewest() {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword("");
        // Same steps as sortByNew: newest first, keyword cleared, and page 1 replacing the list.
        loadData(false, false, true, 1);
    }

    @Override
    public void loadNextPage() {
        // From page 2 this asks for page 3. loadData records 3 in page before the reply, and it is
        // put back to 2 if that page fails or comes back empty.
        loadData(false, false, true, page + 1);
    }

    @Override
    public void sortByNew() {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword("");
        loadData(false, false, true, 1);
    }

    @Override
    public void sortByDefault() {
        view.setSortType(ProductParams.SortType.DEFAULT);
        view.setKeyword("");
        loadData(false, false, true, 1);
    }

    @Override
    public void onStart() {
        // On start, loads the selected products' details, the classes (the category tabs) and the
        // first page.
        loadData(true, true, true, 1);
    }

    @Override
    public void onStop() {

    }

    /**
     * Shows a first page, replacing the list. A null model or a null item list leaves the screen
     * as it is.
     */
    public void setProducts(ProductModel products) {
        if (products != null) {
            List<ProductModel.ResultBeanX.ResultBean> productItems = products.getResult().getResult();
            if (productItems != null) {
                view.showProducts(productItems);
            }
        }
    }

    @Override
    public void loadData(boolean isCacheCurrentProducts, boolean isQueryClasses, boolean resetPage, int pageNumber) {
        this.page = pageNumber;
        // Each flag adds one request. With all flags false nothing is sent, but page is still
        // changed.
        List<ObservableSource> sources = new ArrayList<>();
        if (isCacheCurrentProducts) {
            // 查询已选商品详情
            sources.add(NetManager.create(Product.class).queryProductList(ProductParams.Companion.createQueryProduct(view.getProductIds())));
        }

        if (isQueryClasses) {
            // 查询分类
            sources.add(NetManager.create(Product.class).productClassList(ProductParams.Companion.createProductClass(false)));
        }

        if (resetPage) {
            if (view.isOtherSource()) {
                // 查询其它商品
                sources.add(NetManager.create(Product.class).list(ProductParams.Companion.createOtherSource("", pageNumber, view.getSortType(), false, SKApplication.getUserModel().getUser().getCompanyId(), view.getKeyword())));
            } else {
                // 查询商品
                sources.add(NetManager.create(Product.class).list(ProductParams.Companion.createList("", pageNumber, view.getSortType(), false, SKApplication.getUserModel().getUser().getCompanyId(), view.getKeyword())));
            }
        }

        if (sources.size() > 0) {
            // mergeArray passes on each reply as it arrives, in any order, to a single
            // ProductPickerSubscriber.
            io.reactivex.Observable.mergeArray(sources.toArray(new ObservableSource[sources.size()]))
                    .compose(RxUtils.<Object>schedulerTransformer())
                    .compose(RxUtils.<Object>bindLifecycle(view))
                    .subscribe(new ProductPickerSubscriber(this, true, false));
        }
    }

    /**
     * Only classes whose level is the string "1" become tabs. If the list is null, showClasses is
     * not called at all; if no class matches, an empty list is shown.
     */
    public void handleClassesLoaded(ProductClassModel response) {
        List<ProductClassModel.ResultBean.ClassesBean> classes = response.getResult().getClasses();
        List<ProductClassModel.ResultBean.ClassesBean> adding = new ArrayList<>();
        if (classes != null) {
            for (ProductClassModel.ResultBean.ClassesBean bean : classes) {
                String level = bean.getLevel();
                if ("1".equals(level)) {
                    adding.add(bean);
                }
            }
            view.showClasses(adding);
        }
    }

    @Override
    public void search(String key) {
        view.setSortType(ProductParams.SortType.DEFAULT);
        view.setKeyword(key);
        loadData(false, false, true, 1);
    }

    /**
     * Appends a later page. An empty or null item list means the end was passed, so page is
     * lowered, for example from 4 back to 3, and the next scroll asks for 4 again.
     */
    public void handleProductsLoaded(ProductModel response) {
        if (response != null) {
            List<ProductModel.ResultBeanX.ResultBean> productItems = response.getResult().getResult();
            if (productItems != null && productItems.size() > 0) {
                view.appendProducts(productItems);
            } else {
                // 已经没有更多数据
                page--;
                UIHelper.showToast("已经没有更多数据");
            }
        }

        // 延迟1秒后关闭刷新
        io.reactivex.Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelayedRefreshConsumer(this));
    }

    @Override
    public void resetCounter(String oldId, List<String> newId) {
        CounterParams.Reset params = new CounterParams.Reset(oldId, newId);
        // The reply goes to SaveResultSubscriber, which calls onSaveSucceeded on the view or shows
        // a retry toast.
        RxManager.getInstance().subscribe(view, NetManager.create(Counter.class).reset(params), new SaveResultSubscriber(this, true, false));
    }
}
