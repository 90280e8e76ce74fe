/*
 * Merges the custom-parameter, product-parameter and remark results of three streams into a
 * caller-supplied list, producing one emission that the data observer walks by type.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import java.util.List;

import io.reactivex.functions.Function3;
import tech.belrovik.shuangkuai.zjyx.model.CustomParamModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderRemarkModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductParamModel;

class OrderDetailDataZipper implements Function3<CustomParamModel, ProductParamModel, OrderRemarkModel, List<Object>> {
    private final OrderDetailMapper presenter;
    private final List results;

    OrderDetailDataZipper(OrderDetailMapper presenter, List results) {
        this.presenter = presenter;
        this.results = results;
    }

    @Override
    public List<Object> apply(CustomParamModel customParamModel,
                              ProductParamModel productParamModel,
                              OrderRemarkModel orderRemarkModel) {
        // Appends in this fixed order and returns the list passed to the constructor, so entries
        // added before this call stay ahead of these three.
        results.add(customParamModel);
        results.add(productParamModel);
        results.add(orderRemarkModel);
        return results;
    }
}
