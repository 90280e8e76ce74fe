/*
 * Lets the presenter drive the detail screen: show and hide loading, read the record, remark box,
 * status and product id, and finish with a result.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businessinfo;

import android.widget.EditText;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;

public interface BusinessInfoView extends ResultCallback<BusinessInfoPresenter> {

    void finishWithResult();

    void hideLoading();

    void showLoading();

    BusinessCollectionModel getResult();

    EditText getRemarkView();

    String getProductId();

    int getStatus();
}
