/*
 * Opens a seckill product's detail page in the in-app web view when a product row is tapped,
 * building the URL from the product's id, company id and class model.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

class ProductClickListener implements View.OnClickListener {

    final SeckillItemAdapter adapter;
    final SeckillProductModel.ResultBean.SeckillProductListBean product;

    ProductClickListener(SeckillItemAdapter adapter, SeckillProductModel.ResultBean.SeckillProductListBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The mobile=1 parameter is joined with '&', so it follows whatever query part the built
        // detail URL ends with.
        CommonsUtils.toWeb(adapter.mContext,
                HtmlUrlUtils.getURL_Promotion_Seckill_Product_Detail(
                        product.getId(),
                        product.getCompanyId(),
                        product.getClassModel()
                ) + "&mobile=1");
    }

}
