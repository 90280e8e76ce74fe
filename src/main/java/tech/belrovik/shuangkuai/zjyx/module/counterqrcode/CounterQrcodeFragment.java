/*
 * Shows one QR-code card. initData reads Title, Name, Logo and Url from the arguments, fills the
 * text views and loads the logo image. It then fetches the logo bitmap through
 * CounterQrcodeTarget, which pads it and gets a short link before calling showQrcode to draw the
 * code. Creating CounterQrcodePresenterImpl in initData hands the presenter back through onResult,
 * so saveQrcode and shareQrcode rely on initData having run. The presenter in turn asks this
 * fragment, as CounterQrcodeView, for the capture area and the file name when it writes the card
 * image.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CounterQrcodeFragment extends BaseViewPagerFragment implements CounterQrcodeView {
    private CounterQrcodePresenter presenter;

    @Override
    protected void initData() {
        // The constructor calls onResult on this view, which stores the presenter, so the new
        // object need not be kept here.
        new CounterQrcodePresenterImpl(this);
        setTitleText(getTitle());
        setNameText(getName());
        loadLogo(getLogo());
        // The logo bitmap becomes the centre of the QR code; the url is encoded directly only if
        // shortening it fails.
        loadQrcodeImage(getLogo(), getUrl());
        makeTitlesBold();
    }

    private void makeTitlesBold() {
        TextView tvMallQrcodeTitle = findView(R.id.tvMallQrcodeTitle);
        TextView tvMallQrcodeName = findView(R.id.tvMallQrcodeName);
        TextView tvMallQrcodeMessage2 = findView(R.id.tvMallQrcodeMessage2);
        tvMallQrcodeTitle.getPaint().setFakeBoldText(true);
        tvMallQrcodeName.getPaint().setFakeBoldText(true);
        tvMallQrcodeMessage2.getPaint().setFakeBoldText(true);
    }

    @Override
    public View getCaptureView() {
        // Whatever the layout places inside captureArea is what ends up in the saved image.
        return findView(R.id.captureArea);
    }

    public void saveQrcode() {
        presenter.saveImage();
    }

    /**
     * getImagePath writes the capture to disk before returning its path, so sharing also saves the
     * image once storage may be written.
     */
    public void shareQrcode() {
        ShareUtil.Companion.getInstance().shareMain(
                activity, ShareUtil.Companion.getTYPE_QRCODE(), "兼职销售员柜台二维码", getName(),
                getUrl(), getLogo(),
                presenter.getImagePath(), null
        );
    }

    @Override
    public String getFileName() {
        // A title "A" and a name "B" give "A_B.jpg"; pages with the same title and name share one
        // file, and each save replaces it.
        return getTitle() + "_" + getName() + ".jpg";
    }

    private void loadLogo(String logo) {
        ImageView mallQrcodeLogo = findView(R.id.mallQrcodeLogo);
        ImageLoader.load(activity, logo, mallQrcodeLogo);
    }

    private void loadQrcodeImage(String logo, String url) {
        ImageLoader.getBitmap(activity, logo, new CounterQrcodeTarget(this, url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_qrcode_record;
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The arguments must carry the Title, Name, Logo and Url string keys; the getters below return
     * null for any key that is missing.
     */
    public static CounterQrcodeFragment newInstance(Bundle arguments) {
        CounterQrcodeFragment fragment = new CounterQrcodeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private String getTitle() {
        return getArguments().getString("Title");
    }

    private String getName() {
        return getArguments().getString("Name");
    }

    private String getLogo() {
        return getArguments().getString("Logo");
    }

    private String getUrl() {
        return getArguments().getString("Url");
    }

    private void setTitleText(String title) {
        UIHelper.setText(rootView, R.id.tvMallQrcodeTitle, title);
    }

    private void setNameText(String name) {
        UIHelper.setText(rootView, R.id.tvMallQrcodeName, name);
    }

    @Override
    public void onResult(CounterQrcodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called from CounterQrcodeShortLinkListener with the padded logo and either the short link or
     * the original url.
     */
    void showQrcode(Bitmap mbitmap, String url) {
        try {
            ImageView mallQrcode = findView(R.id.mallQrcode);
            // The size is given in dp and converted to pixels, so the code covers the same
            // physical size on any screen density.
            int side = UIHelper.getPixel(R.dimen.dp_275);
            Bitmap qrbit = QrCodeEncoder.createQrcodeWithLogo(mbitmap, url, side, true);
            mallQrcode.setImageBitmap(qrbit);
        } catch (Exception e) {
            // If encoding fails, the image view keeps its previous content and the error is only
            // logged.
            LogUtils.e("Exception:%s", e);
        }
    }
}
