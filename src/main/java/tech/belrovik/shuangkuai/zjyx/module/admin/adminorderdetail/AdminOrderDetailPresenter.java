/*
 * Actions the admin order detail fragment and its callbacks ask of the presenter: loading, status
 * changes, saves after each edit screen, supplier contact, product opening and invoice prefill
 * values.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import tech.belrovik.shuangkuai.zjyx.api.order.FlowStatus;
import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface AdminOrderDetailPresenter extends LifecycleCallback {

    /**
     * True adds the ID photo, ID details and bank entries to the modify menu.
     */
    boolean needsIdInfo();

    void updateFlowStatus(FlowStatus status);

    void close();

    void saveReceiptInfo(String name, String phone, String address);

    void saveInvoice(int type, String title);

    void saveBankInfo(String result);

    void saveIdPhotos(String frontPath, String reversePath, String handPath);

    void saveIdCardInfo(String name, String id_card);

    void contactSupplier();

    void openProduct(String productId);

    int getInvoiceType();

    String getInvoiceTitle();

}
