/*
 * Hosts the receipt form fragment, passes the four values from its launching intent into it, and
 * links one presenter to both the fragment and the toolbar's title clicks. It also receives the
 * answer to the location permission request the fragment makes through it, and either starts
 * location or shows a toast.
 */
package tech.belrovik.shuangkuai.zjyx.module.receiptinformation;

import android.content.pm.PackageManager;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ReceiptInformationActivity extends BaseActivity {
    private ReceiptInformationFragment fragment;

    @Override
    protected int getLayoutId() {
        return 2131492995;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(2131690020).setMenuText(getString(2131689766), "fonts/iconfonts.ttf").show();
        String name = getIntent().getStringExtra("KEY_RECEIPT_NAME");
        String phone = getIntent().getStringExtra("KEY_RECEIPT_PHONE");
        String province = getIntent().getStringExtra("KEY_RECEIPT_PROVINCE");
        String address = getIntent().getStringExtra("KEY_RECEIPT_ADDRESS");
        // After recreation the fragment may already be in the container, so it is reused rather
        // than rebuilt with fresh arguments.
        fragment = (ReceiptInformationFragment) findFragment(2131297827);
        if (fragment == null) {
            fragment = ReceiptInformationFragment.newInstance(name , phone , province , address);
        }
        replaceFragment(2131297827, fragment);
        // The constructor hands the presenter to the fragment through onResult; the toolbar menu
        // click reaches it as onMenuClick, which opens customer selection.
        ReceiptInformationPresenter presenter = new ReceiptInformationPresenterImpl(fragment);
        toolBar.setTitleClickListener(presenter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 is the one the fragment uses. On grant, location starts even if an address is
        // already filled in.
        if (requestCode == 2) {
            // an interrupted request delivers empty results and counts as a denial
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fragment.startLocation();
            } else {
                UIHelper.showToast("\u7531\u4e8e\u60a8\u53d6\u6d88\u6388\u6743\uff0c\u6211\u4eec\u5c06\u65e0\u6cd5\u8fdb\u884c\u5b9a\u4f4d");
            }
        } else {
            UIHelper.showToast("\u7531\u4e8e\u60a8\u53d6\u6d88\u6388\u6743\uff0c\u6211\u4eec\u5c06\u65e0\u6cd5\u8fdb\u884c\u5b9a\u4f4d");
        }
    }
}
