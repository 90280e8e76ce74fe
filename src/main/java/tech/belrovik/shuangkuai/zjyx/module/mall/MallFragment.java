/*
 * Runs the mall screen: a tab bar of commission categories, a product list and a slide-in
 * two-level category panel, driven by a MallPresenter received through onResult. Tab 0 shows a
 * two-column grid with a banner header, and every other tab shows a plain list; setupProductList
 * swaps between them and both read the one shared products list that showProducts and
 * appendProducts fill. Picking a category in the panel selects the tab matching the first-level
 * row and sets skipTabSelect, so TabSelectListener does not reload over the category's products. A
 * local broadcast rebuilds the list and refreshes it.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.module.award.AwardActivity;
import tech.belrovik.shuangkuai.zjyx.module.creditbuy.CreditBuyActivity;
import tech.belrovik.shuangkuai.zjyx.module.eventinvitation.EventInvitationActivity;
import tech.belrovik.shuangkuai.zjyx.module.groupbuy.GroupBuyActivity;
import tech.belrovik.shuangkuai.zjyx.module.seckill.SeckillActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

public class MallFragment extends BaseViewPagerFragment implements MallView,
    SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemClickListener {

  private TabLayout tabLayout;

  private TextView arrowIcon;

  private FrameLayout emptyContainer;

  private RecyclerView recyclerView;

  /**
   * Filled with the commission category names as tabs are rebuilt.
   */
  private List<String> tabTitles;

  private HeaderAndFooterWrapper headerWrapper;

  /**
   * Stored by setHasMore and read through isHasMore.
   */
  private boolean hasMore;

  private TopViewPager bannerPager;

  LinearLayoutManager layoutManager;

  private CommonAdapter<ProductModel.ResultBeanX.ResultBean> gridAdapter;

  private MallLinearAdapter linearAdapter;

  /**
   * Set when the code selects a tab itself; TabSelectListener swallows one onTabSelected while it
   * is true, so selectTab does not replace a category load already started.
   */
  boolean skipTabSelect;

  MallPresenter presenter;

  List<ProductModel.ResultBeanX.ResultBean> bannerProducts;

  private String keyword = "";

  private ProductParams.SortType sortType = ProductParams.SortType.DEFAULT;

  /**
   * The one list instance handed to both adapters; it is only cleared and refilled in place, so
   * whichever adapter is attached sees new data after a notify.
   */
  private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();

  SwipeRefreshLayout swipeRefresh;

  private LinearLayout categoryPanel;

  private MallMainClassFirstLevelAdapter firstLevelAdapter;

  private MallMainClassChildrenLevelAdapter childrenLevelAdapter;

  /**
   * One entry per tab in the same order, so tab index i loads commissionCats[i]'s code, except tab
   * 0 which loads all products.
   */
  private ArrayList<ProductMainClassModel.ProductMainClass> commissionCats = new ArrayList<>();

  /**
   * First-level categories of the panel; each entry's children feed the second-level list.
   */
  private ArrayList<ProductMainClassModel.ProductMainClass> normalCats = new ArrayList<>();

  /**
   * Decides the layout: 0 gives the grid with banner, any other value the linear list.
   */
  private int selectedTab = 0;

  private LocalBroadcastManager localBroadcastManager;

  /**
   * Whether the header filter bar was visible when the panel opened, so closing the panel can
   * restore it.
   */
  private boolean filterVisible;

  public static MallFragment newInstance() {
    MallFragment fragment = new MallFragment();
    return fragment;
  }

  @Override
  public String getKeyword() {
    return keyword;
  }

  public void expandBanner() {
    // Changing the header's height only takes effect after the wrapper redraws, hence the notify.
    bannerPager.getLayoutParams().height = getResources()
        .getDimensionPixelSize(R.dimen.banner_max_height);
    headerWrapper.notifyDataSetChanged();
  }

  /**
   * The banner is built in code, and must exist before setupProductList adds it as the grid
   * header.
   */
  public void initBanner() {
    bannerPager = new TopViewPager(activity);
    ViewGroup.LayoutParams params =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(R.dimen.banner_max_height));
    bannerPager.setLayoutParams(params);
  }

  @Override
  public ProductParams.SortType getSortType() {
    return sortType;
  }

  /**
   * Builds a new layout manager and adapter each call, so calls after a tab change or broadcast
   * pick up the current selectedTab; the adapters are created fresh and read their
   * constructor-time state again.
   */
  public void setupProductList() {
    if (selectedTab == 0) {
      swipeRefresh.setVisibility(View.VISIBLE);
      emptyContainer.setVisibility(View.GONE);
      layoutManager = new GridLayoutManager(activity, 2);
      recyclerView.setLayoutManager(layoutManager);
      gridAdapter = new MallGridAdapter();
      gridAdapter.setData(products);
      // The wrapper puts bannerPager above the products, and it is what the RecyclerView holds in
      // grid mode.
      headerWrapper = new HeaderAndFooterWrapper(gridAdapter);
      headerWrapper.addHeaderView(bannerPager);
      recyclerView.setAdapter(headerWrapper);
      gridAdapter.setOnItemClickListener(this);
    } else {
      swipeRefresh.setVisibility(View.VISIBLE);
      emptyContainer.setVisibility(View.GONE);
      linearAdapter = new MallLinearAdapter();
      linearAdapter.setData(products);
      layoutManager = new LinearLayoutManager(activity);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(linearAdapter);
      linearAdapter.setOnItemClickListener(this);
    }
    recyclerView.addOnScrollListener(new MallProductListScrollListener(this));
  }

  /**
   * The entrance views and filter icon are routed to onClick through this fragment.
   */
  public void initTabs() {
    tabLayout = findView(R.id.tabs);

    arrowIcon = findView(R.id.tv_arrow);
    UIHelper.setFontType(arrowIcon, "fonts/iconfonts.ttf");
    setClickListenerByIds(this, new int[]{R.id.iv_filter, R.id.v_entrance_group_buy, R.id.v_entrance_secrt_kill,
        R.id.v_entrance_award, R.id.v_entrance_event_invitation, R.id.v_entrance_credit_buy});
  }

  /**
   * The first call builds both category lists lazily and selects main category 0 when there is
   * one; later calls only toggle visibility.
   */
  public void toggleCategoryPanel() {
    if (categoryPanel == null) {
      categoryPanel = findView(R.id.ll_main_classes);
      RecyclerView rvFirstLevel = findView(R.id.rv_first_level_category);
      rvFirstLevel.setLayoutManager(new LinearLayoutManager(activity));
      firstLevelAdapter = new MallMainClassFirstLevelAdapter();
      firstLevelAdapter.setData(normalCats);
      rvFirstLevel.setAdapter(firstLevelAdapter);
      firstLevelAdapter.setOnItemClickListener(new MallItemClickListener(this));

      RecyclerView rvChildrenLevel = findView(R.id.rv_children_level_category);
      rvChildrenLevel.setLayoutManager(new LinearLayoutManager(activity));
      childrenLevelAdapter = new MallMainClassChildrenLevelAdapter();
      childrenLevelAdapter.setData(new ArrayList<>());
      rvChildrenLevel.setAdapter(childrenLevelAdapter);
      childrenLevelAdapter.setOnChildrenLevelItemClickListener(new MallChildClickListener(this));
      if (normalCats.size() > 0) {
        selectMainCategory(0);
      }
    }

    // Closing shows the product list again and turns the arrow back.
    boolean visible = categoryPanel.getVisibility() == View.VISIBLE;
    if (visible) {
      categoryPanel.setVisibility(View.GONE);
      swipeRefresh.setVisibility(View.VISIBLE);
      dispatchInvisible();
    } else {
      // With no first-level categories the panel is never opened; a dialog is shown instead and
      // filterVisible keeps its earlier value.
      if (normalCats.size() < 1) {
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content("暂无更多的商品分类了")
                .negativeText("知道了")
                .onNegative(new MallDialogDismissListener(this))
                .build().show();
      } else {
        // Captured before the header filter is hidden below, so the close branch can restore it.
        filterVisible = findView(R.id.rl_header_filter).getVisibility() == View.VISIBLE;
        categoryPanel.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
        rotateArrowOpen();
      }
    }
    // The header filter is shown again only when the panel closes and it was shown before
    findView(R.id.rl_header_filter).setVisibility(visible && filterVisible ? View.VISIBLE : View.GONE);
    // Without a visible header filter no programmatic tab select is pending, so any leftover skip
    // flag is dropped.
    if(!filterVisible){
      skipTabSelect = false;
    }
  }

  public void rotateArrowOpen() {
    // Turns the arrow from 0 to 180 degrees around its own center; dispatchInvisible runs the
    // reverse turn.
    RotateAnimation animation = new RotateAnimation(
        0,
        180,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f);
    animation.setDuration(500);
    // Keeps the arrow at its final angle after the 500 ms animation ends.
    animation.setFillAfter(true);
    arrowIcon.startAnimation(animation);
  }

  @Override
  protected void initData() {
    // Views are found before initBanner and setupProductList run, since setupProductList uses
    // swipeRefresh, emptyContainer and the banner.
    swipeRefresh = findView(R.id.srl_products);
    swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    swipeRefresh.setOnRefreshListener(this);

    emptyContainer = findView(R.id.empty_container);

    tabTitles = new ArrayList<>();

    initTabs();
    initBanner();

    recyclerView = findView(R.id.rv_products);
    // The list and sort bar stay hidden until hideLoading reveals them after the first load.
    recyclerView.setVisibility(View.INVISIBLE);

    findView(R.id.ll_shop_sort).setVisibility(View.INVISIBLE);
    setupProductList();

    localBroadcastManager = LocalBroadcastManager.getInstance(activity);
    IntentFilter intentFilter = new IntentFilter();
    // Only this action reaches RefreshReceiver.
    intentFilter.addAction("BROADCAST_COMMISSION_SHOW");

    registerLocalReceiver(localBroadcastManager, refreshReceiver, intentFilter);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mall_new;
  }

  @Override
  protected void onFirstVisible() {
    // Presenter work starts only if onResult has already attached a presenter.
    if (presenter != null) {
      presenter.onStart();
    }
  }

  public void dispatchInvisible() {
    RotateAnimation animation = new RotateAnimation(
        180,
        0,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f);
    animation.setDuration(500);
    animation.setFillAfter(true);
    arrowIcon.startAnimation(animation);
  }

  /**
   * Returns the screen to list mode: list shown, panel hidden if it was ever built, arrow turned
   * back.
   */
  public void dispatchVisible() {
    swipeRefresh.setVisibility(View.VISIBLE);
    if (categoryPanel != null) {
      categoryPanel.setVisibility(View.GONE);
    }
    dispatchInvisible();
  }

  @Override
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void hideBanner() {
    // A zero height collapses the banner header without removing it from the wrapper.
    bannerPager.getLayoutParams().height = 0;
    headerWrapper.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.iv_filter:
        toggleCategoryPanel();
        break;
      case R.id.v_entrance_group_buy:
        // Each entrance opens its activity; the false flag is passed through unchanged.
        GroupBuyActivity.start(activity, false);
        break;
      case R.id.v_entrance_secrt_kill:
        SeckillActivity.start(activity, false);
        break;
      case R.id.v_entrance_award:
        AwardActivity.start(activity, false);
        break;
      case R.id.v_entrance_event_invitation:
        EventInvitationActivity.launch(activity ,false);
        break;
      case R.id.v_entrance_credit_buy:
        CreditBuyActivity.launch(activity);
        break;

    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops presenter work and drops the broadcast registration.
    if (presenter != null) {
      presenter.onStop();
    }
    if (localBroadcastManager != null) {
      unregisterLocalReceiver(localBroadcastManager, refreshReceiver);
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    // The clicked position indexes straight into the shared products list.
    ProductModel.ResultBeanX.ResultBean product = products.get(position);
    CommonsUtils.toProduct(getContext(), product.getId(), product.getCompanyId(),
        product.getIsTransboundary() == 1, product.getClassModel());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Banner auto scroll runs only while the fragment is resumed.
    bannerPager.stopAutoScroll();
  }

  @Override
  public void onResume() {
    super.onResume();
    bannerPager.startAutoScroll();
  }

  @Override
  public void onRefresh() {
    if (presenter != null) {
      // Tab 0 uses the presenter's refresh; other tabs reload page 1 without banner or dialog
      // while keeping the selected class.
      if (tabLayout.getSelectedTabPosition() == 0) {
        presenter.refreshProducts();
      } else {
        presenter.loadProducts(false, false, true, 1);
      }
    }
  }

  public void loadProductsByCode(String code) {
    presenter.loadCategoryProducts(code);
  }

  public boolean isHasMore() {
    return hasMore;
  }

  @Override
  public boolean isAllSelected() {
    return selectedTab == -1;
  }

  /**
   * With visible true, maps the selected first-level row to a tab by adding one (row 2 selects tab
   * 3), since tab 0 is the all-products tab, then rebuilds the list for that tab. An empty or null
   * headerTitle leaves the current title text.
   */
  public void updateHeaderTitle(String headerTitle, boolean visible) {
    findView(R.id.rl_header_filter).setVisibility(visible ? View.VISIBLE : View.GONE);
    skipTabSelect = visible;
    if (visible) {
      selectedTab = firstLevelAdapter.getSelectedPosition() + 1;
      // Selecting the tab already selected fires no onTabSelected, so the skip flag is cleared
      // here instead of by the listener.
      if(tabLayout.getSelectedTabPosition() == selectedTab){
        skipTabSelect = false;
      }else {
        tabLayout.getTabAt(selectedTab).select();
      }
      setupProductList();
    }
    if (!TextUtils.isEmpty(headerTitle)) {
      ((TextView) findView(R.id.tv_header_title)).setText(headerTitle);
    }
  }

  /**
   * Rebuilds the list for the tab, loads its products, then hides the header filter and clears
   * skipTabSelect through updateHeaderTitle.
   */
  public void selectTab(int index) {
    selectedTab = index;
    setupProductList();
    if (index == 0) {
      presenter.loadAllProducts();
    } else {
      String code = commissionCats.get(index).getCode();
      loadProductsByCode(code);
    }
    updateHeaderTitle("", false);
  }

  /**
   * Highlights the main category and shows its children; position must be inside normalCats.
   */
  public void selectMainCategory(int position) {
    firstLevelAdapter.setSelectedPosition(position);
    childrenLevelAdapter.setData(normalCats.get(position).getChildrens());
  }

  @Override
  public void showLoading() {
    swipeRefresh.setRefreshing(true);
  }

  @Override
  public void showProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
    // Replaced in place so the adapters keep referencing the same list.
    this.products.clear();
    this.products.addAll(products);
    RecyclerView.Adapter adapter;
    // The grid adapter is notified only on tab 0; the header wrapper is notified below as well,
    // because in grid mode it is the adapter the RecyclerView holds.
    if (tabLayout.getSelectedTabPosition() == 0 && gridAdapter != null) {
      adapter = gridAdapter;
    } else {
      adapter = linearAdapter;
    }
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    // This checks the incoming list, since the parameter shadows the field.
    if (products.size() == 0) {
      setIconLabelVisible(R.id.empty_view, true, R.drawable.default_empty_bg, "暂无商品");
    } else {
      setLabelVisible(R.id.empty_view, false, "");
    }

    if (headerWrapper != null) {
      headerWrapper.notifyDataSetChanged();
    }
  }

  @Override
  public void onResult(MallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setSortType(ProductParams.SortType sortType) {
    this.sortType = sortType;
  }

  @Override
  public void showCategories(ArrayList<ProductMainClassModel.ProductMainClass> commissionCats,
      ArrayList<ProductMainClassModel.ProductMainClass> normalCats) {
    // Null arguments keep the previous category lists.
    if (commissionCats != null) {
      this.commissionCats.clear();
      this.commissionCats.addAll(commissionCats);
    }
    if (normalCats != null) {
      this.normalCats.clear();
      this.normalCats.addAll(normalCats);
    }
    tabLayout.removeAllTabs();
    tabTitles.clear();
    // Listeners are removed before tabs are rebuilt and the new one is added after, so adding tabs
    // does not run selectTab.
    tabLayout.clearOnTabSelectedListeners();
    for (ProductMainClassModel.ProductMainClass pmc : commissionCats) {
      TabLayout.Tab tab = tabLayout.newTab().setText(pmc.getName());
      tabLayout.addTab(tab);
      tabTitles.add(pmc.getName());
    }
    tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
    // The first call also builds the category panel and selects main category 0.
    toggleCategoryPanel();
  }

  @Override
  public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
    // Appended in place; the wrapper covers the grid, and the linear adapter is notified only off
    // tab 0.
    this.products.addAll(products);
    if (headerWrapper != null) {
      headerWrapper.notifyDataSetChanged();
    }
    if (selectedTab != 0 && linearAdapter != null) {
      linearAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void hideLoading() {
    swipeRefresh.setRefreshing(false);
    recyclerView.setVisibility(View.VISIBLE);
    findView(R.id.ll_shop_sort).setVisibility(View.VISIBLE);
  }

  /**
   * Walks down from the selected main category: j picks a child, then i picks that child's child,
   * and a negative index stops the walk. For j=1, i=2 the result is
   * normalCats[selected].childrens[1].childrens[2].
   */
  void selectSubCategory(int j, int i) {
    try {
      ProductMainClassModel.ProductMainClass productMainClass = normalCats.get(firstLevelAdapter.getSelectedPosition());
      if (j >= 0) {
        productMainClass = productMainClass.getChildrens().get(j);
      }
      if (i >= 0) {
        productMainClass = productMainClass.getChildrens().get(i);
      }
      updateHeaderTitle(productMainClass.getName(), true);
      loadProductsByCode(productMainClass.getCode());
    } catch (Exception e) {
      e.printStackTrace();
    }
    dispatchVisible();
  }

  @Override
  public void showBanners(List<String> images,
      List<ProductModel.ResultBeanX.ResultBean> products) {
    bannerProducts = products;
    bannerPager.setImages(images, 1, true, ImageView.ScaleType.FIT_XY, new MallProductClickListener(this));
    // The banner collapses when there are no banner products, even if images were given.
    if (products == null || products.size() == 0) {
      hideBanner();
    } else {
      expandBanner();
    }
  }

  @Override
  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  /**
   * Rebuilds the list, so newly created adapters read the stored commission flag again, then
   * reloads the current tab.
   */
  class RefreshReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
      // Skips the work while the host activity is closing.
      if(activity.isFinishing()){
        return;
      }
      setupProductList();
      onRefresh();
    }
  }

  private RefreshReceiver refreshReceiver = new RefreshReceiver();

}
