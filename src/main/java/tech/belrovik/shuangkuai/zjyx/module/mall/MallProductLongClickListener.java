/*
 * Long-pressing a product builds its detail URL and passes it, with the product id, to
 * ClipboardUtils.tryToGetShortUrl as a product link.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.ClipboardUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

class MallProductLongClickListener implements View.OnLongClickListener {
    final MallGridAdapter adapter;
    final ProductModel.ResultBeanX.ResultBean bean;

    MallProductLongClickListener(MallGridAdapter adapter, ProductModel.ResultBeanX.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public boolean onLongClick(View v) {
        String url = HtmlUrlUtils.getURL_Product_Detail(bean.getId(), bean.getCompanyId(), bean.getClassModel(), bean.getIsTransboundary() == 1);
        ClipboardUtils.tryToGetShortUrl(bean.getId(), url, ClipboardUtils.Type.Product);
        // Returning true consumes the long press so no ordinary click follows it.
        return true;
    }
}
