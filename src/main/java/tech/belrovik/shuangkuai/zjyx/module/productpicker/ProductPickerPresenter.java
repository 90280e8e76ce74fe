package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * ProductPickerFragment控制器
 *
 */

public interface ProductPickerPresenter extends LifecycleCallback {
    /**
     * 刷新，拉取最新的
     */
    void refreshNewest();

    /**
     * 拿下一页的数据
     */
    void loadNextPage();

    /**
     * 按新添加排序
     */
    void sortByNew();

    /**
     * 按默认排序
     */
    void sortByDefault();

    /**
     * 加载数据
     *
     * @param isCacheCurrentProducts 是否需要查询已选商品的详情
     * @param isQueryClasses 是否需要拉取商品类别
     * @param resetPage 是否需要拉取商品列表
     * @param pageNumber 分页页数
     */
    public void loadData(boolean isCacheCurrentProducts, boolean isQueryClasses, boolean resetPage, int pageNumber);

    /**
     * Searches with default sort and the given keyword, starting again from page one.
     */
    public void search(String key);

    /**
     * Sends oldId with the new id list to the counter reset request; success reaches the view
     * through onSaveSucceeded.
     */
    public void resetCounter(String oldId, List<String> newId);
}
