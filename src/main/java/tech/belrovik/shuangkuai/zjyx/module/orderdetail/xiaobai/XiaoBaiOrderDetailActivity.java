/*
 * Xiaobai order detail screen acting as a passive DetailView: it exposes widgets by id and simple
 * actions, while the presenter loads and binds the data. initView hides the content, sets up the
 * horizontal photo list, creates the presenter, which hands itself back through onResult, and
 * starts it. The subscribers toggle loading and content visibility through showLoadingDialog and
 * showContentView. showContact dials the source company's first staff phone, asking for call
 * permission first when it is missing.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.xiaobai;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderPhotoModel;
import tech.belrovik.shuangkuai.zjyx.model.ContactModel;
import tech.belrovik.shuangkuai.zjyx.module.admin.adminorderdetail.PhotoAdapter;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class XiaoBaiOrderDetailActivity extends BaseActivity implements DetailView {

    /**
     * Saved by showContact so the permission callback can dial the same number once the user
     * grants access.
     */
    private String phoneNumber;
    /**
     * Created lazily on the first show and reused, and showContentView dismisses it.
     */
    private MaterialDialog loadingDialog;
    /**
     * Assigned only in onResult, so it stays null if the presenter never reports back.
     */
    private DetailPresenter presenter;
    /**
     * Package-private so PhotoClickListener can read the current photos.
     */
    PhotoAdapter photoAdapter;

    @Override
    public TextView getAddressView() {
        return getView(2131297812);
    }

    @Override
    public ImageView getStatusIcon() {
        return getView(2131297780);
    }

    @Override
    public TextView getTotalView() {
        return getView(2131297614);
    }

    @Override
    public TextView getStatusView() {
        return getView(2131297781);
    }

    @Override
    public TextView getSendTimeView() {
        return getView(2131297610);
    }

    @Override
    public TextView getRemarkView() {
        return getView(2131296665);
    }

    @Override
    public TextView getCreateTimeView() {
        return getView(2131297599);
    }

    @Override
    public TextView getStaffPhoneView() {
        return getView(2131297800);
    }

    @Override
    public TextView getStaffNameView() {
        return getView(2131297799);
    }

    @Override
    public LinearLayout getButtonBar() {
        return getView(2131296495);
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(2131689952)
                .show();
        // Stays hidden until showContentView runs at the end of a request.
        contentLayout.setVisibility(View.INVISIBLE);
        // The adapter exists before the presenter is created, so setPhotos has a target once
        // loading starts.
        photoAdapter = new PhotoAdapter();
        getPhotoRecycler().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getPhotoRecycler().setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new PhotoClickListener(this));
        // The instance is not kept here: the field is filled through onResult, and onStart runs
        // only if that happened.
        new OrderDetailPresenterImpl(this);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public RecyclerView getPhotoRecycler() {
        return getView(2131297569);
    }

    @Override
    public TextView getPriceView() {
        return getView(2131297845);
    }

    @Override
    public TextView getCompanyView() {
        return getView(2131296648);
    }

    @Override
    public TextView getCountView() {
        return getView(2131297613);
    }

    @Override
    public TextView getDeliveryView() {
        return getView(2131297553);
    }

    @Override
    public String getOrderSn() {
        // Read from the intent on each call, and start writes it under the same sn key.
        return getIntent().getStringExtra("sn");
    }

    @Override
    public TextView getCodeView() {
        return getView(2131296660);
    }

    @Override
    public void showLoadingDialog() {
        // Reused across requests, so repeated loads do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public TextView getReceiverView() {
        return getView(2131297798);
    }

    @Override
    public TextView getCompanyNameView() {
        return getView(2131297797);
    }

    @Override
    protected int getLayoutId() {
        return 2131493019;
    }

    public static void start(Context context, String orderSn) {
        Intent intent = new Intent(context, XiaoBaiOrderDetailActivity.class);
        intent.putExtra("sn", orderSn);
        context.startActivity(intent);
    }

    @Override
    public void onResult(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContact(ContactModel contact) {
        // Only the first staff entry is used, and only when it has a non-empty phone. Otherwise a
        // toast says that no number is available.
        List<ContactModel.StaffsBean> staffs = contact.getStaffs();
        if (staffs != null && staffs.size() != 0 && !TextUtils.isEmpty(staffs.get(0)
                .getPhone())) {
            phoneNumber = staffs.get(0)
                    .getPhone();
            // Request code 1 must match the check in onRequestPermissionsResult, which dials
            // phoneNumber once permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                UIHelper.callPhone(this, Uri.parse("tel:" + phoneNumber));
            }
        } else {
            UIHelper.showToast("该提供商未提供联系电话");
        }
    }

    @Override
    public TextView getPayTypeView() {
        return getView(2131297612);
    }

    @Override
    public void setPhotos(List<AdminOrderPhotoModel> photos) {
        // Replaces the adapter's data with the presenter's photo list, and taps on it then go to
        // PhotoClickListener.
        photoAdapter.setData(photos);
    }

    @Override
    public void showContentView() {
        // Reveals the content before dismissing the dialog, so it also ends every loading phase.
        contentLayout.setVisibility(View.VISIBLE);
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public TextView getOrderTypeView() {
        return getView(2131297607);
    }

    @Override
    public TextView getPayView() {
        return getView(2131297608);
    }

    @Override
    public FrameLayout getButton() {
        return getView(2131297846);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, counts as denied and
            // shows a toast pointing to settings.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UIHelper.callPhone(this, Uri.parse("tel:" + phoneNumber));
            } else {
                UIHelper.showToast("请前往设置中心授权！");
            }
        }
    }

    @Override
    public TextView getStatusMessageView() {
        return getView(2131297782);
    }

    @Override
    public TextView getPayStatusView() {
        return getView(2131297783);
    }

}
