/*
 * A card template page that shows the sales name, a portrait, a preview image and a QR code. The
 * hosting activity drives it through PersonalCardView2. showCardDetail fills the name and
 * portrait, falling back to the logged-in user's values. showPreviewImage sets the avatar view.
 * showCardQrCode passes the card URL to ShortLinkUtils with a QrCodeListener7. shareCardImage
 * renders the image layout to a JPEG and hands its path to the share utility. Photo results
 * arriving in onActivityResult go to PhotoUtils with a fixed output path, and the cropped file is
 * reported to PersonalCardCropCallback7.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.content.Intent;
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
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

/**
 * @description 模板 4
 */
public class PersonalCardFragment7 extends BaseFragment implements PersonalCardView2 {

    public static PersonalCardFragment7 newInstance() {
        return new PersonalCardFragment7();
    }

    private TextView getNameView() {
        return findView(R.id.tv_name);
    }

    private ImageView getAvatarView() {
        return findView(R.id.iv_avatar);
    }

    /**
     * The listener also gets the original link, not just the short-link result.
     */
    private void genShortLink(String link) {
        ShortLinkUtils.genShortLink(activity, link, new QrCodeListener7(this, link));
    }

    /**
     * These two accessors are not private, so other classes in this package can reach the QR and
     * portrait views.
     */
    final ImageView getQrView() {
        return findView(R.id.iv_qr_code);
    }

    final ImageView getPortraitView() {
        return findView(R.id.iv_portrait);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_card7;
    }

    @Override
    public void showCardQrCode(String url) {
        genShortLink(url);
    }

    @Override
    public void showPortrait(String url) {
        // A null or empty path is ignored and the current portrait stays.
        if (!TextUtils.isEmpty(url)) ImageLoader.loadNoFormat(activity, url, getPortraitView());
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean cardDetail) {
        // An empty sales name or portrait on the card falls back to the logged-in user's name or
        // portrait. cardDetail itself must not be null.
        String name = TextUtils.isEmpty(cardDetail.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : cardDetail.getSalesName();
        getNameView().setText(name);
        if (TextUtils.isEmpty(cardDetail.getPortrait())) {
            ImageLoader.loadNoFormat(activity, SKApplication.getUserModel().getUser().getPortrait(), getPortraitView());
        } else {
            ImageLoader.loadNoFormat(activity, cardDetail.getPortrait(), getPortraitView());
        }

    }

    @Override
    public void shareCardImage(String bgImage) {
        View imageLayout = findView(R.id.rl_image_layout);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // The file name is fixed, so each share overwrites the previous image.
        File file = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(imageLayout, imageLayout.getTop(), imageLayout.getLeft());
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. Sharing starts only after the bytes are
            // flushed, so the share utility finds the whole file at its path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), "一人一码", null, bgImage, null, FilesPath.PHOTO_DIR + "/一人一码.jpg", null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }

            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
    }

    @Override
    public void showPreviewImage(Object message) {
        // String sources go through loadNoCache. Every other type, including null, goes through
        // loadNoFormat.
        if (message instanceof String) {
            ImageLoader.loadNoCache(activity, message, getAvatarView());
        } else {
            ImageLoader.loadNoFormat(activity, message, getAvatarView());
        }
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so every click falls to the empty default.
        switch (v.getId()) {
            default:
                break;
        }
    }

    private String getPhotoPath() {
        // The directory is created first so the crop output can be written. The file name is
        // fixed, so each crop replaces the last one.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "personal_card_image7.jpg";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PhotoUtils whatever its request code, along with the fixed
        // output path and the values 640 and 614.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), 640, 614, new PersonalCardCropCallback7(this));
    }
}
