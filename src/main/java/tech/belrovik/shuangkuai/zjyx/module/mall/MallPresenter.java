/*
 * Operations the mall screen calls on its presenter to load, page and refresh products, plus
 * lifecycle calls inherited from LifecycleCallback.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface MallPresenter extends LifecycleCallback {

  void loadNextPage();


  void loadCategoryProducts(String classCode);


  void loadAllProducts();


  void loadProducts(boolean loadBanner, boolean showDialog, boolean keepSelectedClass, int pageIndex);


  void refreshProducts();
}
