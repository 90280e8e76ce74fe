/*
 * Fills a business-card layout from card details, falling back to the logged-in user's name and
 * portrait when the detail leaves them empty. It then hides contact rows in two passes: first by
 * empty values, then by the detail's view settings. Card links are shortened through
 * ShortLinkUtils into Fragment2QrCallback. Photo results reaching this fragment are cropped into
 * its own file and passed to PortraitCropCallback, and shareCardImage snapshots the card area and
 * shares it with the link.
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
import java.util.List;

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
 * Business-card page showing name, portrait, position and contact rows. showCardQrCode shortens the
 * card URL; the portrait image itself comes through showPortrait, showPreviewImage or showCardDetail.
 */
public class PersonalCardFragment2 extends BaseFragment implements PersonalCardView2 {

    public static PersonalCardFragment2 newInstance() {
        return new PersonalCardFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_card_styletwo;
    }

    @Override
    protected void initViews() {

    }

    final ImageView getCardImageView() {
        return findView(R.id.card_image_view);
    }

    private TextView getNameView() {
        return findView(R.id.name_tv);
    }

    private TextView getWorkTimeView() {
        return findView(R.id.worktime_tv);
    }

    private TextView getPhoneView() {
        return findView(R.id.phone_tv);
    }

    final ImageView getPortraitView() {
        return findView(R.id.portrait_iv);
    }

    /**
     * Creates PHOTO_DIR and returns one fixed file, so each crop overwrites the previous one; it
     * is a different file from the activity's USER_DIR photo.
     */
    private String getPhotoPath() {
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        return FilesPath.PHOTO_DIR +"personal_card_image2.jpg";
    }

    private TextView getEmailView() {
        return findView(R.id.email_tv);
    }

    private TextView getPositionView() {
        return findView(R.id.position_tv);
    }

    @Override
    public void showCardQrCode(String portrait) {
        genShortLink(portrait);
    }

    /**
     * Hands the callback the original url together with the short-link result.
     */
    private void genShortLink(String url) {
        ShortLinkUtils.genShortLink(activity, url, new Fragment2QrCallback(this,url));
    }

    /**
     * Every result reaching this fragment goes to PhotoUtils with 1 and 1 and this page's own
     * photo path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), 1, 1, new PortraitCropCallback(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Same snapshot-and-share flow as PersonalCardFragment, writing to the same file name, so the
     * latest share from either page replaces the other's image. An IOException is logged and the
     * share is skipped, and the stream is closed in finally.
     */
    @Override
    public void shareCardImage(final String url) {
        View card = findView(R.id.card_area);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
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
     * Empty or null URLs are ignored, so the current portrait stays.
     */
    @Override
    public void showPortrait(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            ImageLoader.loadNoFormat(activity, shareUrl, getPortraitView());
        }
    }

    /**
     * Texts are set first, with their labels prefixed even for empty values; a null email, for
     * instance, becomes the label followed by "null". The first visibility pass then hides every
     * row whose value is empty. Name and portrait fall back to the logged-in user when the detail
     * leaves them empty.
     */
    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean data) {
        //显示名字
        getNameView().setText(TextUtils.isEmpty(data.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : data.getSalesName());
        //头像
        if (TextUtils.isEmpty(data.getPortrait())){
            ImageLoader.loadNoFormat(activity, SKApplication.getUserModel().getUser().getPortrait(), getPortraitView());
        }else {
            ImageLoader.loadNoFormat(activity, data.getPortrait(), getPortraitView());
        }
        //显示职位
        getPositionView().setText(data.getPosition());
        //显示电话
        getPhoneView().setText("电话：" + data.getSalesPhone());
        //显示邮箱
        getEmailView().setText("邮箱：" + data.getEmail());
        //显示工作时间
        getWorkTimeView().setText("工作时间：" + data.getWorkTime());

        //处理未添加的字段的显示隐藏
        findView(R.id.worktimelayout).setVisibility(TextUtils.isEmpty(data.getWorkTime()) ? View.GONE : View.VISIBLE);
        // Position uses INVISIBLE rather than GONE, so its space stays in the layout while the
        // other rows collapse.
        getPositionView().setVisibility(!TextUtils.isEmpty(data.getPosition()) ? View.VISIBLE : View.INVISIBLE);
        findView(R.id.emaillayout).setVisibility(TextUtils.isEmpty(data.getEmail()) ? View.GONE : View.VISIBLE);
        findView(R.id.phonelayout).setVisibility(TextUtils.isEmpty(data.getSalesPhone()) ? View.GONE : View.VISIBLE);

        // The second pass can only hide rows, because display true still requires a non-empty
        // value. Example: email "a@b" with display false becomes GONE, while an empty position
        // with display true stays INVISIBLE. Keys other than the four listed are ignored, and the
        // last setting for a key wins.
        List<SalesBizCardDetailModel.ResultBean.ViewSettingsBean> viewSettings = data.getViewSettings();
        if (viewSettings != null && viewSettings.size() > 0) {
            for (SalesBizCardDetailModel.ResultBean.ViewSettingsBean setting : viewSettings) {
                boolean display = setting.isDisplay();
                String itemKey = setting.getItemKey();
                switch (itemKey) {
                    case "position":
                        getPositionView().setVisibility(display && !TextUtils.isEmpty(data.getPosition()) ? View.VISIBLE : View.INVISIBLE);
                        break;
                    case "email":
                        findView(R.id.emaillayout).setVisibility(display && !TextUtils.isEmpty(data.getEmail()) ? View.VISIBLE : View.GONE);
                        break;
                    case "salesPhone":
                        findView(R.id.phonelayout).setVisibility(display && !TextUtils.isEmpty(data.getSalesPhone()) ? View.VISIBLE : View.GONE);
                        break;
                    case "workTime":
                        findView(R.id.worktimelayout).setVisibility(display && !TextUtils.isEmpty(data.getWorkTime()) ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Here previews replace the portrait image rather than a QR code; String sources go through
     * loadNoCache, all others through loadNoFormat.
     */
    @Override
    public void showPreviewImage(Object data) {
        if (data instanceof String) {
            ImageLoader.loadNoCache(activity, data, getPortraitView());
        } else {
            ImageLoader.loadNoFormat(activity, data, getPortraitView());
        }
    }
}
