/*
 * Shows one personal-card template on fragment_personal_card_6 and shares a picture of it.
 * showCardDetail writes a title that wraps the chosen name in a fixed prefix and suffix, resizes
 * the portrait view to 706:806 and loads the portrait, with name and portrait falling back to the
 * logged-in user. showCardQrCode sends the card URL to ShortLinkUtils with a QrCodeListener6
 * holding this fragment and that URL. shareCardImage captures rl_view as drawn. Activity results
 * go to PhotoUtils with aspect arguments 706 and 806 and an AspectCropCallback6, matching the
 * portrait's shape.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class PersonalCardFragment6 extends BaseFragment implements PersonalCardView2 {

    public static PersonalCardFragment6 newInstance() {
        return new PersonalCardFragment6();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_card_6;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Captures rl_view and writes it as a quality-100 JPEG to the fixed file in PHOTO_DIR, then
     * shares it with url. If opening or writing throws, the error is logged and the share call is
     * never reached.
     */
    @Override
    public void shareCardImage(final String url) {
        View llContainer = findView(R.id.rl_view);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File f = new File(FilesPath.PHOTO_DIR, "一人一码.jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(llContainer, llContainer.getTop(), llContainer.getLeft());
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
            // Closes the stream on every path; a close failure is logged too.
            try {
                if (null != fos)
                    fos.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }
        }
    }

    /**
     * A null or empty URL is ignored, keeping the current portrait.
     */
    @Override
    public void showPortrait(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)){
            ImageLoader.loadNoFormat(activity, shareUrl, getPortraitView());
        }
    }

    @Override
    public void showCardQrCode(String url) {
        createShortLink(url);
    }

    private void createShortLink(final String url) {
        // The listener receives this fragment and the unshortened URL.
        ShortLinkUtils.genShortLink(activity, url, new QrCodeListener6(this, url));
    }

    @Override
    public void showPreviewImage(Object message) {
        // Any non-String message is loaded through loadNoFormat.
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
     * Package-private so classes in this package can reach the portrait view.
     */
    final ImageView getPortraitView() {
        return findView(R.id.iv_head);
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean resultBean) {
        // With salesName empty and user name "A", the title is the prefix, then "A", then the
        // suffix.
        getNameView().setText("我是" + (TextUtils.isEmpty(resultBean.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : resultBean.getSalesName()) + "，智慧家庭代言人");

        // keep the portrait at the 706:806 aspect ratio used for cropping
        ViewGroup.LayoutParams params = getPortraitView().getLayoutParams();
        // Needs width to be a concrete pixel size in the layout. Integer maths truncates: width
        // 706 gives 806, width 300 gives 241800 / 706 = 342.
        params.height = params.width * 806 / 706;
        // Without a new layout pass the changed height would not take effect.
        getPortraitView().requestLayout();

        if (TextUtils.isEmpty(resultBean.getPortrait())) {
            ImageLoader.loadNoFormat(activity, SKApplication.getUserModel().getUser().getPortrait(), getPortraitView());
        } else {
            ImageLoader.loadNoFormat(activity, resultBean.getPortrait(), getPortraitView());
        }
    }

    private TextView getNameView() {
        return findView(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        // No id is handled; every click reaches default and does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 706 and 806 are the same values used for the portrait height, so a picture cropped here
        // fits the view without distortion.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), 706, 806, new AspectCropCallback6(this));
    }

    private String getPhotoPath() {
        // Creates the directory on each call before returning the path PhotoUtils writes to.
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR + "personal_card_image6.jpg";
    }
}
