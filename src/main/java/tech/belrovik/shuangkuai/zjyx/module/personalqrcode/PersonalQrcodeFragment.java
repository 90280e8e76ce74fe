/*
 * Shows a user's QR card and saves it as an image. initViews reads the id, name and portrait URL
 * from extras, encodes the id into a QR bitmap, picks a random dotted background and loads the
 * avatar and name. onMenuClick renders the save_group view to a JPEG in the user directory and
 * adds it to the album. The presenter arrives through onResult and is told to stop on pause.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalqrcode;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class PersonalQrcodeFragment extends BaseFragment implements PersonalQrcodeView, CommonToolBar.TitleClickListener {
    private PersonalQrcodePresenter presenter;
    private String qrcodeName;
    private String qrcodeId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_qrcode;
    }

    @Override
    protected void initViews() {
        qrcodeId = getStringExtra("KEY_QRCODE_ID");
        qrcodeName = getStringExtra("KEY_QRCODE_NAME");
        String portrait = getStringExtra("KEY_QRCODE_PORTRAIT");

        ImageView ivQrcode = findView(R.id.iv_qrcode);
        try {
            // The payload is the id behind a fixed prefix, so a missing id is concatenated as the
            // text null; if encoding fails the error is only logged and the rest of the card still
            // fills in.
            Bitmap bitmap = QrCodeEncoder.createQrCode("SK-PROFILE:" + qrcodeId, getDimenSize(R.dimen.width_270), true);
            ivQrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
        // nextInt can be negative and Java's remainder keeps the sign, so -3 % 2 is -1 and picks
        // the red background; only even values give the plain one.
        ivQrcode.setBackgroundResource(new Random().nextInt() % 2 == 0 ? R.drawable.bg_dot : R.drawable.bg_dot_red);
        ImageLoader.load(activity, portrait, (ImageView) findView(R.id.iv_avatar));
        UIHelper.setText(rootView, R.id.tv_name, qrcodeName);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {
        View saveGroup = findView(R.id.save_group);
        Bitmap saveViewBitmap = ImageUtil.getBitmapFromView(saveGroup, saveGroup.getTop(), saveGroup.getLeft());
        if (saveViewBitmap != null) {
            try {
                // The name's hash keys the file, so saving the same name twice overwrites one
                // file; a null name throws here and ends in the failure toast.
                File file = new File(FilesPath.USER_DIR, "用户二维码-" + qrcodeName.hashCode() + ".jpeg");
                if (file.exists()) {
                    if (file.delete()) {
                        if (file.createNewFile()) {
                            LogUtils.d("文件创建成功");
                        }
                    }
                }
                // The finally block closes the stream even when compression fails, and the album
                // step runs only after the file is closed and complete.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    saveViewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                CommonsUtils.saveToAlbum(this.activity, file);
                saveViewBitmap.recycle();
                UIHelper.showToast("已保存至相册");
            } catch (Exception e) {
                UIHelper.showToast("抱歉，保存失败");
            }
        } else {
            UIHelper.showToast("抱歉，保存失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onResult(PersonalQrcodePresenter presenter) {
        this.presenter = presenter;
    }

    public static PersonalQrcodeFragment newInstance() {
        return new PersonalQrcodeFragment();
    }
}
