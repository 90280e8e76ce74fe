/*
 * Lets the user browse products by category and pick some, then returns the picks in a form chosen
 * by the mode argument. The presenter, attached through onResult, loads classes and products and
 * calls back into showClasses, showProducts, appendProducts and showSelectedProducts. Tab taps and
 * refresh gestures go back to the presenter. selectedIds is shared with the grid adapter and
 * rebuilt from selectedProducts. loadedProducts keeps every product seen on any tab so that
 * confirmSelection can resolve a selected id later. Setup in initViews must finish before the
 * presenter starts.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.module.mall.CategoryAdapter;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ProductPickerFragment extends BaseFragment implements ProductPickerView, SwipeRefreshLayout.OnRefreshListener {

  TabLayout tabLayout;
  private TextView arrowIcon;
  private List<String> tabTitles;
  private List<ProductClassModel.ResultBean.ClassesBean> categories;
  private RecyclerView productRecycler;
  /**
   * Index in tabLayout: 0 is all categories, 1 is newest, classes start at 2, and the last tab may
   * be the extra 云商 source.
   */
  private int currentTab = 0;
  SwipeRefreshLayout refreshLayout;
  ProductPickerPresenter presenter;
  ProductPickerAdapter adapter;
  /**
   * Set by the presenter through setRefreshEnabled and read back through isHasMore.
   */
  private boolean hasMore;
  private String keyword = "";
  private ProductParams.SortType sortType = ProductParams.SortType.DEFAULT;
  /**
   * Backing list for the grid: showProducts replaces its contents and appendProducts adds a page,
   * and each then notifies the adapter.
   */
  private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();
  /** Every product loaded on any tab, by id, so a selection made on another tab is found. */
  private final Map<String, ProductModel.ResultBeanX.ResultBean> loadedProducts = new HashMap<>();
  ProductPickerSelectedAdapter selectedAdapter;
  RecyclerView selectedRecycler;
  /**
   * Source for the selected strip and for the returned names and image paths; showSelectedProducts
   * replaces it wholesale.
   */
  List<CustomerIntentionProductModel> selectedProducts = new ArrayList<>();
  /**
   * Never reassigned here: the grid adapter holds this same list, so clearing and refilling it
   * changes what the checkboxes show.
   */
  List<String> selectedIds = new ArrayList<>();
  /**
   * Reused buffer that getSelectedNames clears and refills on every call.
   */
  private List<String> selectedNames = new ArrayList<>();

  public int getMaxSelected() {
    return getArguments().getInt("maxSelected");
  }

  @Override
  public int getMode() {
    return getArguments().getInt("mode");
  }

  public List<String> getSelectedNames() {
    selectedNames.clear();
    for (CustomerIntentionProductModel item : selectedProducts) {
      selectedNames.add(item.getName());
    }
    return selectedNames;
  }

  /**
   * Concatenates each selected product's image paths in selection order, so two products with
   * three paths each give six entries.
   */
  private List<String> getSelectedImagePaths() {
    List<String> imagePaths = new ArrayList<>();
    for (CustomerIntentionProductModel item : selectedProducts) {
      imagePaths.addAll(item.getImagePaths());
    }
    return imagePaths;
  }

  public String getExtra() {
    return getArguments().getString("extra");
  }

  /**
   * True when the last tab is current; showClasses adds the 云商 tab last except in mode 1.
   */
  @Override
  public boolean isOtherSource() {
    return currentTab == tabLayout.getTabCount() - 1;
  }

  @Override
  public List<String> getProductIds() {
    // Parses the preselected ids, so ["a","b"] gives a and b; a null parse result becomes an empty
    // list, which callers can add directly.
    List<String> ids = JSON.parseArray(getArguments().getString("productListJson"), String.class);
    if (ids != null) {
      return ids;
    } else {
      return new ArrayList<>();
    }
  }

  public boolean isHasMore() {
    return hasMore;
  }

  @Override
  public String getKeyword() {
    return keyword;
  }

  @Override
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override
  public ProductParams.SortType getSortType() {
    return sortType;
  }

  @Override
  public void setSortType(ProductParams.SortType sortType) {
    this.sortType = sortType;
  }

  /**
   * Stores whether more pages exist, which isHasMore reports.
   */
  @Override
  public void setRefreshEnabled(boolean enabled) {
    hasMore = enabled;
  }

  @Override
  public void showLoading() {
    refreshLayout.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void onSaveSucceeded() {
    // Ends the picker with RESULT_OK; this method adds no selection extras.
    activity.setResult(Activity.RESULT_OK, getActivityIntent());
    closeHost();
  }

  /**
   * The arguments are the only store for mode, ids, limit and extra, and the getters above read
   * them back, so the values survive recreation.
   */
  public static ProductPickerFragment newInstance(int mode, String productListJson, int maxSelected, String extra) {
    ProductPickerFragment fragment = new ProductPickerFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("mode", mode);
    bundle.putString("productListJson", productListJson);
    bundle.putInt("maxSelected", maxSelected);
    bundle.putString("extra", extra);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onResult(ProductPickerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onStop();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_product_picker;
  }

  @Override
  protected void initViews() {
    refreshLayout = findView(R.id.refreshLayout);
    refreshLayout.setColorSchemeResources(R.color.colorAccent);
    refreshLayout.setOnRefreshListener(this);
    tabTitles = new ArrayList<>();
    // Selection is seeded from the arguments before the lists are built so the first bind shows
    // it. The tabs exist before the presenter starts, so showClasses has a TabLayout to fill.
    selectedIds.addAll(getProductIds());
    setupSelectedList();
    setupTabs();
    setupProductList();
    // Started only if onResult has already delivered a presenter.
    if (presenter != null) {
      presenter.onStart();
    }
  }

  /**
   * Runs at start and on every tab change. It builds a fresh adapter over the same products and
   * selectedIds lists and keeps the grid hidden until showProducts reveals it.
   */
  public void setupProductList() {
    productRecycler = findView(R.id.productRecycler);
    productRecycler.setVisibility(View.INVISIBLE);
    productRecycler.setHasFixedSize(true);
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
    productRecycler.setLayoutManager(layoutManager);
    adapter = new ProductPickerAdapter(selectedIds);
    adapter.setData(products);
    productRecycler.setAdapter(adapter);
    adapter.setOnItemClickListener(new ProductItemClickListener(this));
    // Removing old listeners stops repeated calls from stacking scroll listeners.
    productRecycler.clearOnScrollListeners();
    productRecycler.addOnScrollListener(new ProductScrollListener(this, layoutManager));
  }

  public void setupSelectedList() {
    selectedRecycler = findView(R.id.selectedRecycler);
    selectedRecycler.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
    selectedRecycler.setLayoutManager(layoutManager);
    selectedAdapter = new ProductPickerSelectedAdapter();
    selectedRecycler.setAdapter(selectedAdapter);
    selectedAdapter.setOnItemClickListener(new SelectedItemRemoveListener(this));
    if (getMode() == 3) {
      selectedRecycler.setVisibility(View.GONE);
    }
  }

  public void setupTabs() {
    tabLayout = findView(R.id.tabLayout);
    arrowIcon = findView(R.id.arrowIcon);
    UIHelper.setFontType(arrowIcon, "fonts/iconfonts.ttf");
    // Routes taps on this view to onClick, which opens the category popup.
    setClickListenerByIds(this, new int[]{
        2131297374
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case 2131297374:
        showCategoryPopup(v);
        break;
    }
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh does nothing until a presenter is attached.
    if (presenter != null) {
      presenter.loadData(false, false, true, 1);
    }
  }

  /**
   * Shows every tab title in a five-column grid below the anchor with the current tab highlighted.
   * Touches outside the popup dismiss it, and the arrow turns to its open position.
   */
  public void showCategoryPopup(View anchor) {
    RecyclerView contentView = (RecyclerView) View.inflate(activity, R.layout.include_popup_category, null);
    contentView.setHasFixedSize(true);
    contentView.setLayoutManager(new GridLayoutManager(activity, 5));
    CategoryAdapter adapter = new CategoryAdapter();
    adapter.setSelectedPosition(currentTab);
    adapter.setData(tabTitles);
    contentView.setAdapter(adapter);
    PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    contentView.setOnTouchListener(new PopupTouchDismissListener(this, popupWindow));
    popupWindow.setOnDismissListener(new PopupDismissListener(this));
    popupWindow.showAsDropDown(anchor);
    adapter.setOnItemClickListener(new CategoryTabClickListener(this, popupWindow));
    rotateArrowOpen();
  }

  /**
   * Turns the arrow 180 degrees about its centre over 500 ms; fill-after holds that position until
   * rotateArrowClose plays the reverse.
   */
  public void rotateArrowOpen() {
    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(500);
    rotateAnimation.setFillAfter(true);
    arrowIcon.startAnimation(rotateAnimation);
  }

  public void rotateArrowClose() {
    RotateAnimation rotateAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(500);
    rotateAnimation.setFillAfter(true);
    arrowIcon.startAnimation(rotateAnimation);
  }

  /**
   * Builds the result by mode. Mode 0 returns ids and mode 2 returns ids and names. Mode 3 needs
   * at least one pick and returns ids, image paths and possibly a detail url. Mode 1 hands the ids
   * and extra to the presenter instead of closing.
   */
  public void confirmSelection() {
    Intent intent = getActivityIntent();
    switch (getMode()) {
      case 0:
        intent.putExtra("selected_id_json", JSON.toJSONString(selectedIds));
        activity.setResult(Activity.RESULT_OK, intent);
        closeHost();
        break;
      case 1://直接保存
        presenter.resetCounter(getExtra(), selectedIds);
        break;
      case 2:
        intent.putExtra("selected_id_json", JSON.toJSONString(selectedIds));
        intent.putExtra("selected_name_json", JSON.toJSONString(getSelectedNames()));
        activity.setResult(Activity.RESULT_OK, intent);
        closeHost();
        break;
      case 3:
        // An empty selection only shows a toast and keeps the picker open.
        if (selectedIds.size() > 0) {
          intent.putExtra("selected_id_json", JSON.toJSONString(selectedIds));
          intent.putExtra("selected_image_list_json", JSON.toJSONString(getSelectedImagePaths()));
          // The url needs exactly one pick; with two picks only ids and image paths are returned.
          if (selectedIds.size() == 1) {
            // The selected product is looked up among the products loaded on every tab. The url
            // is only added when it was loaded.
            ProductModel.ResultBeanX.ResultBean product = loadedProducts.get(selectedIds.get(0));
            if (product != null) {
              intent.putExtra("url", HtmlUrlUtils.getURL_Product_Detail(
                  product.getId(),
                  product.getCompanyId(),
                  product.getClassModel(),
                  false));
            }
          }
          activity.setResult(Activity.RESULT_OK, intent);
          closeHost();
        } else {
          UIHelper.showToast("请选择至少一个商品");
        }
        break;
    }
  }

  @Override
  public void showClasses(List<ProductClassModel.ResultBean.ClassesBean> classesBeanList) {
    // The tabs are rebuilt from scratch: all, newest, one per class, then 云商 unless the mode is 1.
    // For example, three classes in mode 0 give six tabs, with classes at 2 to 4 and 云商 at 5.
    categories = classesBeanList;
    tabLayout.removeAllTabs();
    tabTitles.clear();
    tabLayout.addTab(tabLayout.newTab().setText(UIHelper.getString(R.string.whole_category)));
    tabLayout.addTab(tabLayout.newTab().setText("最新上线"));
    tabTitles.add(UIHelper.getString(R.string.whole_category));
    tabTitles.add("最新上线");
    for (ProductClassModel.ResultBean.ClassesBean classesBean : classesBeanList) {
      TabLayout.Tab tab = tabLayout.newTab().setText(classesBean.getName());
      tabLayout.addTab(tab);
      tabTitles.add(classesBean.getName());
    }
    if (1 != getMode()) {
      tabLayout.addTab(tabLayout.newTab().setText("云商"));
      tabTitles.add("云商");
    }
    tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
  }

  public void onTabSelected(int position) {
    currentTab = position;
    // Rebuilding the grid hides it until the new tab's products arrive.
    setupProductList();
    if (position == 0) {
      presenter.sortByDefault();
    } else if (position == 1) {
      presenter.sortByNew();
    } else if (position == tabLayout.getTabCount() - 1 && 1 != getMode()) {
      presenter.refreshNewest();
    } else {
      // Class tabs start at 2, so position 3 maps to categories.get(1).
      ProductClassModel.ResultBean.ClassesBean bean = categories.get(position - 2);
      presenter.search(bean.getId());
    }
  }

  @Override
  public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
    // Adds a further page and records each product by id; a repeated id keeps the latest product.
    this.products.addAll(products);
    for (ProductModel.ResultBeanX.ResultBean product : products) {
      loadedProducts.put(product.getId(), product);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
    this.products.clear();
    this.products.addAll(products);
    for (ProductModel.ResultBeanX.ResultBean product : products) {
      loadedProducts.put(product.getId(), product);
    }
    adapter.notifyDataSetChanged();
    // An empty result shows the no-products label; otherwise the label is hidden.
    if (products.size() == 0) {
      setIconLabelVisible(2131297379, true, R.mipmap.ic_default_order, "暂无商品");
    } else {
      setLabelVisible(2131297379, false, "");
    }
    // Reveals the grid that setupProductList hid.
    productRecycler.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSelectedProducts(List<CustomerIntentionProductModel> products) {
    // Clearing and refilling, rather than reassigning, keeps the adapter's reference to
    // selectedIds valid; the ids follow the order of the given products.
    selectedProducts.clear();
    selectedIds.clear();
    selectedProducts.addAll(products);
    if (selectedProducts.size() > 0) {
      for (CustomerIntentionProductModel item : selectedProducts) {
        selectedIds.add(item.getId());
      }
    }
    selectedAdapter.setData(selectedProducts);
  }
}
