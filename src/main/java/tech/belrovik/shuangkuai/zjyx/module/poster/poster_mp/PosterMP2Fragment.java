/*
 * Second poster page in the mini-program poster pager. It shows the QR code image named in its
 * arguments and can snapshot the poster layout to a JPEG for sharing. It can also open a dialog
 * that saves the QR code to the album. Arguments are set by newInstance and read back through
 * getQrCode and getName. A presenter handed over through onResult is kept so it can be stopped
 * when the fragment is destroyed.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

public class PosterMP2Fragment extends BaseFragment implements PosterMPView {
    private PosterMPPresenter presenter;

    @Override
    protected void initViews() {
        //初始化海报二维码
        ImageLoader.loadNoFormat(activity, getQrCode(), getPosterImageView());
    }

    public String getQrCode() {
        // Returns null when the key was not set; getArguments itself is null unless the fragment
        // was built by newInstance.
        return getArguments().getString("qrCode");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public String getName() {
        return getArguments().getString("name");
    }

    public void showSaveQrDialog() {
        new MaterialDialog.Builder(activity)
                .content("是否保存二维码进相册？")
                .positiveText(R.string.yes)
                .negativeText(R.string.cancel)
                .onPositive(new PosterMP2SaveListener(this))
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    public void savePosterAndShare() {
        View view = findView(R.id.rl_poster_content);
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        // This name has no timestamp, so sharing the same poster name again overwrites the earlier
        // file: "A B" always writes A+B.jpg.
        File temp = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        Bitmap b = ImageUtil.getBitmapFromView(view, view.getTop(), view.getLeft());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(temp);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Shares the local JPEG path after flushing; the stream is closed only afterwards, in
            // finally.
            ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), null, null, null, null, temp.getAbsolutePath(), null);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    public ImageView getPosterImageView() {
        return findView(R.id.iv_online_store_poster);
    }

    /**
     * Stores all five values as string arguments; this class reads back only qrCode and name.
     */
    public static PosterMP2Fragment newInstance(String icon, String qrCode, String name, String phone, String images) {
        PosterMP2Fragment fragment = new PosterMP2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("icon", icon);
        bundle.putString("qrCode", qrCode);
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("images", images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster_online_store;
    }

    @Override
    public void onResult(PosterMPPresenter presenter) {
        this.presenter = presenter;
    }
}
