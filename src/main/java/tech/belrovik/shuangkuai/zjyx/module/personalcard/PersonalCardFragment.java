/*
 * Card page that uses only the card link. showCardQrCode sends the link through ShortLinkUtils,
 * showPreviewImage replaces the QR image view, and shareCardImage snapshots the card area to a
 * JPEG and shares it with the link. Calls carrying card details or a portrait leave this page
 * unchanged.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tech.belrovik.shuangkuai.zjyx.R;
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
 * Code-style card page. showCardQrCode treats its argument as a URL and shortens it, and
 * FragmentQrCallback receives both the result and the original url.
 */
public class PersonalCardFragment extends BaseFragment implements PersonalCardView2 {

    public static PersonalCardFragment newInstance() {
        return new PersonalCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_qrcode;
    }

    @Override
    protected void initViews() {
    }

    final ImageView getCardImageView() {
        return findView(R.id.card_image_view);
    }

    private ImageView getQrCodeView() {
        return findView(R.id.qrcode_iv);
    }

    @Override
    public void showCardQrCode(String portrait) {
        genShortLink(portrait);
    }

    private void genShortLink(String url) {
        ShortLinkUtils.genShortLink(activity, url, new FragmentQrCallback(this,url));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showPortrait(String shareUrl) {

    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean data) {

    }


    /**
     * Renders card_area to a bitmap and writes it at JPEG quality 100 to one fixed file in
     * PHOTO_DIR, flushing before the share so the file is complete. The share call sits inside the
     * try, so an IOException while writing is logged and the share is skipped; the stream is
     * closed in finally either way.
     */
    @Override
    public void shareCardImage(final String url) {
        View card = findView(R.id.card_area);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // Fixed name, so each share overwrites the previous image, including one written by
        // PersonalCardFragment2.
        File f = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(card, card.getTop(), card.getLeft());
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();

            ShareUtil shareUtil = ShareUtil.Companion.getInstance();
            shareUtil.shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    "一人一码", null, url, null, FilesPath.PHOTO_DIR+"/一人一码.jpg", null);

        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    /**
     * String sources load through loadNoCache and all others through loadNoFormat, both into the
     * QR image view.
     */
    @Override
    public void showPreviewImage(Object data) {
        if (data instanceof String) {
            ImageLoader.loadNoCache(activity, data, getQrCodeView());
        } else {
            ImageLoader.loadNoFormat(activity, data, getQrCodeView());
        }
    }
}
