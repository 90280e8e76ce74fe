/*
 * Drives the cloud mall screen: onStart fires three independent requests (top-level product
 * classes, recommended products for the banners, and page 1 of the newest products), and loadMore
 * requests the next page. Product pages come back through CloudMallPageSubscriber, which calls
 * showProducts for page 1 and appendProducts otherwise. page counts the pages merged into the
 * list, while morePending and moreStale track a next-page request so that a reply outliving a
 * reload is dropped. The constructor hands this presenter to the view, and the view's
 * can-load-more flag is set in loadMore and cleared one second after appendProducts runs.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CloudMallPresenter2 implements CloudMallPresenter {

    CloudMallView view;
    /**
     * Last page merged into the list. Only a non-empty next page advances it, so after an empty
     * reply loadMore asks for the same page again.
     */
    private int page = 1;
    private ProductParams.SortType sortType;
    /** A next-page request is in flight. */
    boolean morePending;
    /** The in-flight next-page reply belongs to a list that has since been reloaded. */
    private boolean moreStale;

    public CloudMallPresenter2(CloudMallView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * Clears morePending first. It then drops a stale reply without touching page, or appends a
     * non-empty page and bumps page (from 1 to 2 once page 2 arrives). An empty page shows a
     * toast, and a null reply only ends the request.
     */
    public void appendProducts(ProductModel productModel) {
        morePending=false;
        if(moreStale){
            moreStale=false;
        }else if(productModel!=null){
            List<ProductModel.ResultBeanX.ResultBean> result = productModel.getResult().getResult();
            if(result!=null&&result.size()>0){
                view.appendProducts(result);
                page++;
            } else {
                UIHelper.showToast("已经没有更多数据");
            }
        }
        // Scheduled on every call, stale and null replies included, so the flag set by loadMore is
        // cleared a second later in each case.
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudMallLoadingResetConsumer(this));
    }

    public void showProducts(ProductModel productModel) {
        if(productModel!=null){
            List<ProductModel.ResultBeanX.ResultBean> result = productModel.getResult().getResult();
            view.showProducts(result);
        }
    }

    public void loadProductClasses(){
        ProductParams.ProductClass productParams = ProductParams.Companion.createProductClass(true);
        RxManager.getInstance().subscribe(view,NetManager.create(Product.class).productClassList(productParams),new ProductClassSubscriber(this,false,false));
    }

    public void loadRecommend(){
        String companyId = SKApplication.getUserModel().getUser().getCompanyId();
        RxManager.getInstance().subscribe(view,NetManager.create(Product.class).list(ProductParams.Companion.createOrderRecommend(companyId, "")),new ProductSubscriber(this,false,false));

    }

    @Override
    public void onStart() {
        // A next page still in flight was requested for the old list, so its reply is marked to be
        // discarded.
        moreStale=morePending;
        page=1;
        sortType= ProductParams.SortType.NEW;
        loadProductClasses();
        loadRecommend();
        loadProducts(page);


    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadMore() {
        // The flag is set before the request and cleared by the reset in appendProducts, which a
        // failed request reaches too, through CloudMallPageSubscriber.hideLoading.
        view.setCanLoadMore(true);
        morePending=true;
        loadProducts(page+1);
    }

    public void showRecommend(ProductModel productModel){
        if(productModel!=null){
            List<ProductModel.ResultBeanX.ResultBean> result = productModel.getResult().getResult();
            if(result!=null){
                view.showBanners(result);
            }
        }
    }

    /**
     * Only classes whose level is "1" are shown, and a null class list leaves the categories
     * untouched.
     */
    public void onProductClassesLoaded(ProductClassModel productClassModel){
        List<ProductClassModel.ResultBean.ClassesBean> classes = productClassModel.getResult().getClasses();
        List<ProductClassModel.ResultBean.ClassesBean> datas = new ArrayList<>();
        if(classes!=null){
            for (ProductClassModel.ResultBean.ClassesBean aClass : classes) {
                boolean top= "1".equals(aClass.getLevel());
                if (top){
                    datas.add(aClass);
                }
            }
            view.showCategories(datas);
        }
    }

    public void loadProducts(int page){
        String companyId = SKApplication.getUserModel().getUser().getCompanyId();

        ProductParams productParams = ProductParams.Companion.createOtherSource("",page, sortType, false, companyId,"");
        RxManager.getInstance().subscribe(view,NetManager.create(Product.class).list(productParams),new CloudMallPageSubscriber(this,true,false,page));
    }
}
