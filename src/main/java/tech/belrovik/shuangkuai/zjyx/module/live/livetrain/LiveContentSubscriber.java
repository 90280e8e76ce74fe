/*
 * Receives either a room content page or a material list through one subscriber type and routes it
 * to the view. Content items are split by sender: items from the view's sales id or from "system"
 * go to the chat list, except images, and every other item goes to the barrage list. A material
 * list goes straight to the view, and any other result does nothing. An error only hides the
 * loading indicator.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.LiveContentModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

class LiveContentSubscriber extends RxSubscriber<Object> {
    final LiveRecordPresenter presenter;

    LiveContentSubscriber(LiveRecordPresenter presenter, boolean isShowLoading, boolean isSpecial) {
        super(isShowLoading, isSpecial);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(Object result) {
        List<LiveResultModel> chatList;
        if (result instanceof LiveContentModel) {
            List<LiveResultModel> items = ((LiveContentModel) result).getResult();
            chatList = new ArrayList<>();
            List<LiveResultModel> barrageList = new ArrayList<>();

            // Messages from the lecturer or the system go to the chat, the rest become barrages
            for (int i = items.size() - 1; i >= 0; --i) {
                LiveResultModel item = items.get(i);
                // Any sender other than the lecturer's sales id and "system" counts as a barrage,
                // whatever the message type.
                if (!item.getUserId().equals(this.presenter.view.getSalesId()) && !"system".equals(item.getUserId())) {
                    barrageList.add(item);
                } else if (!"image".equals(item.getType())) {
                    chatList.add(item);
                }
            }

            this.presenter.view.showChatList(chatList);
            this.presenter.view.showBarrages(barrageList);
        } else if (result instanceof LiveMaterialModel) {
            LiveMaterialModel materialModel = (LiveMaterialModel) result;
            this.presenter.view.showMaterials(materialModel.getResult());
        } else {
            boolean isProfile = result instanceof ProfileModel;
        }

    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }
}
