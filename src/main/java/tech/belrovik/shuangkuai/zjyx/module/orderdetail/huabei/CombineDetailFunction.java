/*
 * Pairs the order detail captured at construction with each custom-params response in a new
 * two-element list, which HuabeiDetailObserver then walks in order.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CustomParamModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;

class CombineDetailFunction implements Function<CustomParamModel, Object> {
    private final OrderDetailModel detailModel;
    private final CustomParamsFunction parent;

    CombineDetailFunction(CustomParamsFunction parent, OrderDetailModel data) {
        this.parent = parent;
        this.detailModel = data;
    }

    // Emits the order detail and its custom params together as one list
    @Override
    public Object apply(CustomParamModel customParamModel) {
        List<Object> result = new ArrayList<>();
        // The detail goes in first so the observer runs bindDetail before bindParams.
        result.add(detailModel);
        result.add(customParamModel);
        return result;
    }
}
