/*
 * Defines the exchange between a room creation screen and its presenter. The view exposes its
 * name, expiry, title and header widgets, and the presenter fetches an image token for a chosen
 * file and creates the room. Results come back through showParamsImage and createSuccess.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecreate;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.base.BasePresenter;
import tech.belrovik.shuangkuai.zjyx.base.BaseView;
import tech.belrovik.shuangkuai.zjyx.model.LiveCreateModel;

public interface LiveCreateContract {
    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        TextView getNameTv();

        TextView getExpireTv();

        EditText getTitleEt();

        ImageView getHeaderIv();

        void runOnUI(Runnable runnable);

        void showParamsImage(String localPath, String url);

        void createSuccess(LiveCreateModel model);
    }

    interface Presenter extends BasePresenter {

        void getImageToken(File file);

        void createRoom(String s, String room, String s1);
    }
}
