/*
 * Contract the mall presenter drives: it pushes product pages, banners, categories, paging state
 * and loading state into the view, and reads back the keyword, sort type and whether all
 * categories are selected. Through ResultCallback the view receives its presenter; MallFragment
 * stores it in onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.product.ProductParams;
import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;

public interface MallView extends ResultCallback<MallPresenter>{

  void showProducts(List<ProductModel.ResultBeanX.ResultBean> products);

  void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products);

  void setHasMore(boolean hasMore);

  void showLoading();

  void hideLoading();

  void setKeyword(String keyword);

  String getKeyword();

  void setSortType(ProductParams.SortType sortType);

  ProductParams.SortType getSortType();

  boolean isAllSelected();

  void showBanners(List<String> images, List<ProductModel.ResultBeanX.ResultBean> bannerProducts);
  /**
   * The first list becomes the tabs, the second the first-level categories of the panel.
   */
  void showCategories(ArrayList<ProductMainClassModel.ProductMainClass> commissionCategories,
      ArrayList<ProductMainClassModel.ProductMainClass> maincats);
}
