/*
 * Long-pressing a product row hands its detail URL to ClipboardUtils.tryToGetShortUrl, together
 * with the product id and the Product type.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.ClipboardUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

class ProductLongClickListener implements View.OnLongClickListener {
    final CloudMallAdapter.ProductViewHolder holder;
    final ProductModel.ResultBeanX.ResultBean product;

    ProductLongClickListener(CloudMallAdapter.ProductViewHolder holder, ProductModel.ResultBeanX.ResultBean product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public boolean onLongClick(View v) {
        // Cross-border products, those with getIsTransboundary() equal to 1, get
        // "&mallFlag=corpor" appended to the URL.
        ClipboardUtils.tryToGetShortUrl(product.getId(),
                HtmlUrlUtils.getURL_Product_Detail(product.getId(), product.getCompanyId(), product.getClassModel(), true)
                + (product.getIsTransboundary() == 1 ? "&mallFlag=corpor" : ""),
                ClipboardUtils.Type.Product);
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
