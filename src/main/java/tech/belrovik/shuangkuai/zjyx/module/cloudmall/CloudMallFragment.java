/*
 * Cloud mall home screen: a pull-to-refresh product list whose adapter is wrapped in
 * HeaderAndFooterWrapper, with the category grid and banner pager as header views, plus four entry
 * buttons. The presenter arrives through onResult and is started from initViews and from each
 * refresh. It answers through the CloudMallView methods: showBanners, showCategories and
 * showProducts replace content, and appendProducts adds a page. The fragment keeps its own product
 * list in step with the adapter's, so an index reported by the adapter can be looked up here.
 * Banner auto-scroll runs between onResume and onPause, and onDestroy stops the presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.module.award.AwardActivity;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationActivity;
import tech.belrovik.shuangkuai.zjyx.module.groupbuy.GroupBuyActivity;
import tech.belrovik.shuangkuai.zjyx.module.seckill.SeckillActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

public class CloudMallFragment extends BaseFragment implements CloudMallView,
        SwipeRefreshLayout.OnRefreshListener, CloudMallAdapter.OnItemClickListener {
    /**
     * The package-visible fields refreshLayout, layoutManager and presenter are read by
     * RecyclerScrollListener, and categoryAdapter and categoryJson by CategoryClickListener.
     */
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;
    private TopViewPager bannerPager;
    private CloudMallAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Set by the presenter through setCanLoadMore and read by RecyclerScrollListener through
     * canLoadMore().
     */
    private boolean canLoadMore;
    CloudMallPresenter presenter;
    private RecyclerView categoryView;
    CloudCategoryAdapter categoryAdapter;
    /**
     * JSON of the full category list from the last showCategories call, taken before the list is
     * cut to nine cells.
     */
    String categoryJson;
    private RecyclerView productView;

    /**
     * Mirrors the adapter's list item for item; onItemClick indexes into it with the position the
     * adapter reports.
     */
    private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();

    public static CloudMallFragment newInstance() {
        return new CloudMallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_mall;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(this);

        // The banner and category views must exist before initProductView, which adds them as
        // headers.
        initBannerView();
        initCategoryView();
        initProductView();
        setClickListenerByIds(this, new int[]{R.id.cloud_seckill, R.id.cloud_event_invitation, R.id.cloud_group_buy, R.id.cloud_award});

        // Skipped when onResult has not yet supplied a presenter.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public void initBannerView() {
        // Built in code rather than found in the layout, because it is shown as a header of the
        // product list.
        bannerPager = new TopViewPager(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.bannerHeight));
        bannerPager.setLayoutParams(layoutParams);
    }

    public void initCategoryView() {
        categoryView = new RecyclerView(activity);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryView.setLayoutParams(layoutParams);
        categoryView.setBackgroundColor(UIHelper.getColor(R.color.white));
        categoryView.setHasFixedSize(true);
        // Four columns: eight categories fill two rows, and the "all categories" cell starts a
        // third.
        categoryView.setLayoutManager(new GridLayoutManager(activity, 4));
        categoryAdapter = new CloudCategoryAdapter();
        categoryAdapter.setOnItemClickListener(new CategoryClickListener(this));
        categoryView.setAdapter(categoryAdapter);
    }

    public void initProductView() {
        productView = findView(R.id.product);
        // Hidden until the first showProducts call makes it visible.
        productView.setVisibility(View.INVISIBLE);
        productView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        adapter = new CloudMallAdapter();
        productView.setLayoutManager(layoutManager);
        wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(categoryView);
        // Both headers are plain views owned by this fragment; their heights are changed later to
        // show or hide them.
        wrapper.addHeaderView(bannerPager);
        productView.setAdapter(wrapper);
        adapter.setOnItemClickListener(this);

        productView.addOnScrollListener(new RecyclerScrollListener(this));
    }

    public void hideBanner() {
        // A zero height hides the header while keeping it in the wrapper, so header positions do
        // not shift. The notify makes the list lay it out again.
        bannerPager.getLayoutParams().height = 0;
        wrapper.notifyDataSetChanged();
    }

    public void hideCategory() {
        // No notify here; showProducts notifies the wrapper after calling this.
        categoryView.getLayoutParams().height = 0;
    }

    public void showBanner() {
        bannerPager.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.bannerHeight);
        wrapper.notifyDataSetChanged();
    }

    public void showCategory() {
        // WRAP_CONTENT lets the grid take the height of its rows again.
        categoryView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void showCategories(List<ProductClassModel.ResultBean.ClassesBean> categories) {
        // Serialised before the list is cut, so CategoryAllActivity receives every category.
        categoryJson = JSON.toJSONString(categories);
        ProductClassModel.ResultBean.ClassesBean classesBean =
                new ProductClassModel.ResultBean.ClassesBean();
        // Eight or fewer categories go in unchanged; twelve become the first eight plus the blank
        // bean, nine cells in all.
        if (categories.size() <= 8) {
            categoryAdapter.setData(categories);
        } else {
            // the first eight, then the "all categories" cell, which the adapter and the click
            // listener look for at the last position, from 8 on
            List<ProductClassModel.ResultBean.ClassesBean> mData = categories.subList(0, 8);
            mData.add(classesBean);
            categoryAdapter.setData(mData);
        }
    }

    @Override
    public void showBanners(List<ProductModel.ResultBeanX.ResultBean> banners) {
        List<String> images = new ArrayList<>();
        for (ProductModel.ResultBeanX.ResultBean bean : banners) {
            images.add(bean.getAdImage());
        }

        // The banner list itself goes to BannerClickListener, so a tap at index pos finds the bean
        // whose image sits there.
        bannerPager.setImages(images, 1, true, ImageView.ScaleType.FIT_XY, new BannerClickListener(this, banners));
        // With no banners the header collapses to zero height; otherwise it gets its full height
        // back.
        if(images.size()==0){
            hideBanner();
        }else{
            showBanner();
        }
    }

    @Override
    public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        // Both lists grow by the same items in the same order, which keeps the indexes aligned for
        // onItemClick.
        this.products.addAll(products);
        // the adapter keeps its own copy of the list
        adapter.getData().addAll(products);
        // The wrapper is notified rather than the adapter, because the list shows the wrapper; the
        // adapter is a fallback when no wrapper exists.
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        this.products.clear();
        this.products.addAll(products);
        // The adapter copies the items, with its text row visible and its text empty.
        adapter.setData(activity, products, true, "");
        // An empty result collapses the category grid and shows the no-data icon in
        // frm_load_result; otherwise the grid is restored and the label hidden.
        if(products==null||products.isEmpty()){
            hideCategory();
            setIconLabelVisible(R.id.frm_load_result, true, R.drawable.ic_no_data, "");
        }else{
            showCategory();
            setLabelVisible(R.id.frm_load_result, false, "");
        }

        // This one notify also covers the category height change made just above.
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
        productView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResult(CloudMallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean canLoadMore() {
        return canLoadMore;
    }

    @Override
    public void onClick(View v) {
        // Each of the four entry screens is started with the flag true.
        switch (v.getId()) {
            case R.id.cloud_seckill:
                SeckillActivity.start(activity, true);
                break;
            case R.id.cloud_event_invitation:
                EventInvitationActivity.launch(activity,true);
                break;

            case R.id.cloud_group_buy:
                GroupBuyActivity.start(activity, true);
                break;
            case R.id.cloud_award:
                AwardActivity.start(activity, true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped on destroy here, not on pause as in CloudExtensionFragment.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is already the product index, since ProductViewHolder subtracts the text row
        // before reporting it.
        ProductModel.ResultBeanX.ResultBean bean = this.products.get(position);
        CommonsUtils.toProduct(getContext(), bean.getId(), bean.getCompanyId(), bean.getIsTransboundary() == 1, bean.getClassModel());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while the fragment is not in the foreground and restarts in onResume.
        bannerPager.stopAutoScroll();
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the presenter's onStart, the same call initViews makes for the first
        // load.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPager.startAutoScroll();
    }
}
