/*
 * Loads a class's products for CloudMallDetailView one page at a time, newest first, using the
 * view's class id and the user's company id. onStart and pull-to-refresh request page 1, whose
 * reply replaces the list; loadMore requests page + 1, whose reply goes through appendProducts.
 * morePending and moreStale let a reload disown a next-page reply still in flight. Each call to
 * appendProducts ends with a one-second timer that clears the view's loading-more flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.product.Product;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CloudMallDetailPagePresenter implements CloudMallDetailPresenter {
    /**
     * Highest page merged into the list. loadPage(1) resets it, and appendProducts advances it
     * only on a non-empty page.
     */
    private int page=1;
    private ProductParams.SortType sortType;
    /** A next-page request is in flight. */
    boolean morePending;
    /** The in-flight next-page reply belongs to a list that has since been reloaded. */
    private boolean moreStale;
    CloudMallDetailView view;

    public CloudMallDetailPagePresenter(CloudMallDetailView view) {
        this.view = view;
        view.onResult(this);
    }

    public void showProducts(ProductModel productModel) {
        if(productModel!=null){
            List<ProductModel.ResultBeanX.ResultBean> result = productModel.getResult().getResult();
            if(result!=null){
                view.showProducts(result);
            }
        }
    }

    @Override
    public void loadMore() {
        view.setLoadingMore(true);
        morePending=true;
        // With page 3 merged, this asks for 4; page itself changes only when the reply is
        // appended.
        loadPage(page+1);
    }

    @Override
    public void loadPage(int page) {
        // Page 1 (onStart or pull-to-refresh) reloads the list, so a next-page reply still in
        // flight is dropped and paging starts again after page 1.
        if(page==1){
            moreStale=morePending;
            this.page=1;
        }
        String classId = view.getClassId();
        String companyId = SKApplication.getUserModel().getUser().getCompanyId();
        ProductParams productParams = ProductParams.Companion.createOtherSource("",page, sortType, false, companyId,classId);
        RxManager.getInstance().subscribe(view,NetManager.create(Product.class).list(productParams),new CloudMallDetailSubscriber(this,true,false,page));
    }

    @Override
    public void onStart() {
        page=1;
        sortType= ProductParams.SortType.NEW;
        loadPage(page);
    }

    @Override
    public void onStop() {

    }

    /**
     * A stale reply is dropped without touching page. An empty one shows a no-more-data toast and
     * leaves page alone, so the next loadMore asks for the same page.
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
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailLoadingResetConsumer(this));
    }
}
