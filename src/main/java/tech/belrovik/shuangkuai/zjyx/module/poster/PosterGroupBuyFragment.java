/*
 * Shows a group-buy poster with a fixed layout, all of whose content comes from newInstance's
 * bundle. initViews loads the first picture and sets the title. It shows the user strip only when
 * the icon URL, username and user count are all present, then fills in the group size and the
 * formatted price and encodes the QR code URL into a bitmap on the device. showSaveDialog's
 * positive button goes through SavePosterGroupBuyClickListener, and savePoster draws the poster
 * area into a JPEG and passes it to the share utility. This fragment's own onClick does nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PosterGroupBuyFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.item_poster_group_buy;
    }

    @Override
    protected void initViews() {
        // 设置海报图
        if (getPictures() != null && getPictures().size() > 0) {
            // Only the first picture is used. Unlike PosterFragment there is no fallback drawable,
            // so with no pictures the poster view stays as the layout sets it.
            loadPicture(getPictures().get(0));
        }

        getTitleView().setText(getName());

        // The avatar, username and join count appear together or not at all. If any one of the
        // three arguments is null or empty, the whole strip is hidden. For example, a user count
        // of "5" is placed into the join-count format's %s.
        if (!TextUtils.isEmpty(getIconUrl())
                && !TextUtils.isEmpty(getUsername())
                && !TextUtils.isEmpty(getUserCount())) {
            findView(R.id.layout_user).setVisibility(View.VISIBLE);
            ImageLoader.loadCircle(activity, getIconUrl(), getAvatarView());
            getUsernameView().setText(getUsername());
            getJoinCountView().setText(String.format("等%s人在拼团", getUserCount()));
        } else {
            findView(R.id.layout_user).setVisibility(View.GONE);
        }
        // The group size and price are set without checks. String.format writes a null group size
        // as "null", and the price text is produced by UIHelper.formatPrice.
        getGroupPriceView().setText(String.format("%s人拼团价：", getGroupBuyCount()));
        getPriceView().setText(UIHelper.formatPrice(getPrice()));

        // 二维码
        try {
            // The QR code is built locally from the URL rather than downloaded. A WriterException
            // is logged and leaves the QR view without an image.
            Bitmap qrImage = QrCodeEncoder.createQrCode(getQrCodeUrl(), getDimenSize(2131165794), false);
            getQrImageView().setImageBitmap(qrImage);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }

    }

    private ImageView getQrImageView() {
        return findView(R.id.qrCodeImageView);
    }

    private ImageView getPosterImageView() {
        return findView(2131297767);
    }
    private TextView getTitleView() {
        return findView(R.id.title);
    }

    private ImageView getAvatarView() {
        return findView(R.id.avatar);
    }

    private TextView getUsernameView() {
        return findView(R.id.editText_saleUsername);
    }

    private TextView getJoinCountView() {
        return findView(R.id.textView_groupNum);
    }

    private TextView getGroupPriceView() {
        return findView(R.id.textView_groupPrice);
    }

    private TextView getPriceView() {
        return findView(R.id.price);
    }

    /**
     * The file name is the URL-encoded name plus ".jpg". There is no delete step here: opening
     * FileOutputStream on an existing file truncates it, so a new save still replaces the old one.
     */
    public void savePoster() {
        // 判断是否有文件夹，如果没有则创建
        FileUtils.createDir(FilesPath.PHOTO_DIR);

        View rootView = findView(R.id.linear_poster);
        File file = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        Bitmap bitmap = ImageUtil.getBitmapFromView(rootView, rootView.getTop(), rootView.getLeft());

        // 保存文件

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            // The share path is built from PHOTO_DIR, a slash and the same encoded name, so it
            // points to the file just written. Only IOException is caught here, and the stream is
            // closed in finally whether or not writing succeeds.
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    getName(),
                    null,
                    getQrCodeUrl(),
                    getPictures() == null || getPictures().size() <= 0 ? null : getPictures().get(0),
                    FilesPath.PHOTO_DIR + "/" + URLEncoder.encode(getName()) + ".jpg",
                    null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    public void showSaveDialog() {
        // Choosing yes leads to SavePosterGroupBuyClickListener; choosing no or dismissing does
        // nothing.
        new MaterialDialog.Builder(activity)
                .content("是否保存海报进相册？")
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive(new SavePosterGroupBuyClickListener(this))
                .show();
    }

    final String getName() {
        // The name is returned as stored, with no default. PosterFragment, by contrast, replaces
        // an empty name with a label.
        return getArguments().getString("name");
    }

    private String getQrCodeUrl() {
        return getArguments().getString("qrCodeUrl");
    }

    private String getIconUrl() {
        return getArguments().getString("iconUrl");
    }

    private String getUsername() {
        return getArguments().getString("username");
    }

    private String getUserCount() {
        return getArguments().getString("user_count");
    }

    private String getGroupBuyCount() {
        return getArguments().getString("group_buy_count");
    }

    private String getPrice() {
        return getArguments().getString("price");
    }

    private java.util.List<String> getPictures() {
        // The JSON array string is parsed again on each call. The callers in this class check for
        // null and empty before using element 0.
        return JSON.parseArray(getArguments().getString("pictures"), String.class);
    }

    public void loadPicture(String picture) {
        // loadPicture and loadImage do the same thing: an uncached load into the poster view,
        // which is then made visible.
        ImageLoader.loadNoCache(activity, picture, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    public void loadImage(String url) {
        ImageLoader.loadNoCache(activity, url, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    /**
     * @param pictures 图片集合
     * @param name     名字
     * @param qrCodeUrl   二维码的url
     * @return fragment 的实例
     */
    public static PosterGroupBuyFragment newInstance(String pictures, String name,
                                                     String qrCodeUrl, String iconUrl,
                                                     String username, String userCount,
                                                     String groupBuyCount, String price) {
        // All eight values are stored as strings under the keys the getters read, including the
        // underscored "user_count" and "group_buy_count". Keys must be changed in both places
        // together.
        PosterGroupBuyFragment fragment = new PosterGroupBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pictures", pictures);
        bundle.putString("name", name);
        bundle.putString("qrCodeUrl", qrCodeUrl);
        bundle.putString("iconUrl", iconUrl);
        bundle.putString("username", username);
        bundle.putString("user_count", userCount);
        bundle.putString("group_buy_count", groupBuyCount);
        bundle.putString("price", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        /* no-op */
    }
}
