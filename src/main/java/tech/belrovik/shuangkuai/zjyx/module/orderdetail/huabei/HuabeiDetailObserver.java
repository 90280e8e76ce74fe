/*
 * Drives the huabei detail screen from the combined stream. It shows the loading dialog on
 * subscribe, binds each element of the emitted list by its type, and dismisses the dialog on
 * completion or error. Non-list emissions are ignored, as are list elements that are neither
 * OrderDetailModel nor CustomParamModel.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CustomParamModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class HuabeiDetailObserver implements Observer<Object> {

    private final HuabeiOrderDetailActivity activity;

    HuabeiDetailObserver(HuabeiOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Shows the dialog as soon as the request starts. dismissLoading is called from
        // onComplete and onError.
        activity.showLoadingDialog();
    }

    @Override
    public void onNext(Object o) {
        // Only lists are handled, and CombineDetailFunction always emits the detail before the
        // params.
        if (o instanceof List) {
            for (Object model : (List) o) {
                if (model instanceof OrderDetailModel) {
                    OrderDetailModel detail = (OrderDetailModel) model;
                    activity.bindDetail(detail.getResult());
                } else if (model instanceof CustomParamModel) {
                    List<ParamModel> custom = ((CustomParamModel) model).getResult()
                            .getCustomParams();
                    List<ParamModel> result = new ArrayList<>();
                    // A null or empty param list still reaches bindParams as an empty list, which
                    // replaces any earlier rows.
                    if (custom != null && custom.size() > 0) {
                        for (ParamModel param : custom) {
                            // Params with an empty value are dropped, and repeats are skipped
                            // through contains, which relies on ParamModel's equals. For example,
                            // values x, empty and x on two equal params leave a single entry.
                            if (!TextUtils.isEmpty(param.getParamValue())) {
                                if (!result.contains(param)) {
                                    result.add(param);
                                }
                            }
                        }
                    }
                    activity.bindParams(result);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // dismissLoading also reveals the content child, so the screen is shown even when the load
        // fails.
        UIHelper.showToast("查看订单详情失败");
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
