/*
 * Opens the partner photo upload screen with a partner id and the current photos as JSON, puts a
 * PartnerUploadFragment built from them in its container, and attaches a PartnerUploadPresenter2
 * to it. Activity and permission results are passed on to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class PartnerUploadActivity extends BaseActivity {

    private PartnerUploadFragment fragment;

    public static void start(Context context, String parnerId, String photosJson) {
        Intent intent = new Intent(context, PartnerUploadActivity.class);
        intent.putExtra("id", parnerId);
        intent.putExtra("json", photosJson);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        toolBar.setTitle("图片上传").show();

        String parnerId = getIntent().getStringExtra("id");
        String photosJson = getIntent().getStringExtra("json");

        // A fragment already in the container is reused with its own arguments, so the extras read
        // above only reach a newly created one.
        fragment = (PartnerUploadFragment) findFragment(R.id.partner_upload_container);
        if (fragment == null)
            fragment = PartnerUploadFragment.newInstance(parnerId, photosJson);
        replaceFragment(R.id.partner_upload_container, fragment);
        new PartnerUploadPresenter2(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album requests are issued with this activity, so their results land here and
        // are forwarded to the fragment.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_upload;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission requests are made through ActivityCompat on this activity, so the fragment
        // sees the results only through this call.
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
