/*
 * Shows one page for each entry of a list passed in the launching intent, each page a QR-code card
 * for the same counter name, and lets the user save or share the card that is in view. initView
 * sets up the toolbar with a share icon and reads the intent into counterName and otherInfoList
 * before building CounterQrcodeAdapter, because the adapter copies those values when it is built.
 * The save button, a granted storage permission and the menu click all act on the adapter's
 * current fragment. onPageSelected keeps that position in step with the pager.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class CounterQrcodeActivity extends BaseActivity implements CommonToolBar.TitleClickListener, ViewPager.OnPageChangeListener {
    private CounterQrcodeAdapter adapter;
    private String counterName;
    /**
     * Starts empty and is filled only from the intent; each map supplies the Name, Logo and Url of
     * one page, so its size is the page count.
     */
    private ArrayList<Map<String, String>> otherInfoList = new ArrayList<>();

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.title_counter_qrcode).setMenuIcon(R.drawable.icon_share)
                .setTitleClickListener(this).show();
        readIntent();
        setupViewPager();
    }

    private void readIntent() {
        Intent intent = getIntent();
        counterName = intent.getStringExtra("COUNTER_NAME");
        // A missing extra yields null, which leaves the list empty and the pager with no pages.
        ArrayList<Map<String, String>> other = (ArrayList<Map<String, String>>) intent.getSerializableExtra(
                "COUNTER_OTHER_INFO_LIST"
        );
        if (other != null && !other.isEmpty()) {
            otherInfoList.addAll(other);
        }
    }

    private void setupViewPager() {
        ViewPager viewPager = getView(R.id.viewpagerColleague);
        adapter = new CounterQrcodeAdapter(getSupportFragmentManager(), counterName, otherInfoList);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the selected one attached, so with up to eleven
        // pages none is torn down while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        setClickListenerByIds(this, new int[]{R.id.btnMallQrcodeSave});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counter_colleague;
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.btnMallQrcodeSave:
                // saveQrcode may only request the storage permission and return; the save itself
                // then happens in onRequestPermissionsResult.
                adapter.getCurrentFragment().saveQrcode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the storage permission that a save asked for.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.getCurrentFragment().saveQrcode();
        }
    }

    @Override
    public void onMenuClick(View view) {
        adapter.getCurrentFragment().shareQrcode();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition starts at 0, so before any swipe the first page is the one saved or
        // shared.
        adapter.setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
