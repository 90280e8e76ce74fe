/*
 * View callbacks for card editing; the presenter is delivered through the inherited result
 * callback, and onImageUploaded gets both the selected path and the uploaded URL.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;

public interface PersonalCardEditView extends ResultCallback<PersonalCardEditPresenter>{

    void onSaveSuccess();

    void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean);

    void dismissLoading();

    void showLoading();

    void onImageUploaded(String imagePath,String imageUrl);

}
