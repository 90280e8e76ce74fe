/*
 * Shows one personal-card template on fragment_personal_card_4 and shares a picture of it.
 * showCardDetail fills title and portrait from the detail model, falling back to the logged-in
 * user. showPortrait can replace the portrait afterwards. showCardQrCode passes the card URL to
 * ShortLinkUtils with a Fragment4QrCallback built from this fragment and that URL. shareCardImage
 * snapshots the rendered rl_view container, so it reflects whatever those calls drew. Every
 * activity result is also handed to PhotoUtils with aspect arguments 1 and 1 and a
 * PersonalCardCropCallback4.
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

public class PersonalCardFragment4 extends BaseFragment implements PersonalCardView2 {

    public static PersonalCardFragment4 newInstance() {
        return new PersonalCardFragment4();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_card_4;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Snapshots rl_view, saves it as a quality-100 JPEG under a fixed name in PHOTO_DIR and shares
     * the file with url; an IOException before sharing is logged and the share is skipped.
     */
    @Override
    public void shareCardImage(final String url) {
        View clLl = findView(R.id.rl_view);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File f = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(clLl, clLl.getTop(), clLl.getLeft());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    "一人一码", null, url, null, FilesPath.PHOTO_DIR + "/一人一码.jpg", null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            // Closes the stream whether or not writing succeeded; close errors are only logged.
            try {
                if (null != fos)
                    fos.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
    }

    /**
     * A null or empty URL is ignored, leaving whatever portrait is already loaded.
     */
    @Override
    public void showPortrait(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            ImageLoader.loadNoFormat(activity, shareUrl, getPortraitView());
        }
    }

    @Override
    public void showCardQrCode(String url) {
        createShortLink(url);
    }

    /**
     * The callback gets this fragment and the unshortened URL.
     */
    private void createShortLink(final String url) {
        ShortLinkUtils.genShortLink(activity, url, new Fragment4QrCallback(this, url));
    }

    @Override
    public void showPreviewImage(Object message) {
        // Any non-String message goes through loadNoFormat instead.
        if (message instanceof String)                       //避免二维码loading被缓存
            ImageLoader.loadNoCache(activity, message, getQrCodeView());
        else
            ImageLoader.loadNoFormat(activity, message, getQrCodeView());
    }

    private ImageView getQrCodeView() {
        return findView(R.id.iv_qr_code);
    }

    final ImageView getCardImageView() {
        return findView(R.id.cl_ll);
    }


    /**
     * Package-private so classes in this package, such as the callbacks that receive this
     * fragment, can reach the view.
     */
    final ImageView getPortraitView() {
        return findView(R.id.iv_head);
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean) {
        // A null or empty salesName falls back to the logged-in user's name; the portrait below
        // follows the same rule.
        getNameView().setText(TextUtils.isEmpty(resultBean.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : resultBean.getSalesName());

        if (TextUtils.isEmpty(resultBean.getPortrait())) {
            ImageLoader.loadNoFormat(activity, SKApplication.getUserModel().getUser().getPortrait(), getPortraitView());
        } else {
            System.out.println("++=" + resultBean.getPortrait());
            ImageLoader.loadNoFormat(activity, resultBean.getPortrait(), getPortraitView());
        }
    }

    private TextView getNameView() {
        return findView(R.id.tv_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The values 1 and 1 are the aspect arguments, giving a square picture.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), 1, 1, new PersonalCardCropCallback4(this));
    }

    private String getPhotoPath() {
        // Recreates the directory on each call, so the path is usable even if PHOTO_DIR was
        // removed since the last call.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "personal_card_image4.jpg";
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
