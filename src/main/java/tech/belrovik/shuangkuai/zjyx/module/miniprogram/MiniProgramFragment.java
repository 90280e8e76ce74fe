/*
 * Displays the code bitmap pushed by the presenter and a switch whose state persists under the
 * SHARE_TO_WX_MP preference key. The presenter starts loading in initViews and is stopped in
 * onPause. showQrcode draws into the image view found during initViews, so it relies on initViews
 * having run.
 */
package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/**
 * Shows the mini program code. The presenter is injected through onResult and must be present
 * before initViews runs.
 */
public class MiniProgramFragment extends BaseFragment implements MiniProgramView, CompoundButton.OnCheckedChangeListener {

    private ImageView qrcodeView;
    private MiniProgramPresenter presenter;

    public MiniProgramFragment() {
    }

    public static MiniProgramFragment newInstance() {
        MiniProgramFragment fragment = new MiniProgramFragment();
        return fragment;
    }

    @Override
    protected void initViews() {
        qrcodeView = findView(R.id.qrcode);
        CompoundButton shareSwitch = findView(R.id.switch_share_mp);
        // The stored flag defaults to false when it was never saved. The listener is attached
        // after setChecked, so restoring the value does not write it back.
        shareSwitch.setChecked((Boolean) SPUtils.get("SHARE_TO_WX_MP", false));
        shareSwitch.setOnCheckedChangeListener(this);
        presenter.onStart();
    }

    @Override
    public void onResult(MiniProgramPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_miniprogram;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null-checked because a presenter may not have been bound yet.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is written straight to preferences; within this screen it is read back only
        // in initViews.
        SPUtils.save("SHARE_TO_WX_MP", isChecked);
    }

    @Override
    public void showQrcode(Bitmap bitmap) {
        qrcodeView.setImageBitmap(bitmap);
    }
}
