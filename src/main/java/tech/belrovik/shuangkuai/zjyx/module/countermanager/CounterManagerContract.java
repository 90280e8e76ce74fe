/*
 * Declares the view and presenter interfaces for managing counters. The view hands out its
 * Activity, Fragment and CounterManagerPageFragment children so a presenter can reach Android
 * context, and it also offers alerts, adapter refresh and a partner selector. The presenter covers
 * album and camera image picking with separate logo parsing, compression and upload, plus counter
 * use, removal, renaming and description edits.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CounterModel;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;

public interface CounterManagerContract {
    interface View extends BaseView<Presenter> {
        void addCounter();

        void backAndRefresh();

        void setUsed(int i);

        Activity getActivity();

        Fragment getFragment();

        List<CounterManagerPageFragment> getChildFragments();

        void showAlert(String response);

        void notifyAdapter();

        /**
         * The boolean multiple travels with the full ResultBean list and the strings already
         * selected.
         */
        void showPartnerSelector(boolean multiple, List<PartnerModel.ResultBean> list, List<String> selected);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void choiceImageFromAlbum(String tip);

        void choiceImageFromTakePhoto(String tip);

        void parseAlbum(Intent data);

        void compressAndUpload(int flag);

        void parseTakePhoto();

        void parseLogoTakePhoto();

        void parseLogoAlbum(Intent data);

        void useCounter(String id);

        /**
         * Takes the list, position and adapter along with the id, letting an implementation update
         * the shown rows itself.
         */
        void remove(String counter_id, List<CounterModel.ItemBean> list, int position, CommonAdapter adapter);

        void getPartnerList(boolean isAdd);

        void modifyName(String name, String counter_id, MaterialDialog dialog);

        void modifyDescr(String desc, String counter_id, MaterialDialog dialog);
    }
}
