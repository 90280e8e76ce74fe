/*
 * Zip combiner used for orders that need only their custom and product parameters.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import java.util.List;

import io.reactivex.functions.BiFunction;
import tech.belrovik.shuangkuai.zjyx.model.CustomParamModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductParamModel;

class CombineParamsFunction implements BiFunction<CustomParamModel, ProductParamModel, List<Object>> {

    final OrderDetailMapper parent;
    final List list;

    CombineParamsFunction(OrderDetailMapper parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public List<Object> apply(CustomParamModel customParamModel, ProductParamModel productParamModel) {
        list.add(customParamModel);
        list.add(productParamModel);
        return list;
    }
}
