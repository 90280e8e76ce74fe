/*
 * Hosts the address form screen. It reads a detail-address JSON string and two mode flags from the
 * launching intent and picks the toolbar title and menu from those flags. It then attaches an
 * AddressFragment built from the same values and creates the presenter that binds itself to that
 * fragment. Callers launch it for a result through one of the static start methods, and the
 * fragment later sets that result.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class AddressActivity extends BaseActivity {

    /**
     * Set in initView, then read by MenuClickListener and by the permission forwarding below, so
     * both need initView to have run first.
     */
    AddressFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        // Missing boolean extras default to false, so the Fragment overload of start, which never
        // sets isJustInfo, gives the full mode unless isJustAddress is true.
        boolean isJustAddress = getIntent().getBooleanExtra("isJustAddress", false);
        boolean isJustInfo = getIntent().getBooleanExtra("isJustInfo", false);
        String detailAddress = getIntent().getStringExtra("DETAIL_ADDRESS");

        // In the two restricted modes the menu text is emptied and no click listener is set; only
        // the full mode shows the menu icon that opens customer selection.
        if (isJustAddress) {
            toolBar.setTitleRes(R.string.toolbar_address).setMenuTextDefault("").show();
        } else if (isJustInfo) {
            toolBar.setTitleRes(R.string.text_address).setMenuTextDefault("").show();
        } else {
            toolBar.setTitleRes(R.string.toolbar_address).setMenuText(getString(R.string.icon_menu), "fonts/iconfonts.ttf")
                    .setTitleClickListener(new MenuClickListener(this))
                    .show();
        }

        // An AddressFragment already attached under this id is reused, so its original arguments
        // are kept; a new instance is built only when none is found.
        fragment = (AddressFragment) findFragment(R.id.fragment_address);
        if (fragment == null) {
            fragment = AddressFragment.newInstance(isJustAddress, isJustInfo, detailAddress);
        }
        replaceFragment(R.id.fragment_address, fragment);
        // The presenter's constructor passes itself to the fragment through onResult, which is how
        // the fragment gets it; nothing here keeps the reference.
        new AddressPresenterImpl(fragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment asks for location permission through the host activity, so the result
        // arrives here and has to be passed on for the fragment to start locating.
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The result of this overload is delivered to the given fragment's onActivityResult, not to
     * its activity.
     */
    public static void start(Fragment fragment, int requestCode, String detailAddress, boolean isJustAddress) {
        Intent intent = new Intent(fragment.getActivity(), AddressActivity.class);
        intent.putExtra("DETAIL_ADDRESS", detailAddress);
        intent.putExtra("isJustAddress", isJustAddress);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode, String detailAddress, boolean isJustAddress, boolean isJustInfo) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("DETAIL_ADDRESS", detailAddress);
        intent.putExtra("isJustAddress", isJustAddress);
        intent.putExtra("isJustInfo", isJustInfo);
        activity.startActivityForResult(intent, requestCode);
    }
}
