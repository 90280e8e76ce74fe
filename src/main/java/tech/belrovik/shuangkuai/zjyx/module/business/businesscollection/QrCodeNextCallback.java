/*
 * Runs after the health-code check passes and shows a QR code for the business-collection page
 * URL. The fragment's activity is the context and the screen name is the title.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;

final class QrCodeNextCallback implements HealthCodeUtils.Next {
    final BusinessCollectionFragment fragment;

    QrCodeNextCallback(BusinessCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        CommonsUtils.createQrCode(fragment.activity, true, "商机信息", HtmlUrlUtils.getURL_Business_Collection_MP(), "MP", false, 2);
    }
}
