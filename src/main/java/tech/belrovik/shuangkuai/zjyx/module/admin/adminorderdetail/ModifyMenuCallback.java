/*
 * Handles a choice in the modify menu by opening the matching edit screen with
 * startActivityForResult on the host activity. Each screen is prefilled from the fragment's
 * current views, its presenter or its photo list. The request code picks the branch in the
 * fragment's onActivityResult once the activity forwards the result.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.module.invoice.InvoiceActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkBankActivity;
import tech.belrovik.shuangkuai.zjyx.module.networkregister.NetworkRegisterActivity;
import tech.belrovik.shuangkuai.zjyx.module.receiptinformation.ReceiptInformationActivity;

class ModifyMenuCallback implements MaterialDialog.ListCallback {
    final AdminOrderDetailFragment fragment;

    ModifyMenuCallback(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Positions follow the list built in the fragment's onClick; positions 2 to 4 exist only
        // when needsIdInfo is true.
        switch (position) {
            case 0: {
                // 修改收货人信息
                Intent intent = new Intent(fragment.activity, ReceiptInformationActivity.class);
                // Each shown text goes through removeLabelPrefix, so only the part after the first
                // full-width colon is prefilled. The screen is started from the activity, so its
                // result returns through the activity's forwarding.
                intent.putExtra("KEY_RECEIPT_NAME", fragment.removeLabelPrefix(fragment.getNameView().getText().toString()));
                intent.putExtra("KEY_RECEIPT_PHONE", fragment.removeLabelPrefix(fragment.getPhoneView().getText().toString()));
                intent.putExtra("KEY_RECEIPT_ADDRESS", fragment.removeLabelPrefix(fragment.getAddressView().getText().toString()));
                fragment.activity.startActivityForResult(intent, 11);
            }
            break;
            case 1: {
                // 修改发票信息
                Intent intent = new Intent(fragment.activity, InvoiceActivity.class);
                // The invoice screen starts from the presenter's current type and title.
                intent.putExtra("KEY_INVOICE_TYPE", fragment.presenter.getInvoiceType());
                intent.putExtra("KEY_INVOICE_TITLE", fragment.presenter.getInvoiceTitle());
                fragment.activity.startActivityForResult(intent, 12);
            }
            break;
            case 2: {
                // 修改全部身份证照片
                List<String> photos = new ArrayList<>();
                List<AdminOrderPhotoModel> allPhotos = fragment.photoAdapter.getData();
                // The first three photos, in list order, are sent only when at least three exist.
                // Otherwise the list stays empty and the screen gets the JSON text [].
                if (allPhotos != null && allPhotos.size() >= 3) {
                    photos.add(allPhotos.get(0).getUrl());
                    photos.add(allPhotos.get(1).getUrl());
                    photos.add(allPhotos.get(2).getUrl());
                }
                Intent intent = new Intent(fragment.activity, NetworkRegisterActivity.class);
                intent.putExtra("KEY_ISNEED_PHOTO", true);
                intent.putExtra("KEY_PATH", JSON.toJSONString(photos));
                // Shares code 1013 with the ID details edit; the fragment tells them apart by
                // whether photo paths come back.
                fragment.activity.startActivityForResult(intent, 1013);
            }
            break;
            case 3: {
                // 修改身份证资料
                Intent intent = new Intent(fragment.activity, NetworkRegisterActivity.class);
                intent.putExtra("KEY_ISNEED_IDINFO", true);
                // Reads orderDetail, so setOrderDetail must have been called before this entry is
                // chosen.
                intent.putExtra("KEY_REGISTER_NAME", fragment.orderDetail.getExtraInfo().getBuyerRealName());
                intent.putExtra("KEY_REGISTER_ID_CARD", fragment.orderDetail.getExtraInfo().getIdCard());
                fragment.activity.startActivityForResult(intent, 1013);
            }
            break;
            case 4: {
                // 修改银行卡资料
                List<String> photos = new ArrayList<>();
                List<AdminOrderPhotoModel> allPhotos = fragment.photoAdapter.getData();
                if (allPhotos != null && allPhotos.size() >= 1) {
                    for (AdminOrderPhotoModel photo : allPhotos) {
                        // Only photos whose id is 3 or 4 are sent, in list order. When none match,
                        // the screen gets an empty JSON array.
                        if (3 == photo.getId() || 4 == photo.getId()) {
                            photos.add(photo.getUrl());
                        }
                    }
                }
                Intent intent = new Intent(fragment.activity, NetworkBankActivity.class);
                intent.putExtra("KEY_PATH", JSON.toJSONString(photos));
                // Code 10 comes back with the bank data under token1.
                fragment.activity.startActivityForResult(intent, 10);
            }
            break;
            default:
        }
    }
}
