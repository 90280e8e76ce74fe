/*
 * Consumes the combined order-detail results and routes each model to the matching view call. The
 * presenter's view shows a loading state when the subscription starts and hides it on completion
 * or error. Each emitted list is walked entry by entry and dispatched by runtime type. Custom and
 * product parameters are filtered before display, and only the first remark is shown as the closed
 * reason.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.CustomParamModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyMemberModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.OrderRemarkModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductParamModel;

class OrderDetailDataObserver implements io.reactivex.Observer<Object> {
    private final OrderDetailPresenterImpl presenter;

    OrderDetailDataObserver(OrderDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        presenter.view.showLoading();
    }

    @Override
    public void onNext(Object o) {
        // Emissions that are not lists are ignored; list entries of types not matched below are
        // skipped as well.
        if (!(o instanceof List)) return;
        List list = (List) o;
        for (Object obj : list) {
            if (obj instanceof OrderDetailModel) {
                OrderDetailModel model = (OrderDetailModel) obj;
                presenter.showOrder(model.getResult());
            } else if (obj instanceof OrderRemarkModel) {
                OrderRemarkModel model = (OrderRemarkModel) obj;
                List<OrderRemarkModel.ResultBean> result = model.getResult();
                if (result != null && result.size() > 0) {
                    // Only the first remark's content is shown; a null or empty remark list shows
                    // nothing.
                    presenter.view.showClosedReason(result.get(0).getContent());
                }
            } else if (obj instanceof CustomParamModel) {
                CustomParamModel model = (CustomParamModel) obj;
                List<ParamModel> customParams = model.getResult().getCustomParams();
                /*过滤到显示的额外参数*/
                List<ParamModel> destList = new ArrayList<>();
                if (customParams != null && customParams.size() > 0) {
                    for (ParamModel customParam : customParams) {
                        // String.matches needs the whole code to equal one of the alternatives, so
                        // a code of city is hidden while cityCode is kept.
                        boolean contains = customParam.getParamCode()
                                .matches("province|city|area|salesGoodsCode|salesSkuName|salesSkuCode|salesGoodsType|salesGoodsName|agreementTemplate");
                        // Kept only if it has a non-empty value, is not already in the list by
                        // equals, and is not one of the listed codes.
                        if (!TextUtils.isEmpty(customParam.getParamValue())
                                && !destList.contains(customParam)
                                && !contains) {
                            destList.add(customParam);
                        }
                    }
                }
                // Called even when nothing survives the filter, so the view then receives an empty
                // list.
                presenter.view.showExtraParams(destList);
            } else if (obj instanceof ProductParamModel) {
                ProductParamModel model = (ProductParamModel) obj;
                List<ParamModel> result = model.getResult();
                // Walks backwards so removing by index does not shift entries not yet visited; the
                // model's own result list is modified in place.
                for (int i = result.size() - 1; i >= 0; i--) {
                    ParamModel paramModel = result.get(i);
                    // Keeps codes starting with paramCustomized_ and an innerCode that has a
                    // value; for example innerCode=A1 stays, while innerCode with an empty value
                    // and color=red are removed.
                    if (!paramModel.getParamCode().startsWith("paramCustomized_") &&
                            (!"innerCode".equals(paramModel.getParamCode()) || TextUtils.isEmpty(paramModel.getParamValue()))) {
                        result.remove(i);
                    }
                }
                presenter.view.showParams(result);
            } else if (obj instanceof GroupBuyExtraModel) {
                GroupBuyExtraModel model = (GroupBuyExtraModel) obj;
                presenter.view.showGroupBuy(model.getResult());
            } else if (obj instanceof GroupBuyMemberModel) {
                GroupBuyMemberModel model = (GroupBuyMemberModel) obj;
                presenter.view.showGroupMembers(model.getResult());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
