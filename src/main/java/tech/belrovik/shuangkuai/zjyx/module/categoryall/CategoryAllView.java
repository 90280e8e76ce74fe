/*
 * Category grid view type that only receives its presenter through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface CategoryAllView extends ResultCallback<CategoryAllPresenter> {
}
