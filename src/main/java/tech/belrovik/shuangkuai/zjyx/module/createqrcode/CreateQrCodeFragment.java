/*
 * Shows a code for a key, with a logo and a hint chosen by des, and lets the user save or share it
 * as an image. initViews starts the loads. For the icon "MP", MpQrTarget loads the key as a
 * ready-made image. Otherwise IconQrTarget loads the logo, and ShortLinkCallback encodes a short
 * link for the key. Saving renders qrContainer to a JPEG, and sharing saves first and then passes
 * that file to ShareUtil. Both paths check the storage permission and run again through
 * onRequestPermissionsResult after a grant.
 */
package tech.belrovik.shuangkuai.zjyx.module.createqrcode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;
import tech.belrovik.shuangkuai.zjyx.util.ShortLinkUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CreateQrCodeFragment extends BaseFragment implements CreateQrView {

    public static final String ARGUMENT_QR = "key";
    public static final String ARGUMENT_NAME = "name";
    public static final String ARGUMENT_ICON = "icon";
    public static final String ARGUMENT_PRODUCT = "product";
    public static final String ARGUMENT_DES = "des";
    public static final String ARGUMENT_SHARE = "share";

    /**
     * Set only when the presenter calls onResult; onPause checks it for null because it may never
     * have been attached.
     */
    private CreateQrPresenterApi presenter;

    /**
     * Assigned in initViews, and saveQrCode renders this view, so a save before initViews would
     * dereference null.
     */
    private View qrContainer;

    /**
     * Result of the latest saveQrCode call; onClick reads it straight afterwards to pick the
     * toast.
     */
    private boolean saved;

    /**
     * Puts every setting into the arguments bundle so it survives recreation; the getters below
     * read it back under the same keys the activity uses for its extras.
     */
    public static CreateQrCodeFragment newInstance(boolean share, String name, String qr, String icon, boolean product, int des) {
        CreateQrCodeFragment fragment = new CreateQrCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_QR, qr);
        bundle.putString(ARGUMENT_NAME, name);
        bundle.putString(ARGUMENT_ICON, icon);
        bundle.putBoolean(ARGUMENT_PRODUCT, product);
        bundle.putBoolean(ARGUMENT_SHARE, share);
        bundle.putInt(ARGUMENT_DES, des);
        fragment.setArguments(bundle);
        return fragment;
    }

    final boolean isShare() {
        return getArguments().getBoolean(ARGUMENT_SHARE, false);
    }

    /**
     * Returns at once when the permission has to be requested; request code 2 makes
     * onRequestPermissionsResult call this method again after a grant.
     */
    public void shareQrCode() {
        if (askStoragePermission(2)) {
            return;
        }
        saveQrCode();

        // The path repeats saveQrCode's naming, the URL-encoded name plus ".jpg", so it points at
        // the file that call just wrote.
        ShareUtil.Companion.getInstance().shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(), getName(), null, getKey(), getIcon(), new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg").getAbsolutePath(), null);
    }

    @Override
    public void onResult(CreateQrPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_qrcode;
    }

    @Override
    protected void initViews() {
        ImageView imgQr = findView(R.id.img_qr);
        final ImageView icon = findView(R.id.icon);

        // "MP" as icon: the key is the address of a ready-made code image
        if ("MP".equals(getIcon())) {
            icon.setVisibility(View.GONE);
            findView(R.id.tv_hint_d).setVisibility(View.GONE);
            findView(R.id.tv_hint_c).setVisibility(View.GONE);
            // Here the key itself is fetched as an image; no short link is made and nothing is
            // encoded locally.
            ImageLoader.getBitmap(activity, getArguments().getString(ARGUMENT_QR), new MpQrTarget(this, imgQr));
        } else {
            ImageLoader.getBitmap(activity, getIcon(), new IconQrTarget(this, icon));

            // The code appears only once the short link request answers; on failure
            // ShortLinkCallback encodes the full key instead.
            ShortLinkUtils.genShortLink(activity, getKey(), new ShortLinkCallback(this, imgQr));
        }

        qrContainer = findView(R.id.qr_container);
        final TextView hint = findView(R.id.tv_hint_c);

        // des 1 to 4 only change the hint text; any other value, including the default 0, also
        // shows the shop name row filled with the name argument.
        switch (getDes()) {
            case 1:
                hint.setText("此商品办理需进行实名认证，请用支付宝扫一扫下单购买");
                break;
            case 2:
                hint.setText("扫描二维码，即可提交商机申请");
                break;
            case 3:
                hint.setText("扫描二维码，进入微柜台");
                break;
            case 4:
                hint.setText("扫描二维码，加入示例商城");
                break;
            default:
                findView(R.id.layout_shop_name).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.tv_shop_name)).setText(getName());
                hint.setText("打开微信或支付宝扫一扫进行购买");
        }


        setClickListenerByIds(this, new int[]{R.id.tv_save});
    }

    public String getKey() {
        return getArguments().getString(ARGUMENT_QR);
    }

    public String getName() {
        return getArguments().getString(ARGUMENT_NAME);
    }

    public String getIcon() {
        // Bundle.getString returns the default when the key is absent or holds null, so a null
        // icon from newInstance falls back to the company logo path.
        return getArguments().getString(ARGUMENT_ICON, SKApplication.getUserModel().getUser().getCompanyLogoPath());
    }

    public int getDes() {
        return getArguments().getInt(ARGUMENT_DES, 0);
    }

    /**
     * Renders qrContainer into a JPEG named after the URL-encoded name, such as "A B" giving
     * "A+B.jpg", and adds it to the album. Failures are only logged. Its callers see first that
     * storage may be written.
     */
    public void saveQrCode() {
        // Cleared first so that an early return or an exception leaves it false.
        saved = false;
        FileUtils.createDir(FilesPath.PHOTO_DIR);
        File jpgFile = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
        Bitmap bmp;
        // An older file with the same name is removed so createNewFile can succeed; if creation
        // still fails, the method returns with saved false.
        if (jpgFile.isFile() && jpgFile.exists()) {
            jpgFile.delete();
        }
        try {
            if (!jpgFile.createNewFile()) {
                return;
            }

            bmp = ImageUtil.getBitmapFromView(qrContainer, qrContainer.getTop(), qrContainer.getLeft());

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(jpgFile);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                // The album is updated only after the bytes are flushed, and saved turns true only
                // when every step before it in this block has passed.
                CommonsUtils.saveToAlbum(activity, jpgFile);
                saved = true;
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // When a request was made, no toast is shown; a grant for request code 1 comes
                // back into this branch.
                if (askStoragePermission(1)) {
                    break;
                }
                saveQrCode();
                if (saved) {
                    UIHelper.showToast("保存成功");
                } else {
                    UIHelper.showToast("保存失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the storage permission when it is missing, and then returns true; the grant repeats
     * the action of the request code, 1 save and 2 share.
     */
    private boolean askStoragePermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial, or an empty result array as on a cancelled request, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                // Runs the save branch again with the tv_save view; the permission check now
                // passes.
                onClick(findView(R.id.tv_save));
            } else if (requestCode == 2) {
                shareQrCode();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
