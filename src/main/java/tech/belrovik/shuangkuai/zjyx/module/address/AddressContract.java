/*
 * Pairs an address presenter with its view: the presenter's getAddress takes an id, and the view
 * exposes its name, phone, region and detail fields, a choice dialog and a loading state for the
 * presenter to read and fill.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;

public interface AddressContract {
    interface Presenter extends BasePresenter {

        void getAddress(String arrId);
    }

    interface View extends BaseView<Presenter> {
        void show();
        void hide();

        EditText nameEt();

        EditText phoneEt();

        TextView provinceTv();

        TextView cityTv();

        TextView areaTv();

        TextView streetTv();

        EditText detailEt();

        /**
         * LinkedHashMap keeps insertion order, so the dialog receives the entries in the order
         * they were added, each label paired with a Boolean.
         */
        void showDialog(LinkedHashMap<String, Boolean> dataList);

        boolean isJustAddress();

        boolean isJustInfo();

        void hideLoading();

        void showLoading();

        void goCustomer();
    }
}
