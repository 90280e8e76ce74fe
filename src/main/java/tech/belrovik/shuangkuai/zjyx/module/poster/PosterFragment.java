/*
 * Shows one poster page whose layout and content all come from the bundle built by newInstance.
 * initViews sets the title, which is visible only on the fourth layout. It then loads either a
 * mini-program code image or a QR code from a shortened link together with the icon, and finally
 * the first picture or a fallback drawable. Tapping the poster area opens a confirm dialog that
 * leads to savePoster, which draws that area into a JPEG in the photo directory and passes it to
 * the share utility. The class declares no fields; every getter reads the arguments bundle again.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;

public class PosterFragment extends BaseFragment implements PosterView {

    /**
     * The layout id comes from the "layoutId" argument, so this one class draws several poster
     * layouts. initViews compares against the same value to set title visibility and to pick the
     * fallback image.
     */
    @Override
    protected int getLayoutId() {
        return getLayoutIdArgument();
    }

    @Override
    protected void initViews() {

        getTitleView().setText(getName());
        getTitleView().setVisibility(getLayoutId() == R.layout.item_poster_fourth ? View.VISIBLE : View.GONE);

        // An icon URL of "MP" selects the mini-program mode. In that mode the QR view gets a fixed
        // width and wrap-content height, the code URL is loaded without cache, and the icon is
        // hidden. Because "MP".equals is called on the literal, a null icon URL simply takes the
        // else branch.
        if ("MP".equals(getIconUrl())) {
            getQrCodeImageView().getLayoutParams().width = getResources().getDimensionPixelSize(2131165627);
            getQrCodeImageView().getLayoutParams().height =  ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageLoader.loadNoCache(activity, getQrCodeUrl(), getQrCodeImageView());
            getIconImageView().setVisibility(View.GONE);
            // The null check lets layouts without a hint view pass through this branch.
            if (getHintView() != null) {
                getHintView().setVisibility(View.GONE);
            }
        } else {

            // 加载二维码链接
            String url = getQrCodeUrl();
            // A null or empty URL leaves the QR view untouched. URLs containing the wxacode path
            // are loaded directly as images. Any other URL is shortened first, and that result
            // arrives later through PosterQrCodeCallback.
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("weixin/app/wxacode")) {
                    ImageLoader.loadNoFormat(activity, url, getQrCodeImageView());
                } else {
                    shortenLink(url);
                }
            }
            ImageLoader.load(activity, getIconUrl(), getIconImageView());
        }

        // 加载海报
        if (getPictures() != null && getPictures().size() > 0) {
            // Only the first picture is shown. With no pictures, only the fifth layout gets a
            // fallback drawable, and other layouts leave the poster view as their layout defines
            // it. getPictures parses the JSON again on each call, here up to three times.
            loadPicture(getPictures().get(0));
        } else {
            if (getLayoutId() == R.layout.item_poster_fifth) {
                showImageResource(R.drawable.img_sushi_plate);
            }
        }

        // Only linear_poster is wired to this fragment, so onClick only has to handle that one id.
        setClickListenerByIds(this, new int[]{R.id.linear_poster});
    }

    private void shortenLink(String url) {
        // Shortening is asynchronous. The callback gets this fragment and the original URL so it
        // can update the QR view once the short link is ready.
        ShortLinkUtils.genShortLink(activity, url, new PosterQrCodeCallback(this, url));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_poster) {
            showSaveDialog();
        }
    }

    /**
     * The file name is the URL-encoded poster name plus ".jpg". For example, a name of "Sale 1"
     * becomes "Sale+1.jpg". Saving a poster with the same name again deletes the older file first,
     * and a log line is written only when that delete succeeds.
     */
    public void savePoster() {

        View rootView = findView(R.id.linear_poster);

        // 判断是否有文件夹，如果没有则创建
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File file = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        if (file.isFile() && file.exists()) {
            if (file.delete()) {
                LogUtils.d("文件删除成功");
            }
        }
        // The bitmap is drawn from the poster container, passing its top and left, and is then
        // written at JPEG quality 100.
        Bitmap bitmap = ImageUtil.getBitmapFromView(rootView, rootView.getTop(), rootView.getLeft());

        // 保存文件

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            // Sharing starts only after the write and flush succeed. It receives the name, the QR
            // URL, the first picture or null, and the saved file's absolute path. Any exception
            // from writing or sharing is logged and not rethrown, and the stream is closed in
            // finally in every case.
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),
                    getName(),
                    null,
                    getQrCodeUrl(),
                    getPictures() == null || getPictures().size() <= 0 ? null : getPictures().get(0),
                    file.getAbsolutePath(),
                    null);

        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.e(Arrays.toString(e.getStackTrace()));
                }
            }
        }

    }

    public void showSaveDialog() {
        // Choosing yes leads to SavePosterClickListener; choosing no or dismissing does nothing.
        new MaterialDialog.Builder(activity)
                .content("是否保存海报进相册？")
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive(new SavePosterClickListener(this))
                .show();
    }

    public void loadImage(String url) {
        // The image is loaded without cache, and the poster view is made visible after the load
        // starts. loadPicture and showImageResource follow the same pattern.
        ImageLoader.loadNoCache(activity, url, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    public void showImageResource(int resId) {
        ImageLoader.loadNoCache(activity, resId, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    public int getLayoutIdArgument() {
        return getArguments().getInt("layoutId");
    }

    public ImageView getPosterImageView() {
        return findView(2131297770);
    }

    public TextView getTitleView() {
        return findView(R.id.textview_title);
    }

    public List<String> getPictures() {
        // The "pictures" argument holds a JSON array string that is parsed on every call. Callers
        // check for null and empty before using element 0.
        return JSON.parseArray(getArguments().getString("pictures"), String.class);
    }

    public TextView getHintView() {
        return findView(R.id.hint);
    }

    public ImageView getIconImageView() {
        return findView(R.id.icon);
    }

    public ImageView getQrCodeImageView() {
        return findView(R.id.qr_code);
    }

    public String getName() {
        String name = getArguments().getString("name");
        // A null or empty name falls back to the default poster label, so file names and share
        // titles always have text.
        return TextUtils.isEmpty(name) ? "海报" : name;
    }

    public String getQrCodeUrl() {
        return getArguments().getString("qrCodeUrl");
    }

    public String getIconUrl() {
        return getArguments().getString("iconUrl");
    }

    public void loadPicture(String picture) {
        ImageLoader.loadNoCache(activity, picture, getPosterImageView());
        getPosterImageView().setVisibility(View.VISIBLE);
    }

    /**
     * @param layoutId    版式
     * @param pictures    图片集合
     * @param name        名字
     * @param qrCodeUrl   小程序码或二维码的url
     * @param iconUrl     logo的Url
     * @return 版式-》fragment 的实例
     */
    public static PosterFragment newInstance(int layoutId, String pictures, String name, String qrCodeUrl, String iconUrl) {
        // Each value is stored under the same key its getter reads, so keys must be changed in
        // both places together. pictures is passed as a JSON array string and is parsed later.
        PosterFragment fragment = new PosterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", layoutId);
        bundle.putString("pictures", pictures);
        bundle.putString("name", name);
        bundle.putString("qrCodeUrl", qrCodeUrl);
        bundle.putString("iconUrl", iconUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResult(Object result) {
    }
}
