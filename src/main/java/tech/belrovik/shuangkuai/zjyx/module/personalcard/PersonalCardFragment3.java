/*
 * Fills the card's title and portrait from the detail model, using the logged-in user's values
 * when the card lacks them. Entry points are the PersonalCardView2 methods: showCardQrCode hands
 * the URL to ShortLinkUtils with a Fragment3QrCallback, and showPreviewImage loads whatever it is
 * given into iv_qr_code. shareCardImage reads back the rendered rl_view container, so it captures
 * a full card only after those views are filled. Views are looked up by id on each call, never
 * held in fields, so the fragment keeps no state of its own.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

/**
 * One personal-card template on layout fragment_personal_card_3. It fills the card from the detail
 * model, turns the card URL into a short-link QR code and shares a snapshot of the whole card.
 */
public class PersonalCardFragment3 extends BaseFragment implements PersonalCardView2 {

    /**
     * Takes no arguments bundle; everything shown on the card arrives later through the
     * PersonalCardView2 methods.
     */
    public static PersonalCardFragment3 newInstance() {
        return new PersonalCardFragment3();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_card_3;
    }

    @Override
    protected void initViews() {
    }

    private TextView getNameView() {
        return findView(R.id.tv_title);
    }

    /**
     * Draws rl_view into a bitmap, writes it as a JPEG at quality 100 to a fixed file in
     * PHOTO_DIR, then shares that file as a local image with shareUrl attached. The stream is
     * opened without append, so each share overwrites the previous snapshot, and the other
     * templates use the same file name.
     */
    @Override
    public void shareCardImage(final String shareUrl) {
        View llContainer = findView(R.id.rl_view);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File f = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(llContainer, llContainer.getTop(), llContainer.getLeft());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Sharing comes after flush inside the try, so if opening or writing the file throws,
            // the error is only logged and nothing is shared.
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    "一人一码", null, shareUrl, null, FilesPath.PHOTO_DIR + "/一人一码.jpg", null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            // Runs after a failed write as well; a close failure is logged, not thrown.
            try {
                if (null != fos)
                    fos.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
    }


    /**
     * Left empty, so in this template the portrait comes only from showCardDetail.
     */
    @Override
    public void showPortrait(String url) {

    }

    /**
     * The card URL is not shown directly. It becomes a short link, and the callback keeps this
     * fragment and the original URL.
     */
    @Override
    public void showCardQrCode(String url) {
        createShortLink(url);
    }

    private void createShortLink(final String url) {
        ShortLinkUtils.genShortLink(activity, url, new Fragment3QrCallback(this, url));
    }

    @Override
    public void showPreviewImage(Object message) {
        if (message instanceof String)                       //避免二维码loading被缓存
            ImageLoader.loadNoCache(activity, message, getQrCodeView());
        else
            ImageLoader.loadNoFormat(activity, message, getQrCodeView());
    }

    private ImageView getQrCodeView() {
        return findView(R.id.iv_qr_code);
    }

    /**
     * Package-private, unlike the other getters here, so classes in this package can reach the
     * view.
     */
    final ImageView getCardImageView() {
        return findView(R.id.cl_ll);
    }


    private ImageView getPortraitView() {
        return findView(R.id.iv_head);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a card with salesName "" shows the logged-in
     * user's name; the portrait falls back the same way.
     */
    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean) {
        getNameView().setText(TextUtils.isEmpty(resultBean.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : resultBean.getSalesName());

        if (TextUtils.isEmpty(resultBean.getPortrait())) {
            ImageLoader.loadNoFormat(activity, SKApplication.getUserModel().getUser().getPortrait(), getPortraitView());
        } else {
            ImageLoader.loadNoFormat(activity, resultBean.getPortrait(), getPortraitView());
        }
    }


    @Override
    public void onClick(View v) {
        // No id is handled; every click reaches default and does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
