/*
 * Defines the presenter and view pair for a business detail screen. The view exposes its own
 * widgets, the selected product id, a status value, a JSON string and the current
 * BusinessCollectionModel so the presenter can read or fill them. It then reports back through
 * updateSuccess and the loading toggles.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businessinfo;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;

public interface BusinessInfoContract {

    interface Presenter extends BasePresenter {}

    interface View extends BaseView<BusinessInfoContract.Presenter> {

        TextView getNameTv();

        TextView getPhoneTv();

        /**
         * Typed as EditText rather than TextView, so the remark field is the one editable input
         * among these widget getters.
         */
        EditText getRemarkTv();

        TextView getProductTv();

        TextView getStatusTv();

        ImageView getArrow1();

        ImageView getArrow2();

        String getProductId();

        int getStatus();

        String getJson();

        BusinessCollectionModel getResult();

        boolean isLevelSecond();

        void updateSuccess();

        void showLoading();

        void hideLoading();
    }
}
