package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

/**
 * Implemented by PartnerUploadFragment, which receives its PartnerUploadView through onResult.
 */
public interface PartnerUploadPresenter extends ResultCallback<PartnerUploadView> {

    void removeSelectedPhoto();

    void showPhotos(List<String> photos);

    void hideLoading();

    void showLoading();

    String getPartnerId();
}
