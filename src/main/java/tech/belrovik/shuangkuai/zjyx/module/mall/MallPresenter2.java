/*
 * Builds the mall screen's category and product requests, merges them into one stream and routes
 * each response back to the view. loadProducts gathers up to three requests chosen by its flags,
 * and MallProductSubscriber dispatches the results by type to showMainClasses, showBanners,
 * replaceProducts or appendProducts. The page field is shared with that subscriber: loadProducts
 * sets it before requesting, the subscriber reads it to choose between replacing and appending,
 * and appendProducts steps it back on an empty page.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MallPresenter2 implements MallPresenter {
    MallView view;
    /**
     * Page index of the latest category request; 1 makes the next list result replace the shown
     * list.
     */
    int page;
    private List<String> adImages;

    public MallPresenter2(MallView view) {
        page = 1;
        this.view = view;
        this.view.onResult(this);
        adImages = new ArrayList<>();
    }

    @Override
    public void onStart() {
        // The initial load fetches only the main category list; products come later through the
        // other entry points.
        loadProducts(true, false, false, 1);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void refreshProducts() {
        view.setSortType(ProductParams.SortType.DEFAULT);
        view.setKeyword("");
        // A refresh resets sort and keyword, then fetches both the recommended banner items and
        // page 1 of the category list.
        loadProducts(false, true, true, 1);
    }

    @Override
    public void loadAllProducts() {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword("");
        loadProducts(false, true, true, 1);
    }

    @Override
    public void loadCategoryProducts(String str) {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword(str);
        // Only the category list is reloaded, filtered by the given keyword and starting again
        // from page 1.
        loadProducts(false, false, true, 1);
    }

    /**
     * 替换列表中的数据
     */
    public void replaceProducts(ProductModel model) {
        if (model != null) {
            List<ProductModel.ResultBeanX.ResultBean> products = model.getResult().getResult();
            if (products != null) {
                view.showProducts(products);
            }
        }
    }

    /**
     * 加载下一页
     */
    @Override
    public void loadNextPage() {

        // The has-more flag is set before requesting page + 1, so with page 2 this asks for page
        // 3. appendProducts schedules the flag's reset.
        view.setHasMore(true);
        loadProducts(false, false, true, page + 1);
    }

    /**
     * 追加列表中的数据
     */
    public void appendProducts(ProductModel model) {
        // The delayed reset below is scheduled even when model is null, so the flag set in
        // loadNextPage is cleared one second later in every case.
        if (model != null) {
            List<ProductModel.ResultBeanX.ResultBean> products = model.getResult().getResult();

            if (products != null && products.size() > 0) {
                view.appendProducts(products);
            } else {
                // An empty page undoes the increment from loadNextPage. With page 3 empty, the
                // field returns to 2 and the next scroll requests page 3 again.
                page--;
                UIHelper.showToast("已经没有更多数据");
            }
        }

        //延迟一秒，更新界面
        io.reactivex.Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MallDelayedRefreshConsumer(this));

    }

    /**
     * FIXME：这有点丑啊，能重构么
     *
     * @param mcRefresh      更新主分类
     * @param recommendProds 获取推荐
     * @param categoryProds  获取类别列表
     * @param pageIndex      页面索引
     */
    @Override
    public void loadProducts(boolean mcRefresh, boolean recommendProds,
                             boolean categoryProds, int pageIndex) {
        // The page is set before any response arrives, so the subscriber sees the new value when
        // it decides between replace and append.
        page = pageIndex;
        List<ObservableSource> observables = new ArrayList<>();
        //主分类
        if (mcRefresh) {
            observables.add(NetManager.create(Product.class)
                    .productMainClassList(ProductParams.Companion.createProductMainClass()));
        }

        //推荐区域
        if (recommendProds) {
            if (view.isAllSelected()) {
                observables.add(NetManager.create(Product.class)
                        .list(ProductParams.Companion.MallRecommend(true)));
            } else {
                observables.add(NetManager.create(Product.class)
                        .list(ProductParams.Companion.MallRecommend(false)));
            }
        }

        if (categoryProds) {
            //其他来源
            if (view.isAllSelected()) {
                // With the all entry selected, the list comes from createOtherSource, otherwise
                // from createMainClassList; both use the current sort type, keyword and the
                // logged-in user's company id.
                observables.add(NetManager.create(Product.class)
                        .list(ProductParams.Companion.createOtherSource("", pageIndex, view.getSortType(), false,
                                SKApplication.getUserModel().getUser().getCompanyId(), view.getKeyword())));
            } else {
                observables.add(NetManager.create(Product.class)
                        .list(ProductParams.Companion.createMainClassList("", pageIndex, view.getSortType(), false,
                                SKApplication.getUserModel().getUser().getCompanyId(), view.getKeyword())));
            }
        }

        // With all three flags false, nothing is requested and no subscriber runs.
        if (observables.size() > 0) {
            // mergeArray subscribes to every request at once, so responses can arrive in any order
            // and each is handled as it comes.
            io.reactivex.Observable.mergeArray(observables.toArray(new ObservableSource[observables.size()]))
                    .compose(RxUtils.schedulerTransformer())
                    .compose(RxUtils.bindLifecycle(view))
                    .subscribe(new MallProductSubscriber(this, true, false));
        }
    }

    public void showBanners(ProductModel model) {
        // The list is cleared first so images from an earlier call never remain, even when the new
        // model is null and the view is not updated.
        adImages.clear();
        if (model != null) {
            List<ProductModel.ResultBeanX.ResultBean> resultBeans = model.getResult().getResult();
            if (resultBeans != null) {
                for (ProductModel.ResultBeanX.ResultBean bean : resultBeans) {
                    adImages.add(bean.getAdImage());
                }
                view.showBanners(adImages, resultBeans);
            }
        }
    }

    public void showMainClasses(ProductMainClassModel model) {
        ArrayList<ProductMainClassModel.ProductMainClass> allCategories = model.getResult();
        ArrayList<ProductMainClassModel.ProductMainClass> firstLevel = new ArrayList<>();
        Map<String, ProductMainClassModel.ProductMainClass> firstLevelMap = new HashMap<>();
        Map<String, ProductMainClassModel.ProductMainClass> secondLevelMap = new HashMap<>();
        if (allCategories != null && allCategories.size() > 0) {
            // The sort reorders the model's own list so each parent is in its map before a child
            // looks it up. For example, [level 2 b with parent a, level 1 a] becomes [a, b], and b
            // is attached to a.
            Collections.sort(allCategories, new MallClassComparator(this));
            for (ProductMainClassModel.ProductMainClass target : allCategories) {
                ProductMainClassModel.ProductMainClass temp;
                String parent = target.getParentId();
                switch (target.getLevel()) {
                    case 1:
                        firstLevel.add(target);
                        firstLevelMap.put(target.getId(), target);
                        break;
                    case 2:
                        temp = firstLevelMap.get(parent);
                        if (temp != null) {
                            temp.getChildrens().add(target);
                            // Only attached level-2 entries enter secondLevelMap, so a level-3
                            // entry under a dropped level-2 parent is dropped too; entries of
                            // other levels are ignored.
                            secondLevelMap.put(target.getId(), target);
                        }
                        break;
                    case 3:
                        temp = secondLevelMap.get(parent);
                        if (temp != null) {
                            temp.getChildrens().add(target);
                        }
                        break;
                }
            }
        }
        ArrayList<ProductMainClassModel.ProductMainClass> topBar = new ArrayList<>();
        {
            // A fresh entry named 全部 heads the top bar, so topBar index i matches firstLevel index
            // i - 1; with no categories it is the only entry.
            ProductMainClassModel.ProductMainClass allCates = new ProductMainClassModel.ProductMainClass();
            allCates.setName("全部");
            topBar.add(allCates);
        }
        topBar.addAll(firstLevel);

        view.showCategories(topBar, firstLevel);
    }
}
