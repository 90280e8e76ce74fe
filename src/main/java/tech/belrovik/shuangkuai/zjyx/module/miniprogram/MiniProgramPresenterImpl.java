/*
 * Loads the mini program code for the current user's company and hands the bitmap, through
 * QrcodeTarget, to the view. A cached JPEG under the user directory is preferred over the network
 * address. After a successful load, QrcodeTarget asks saveQrcode to cache the bitmap. The
 * constructor registers itself with the view, and onStart must run before saveQrcode because
 * onStart sets qrcodeFile.
 */
package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

public class MiniProgramPresenterImpl implements MiniProgramPresenter, Handler.Callback {
    /**
     * Package-visible so QrcodeTarget can reach the view to display the bitmap.
     */
    MiniProgramView view;
    private File qrcodeFile;

    public MiniProgramPresenterImpl(MiniProgramView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void onStart() {
        Uri uri;
        // The name is the companyId plus _mp_qrcode.jpg, so company 42 gives 42_mp_qrcode.jpg.
        // Whether this file exists decides between a local and a remote source.
        qrcodeFile = new File(FilesPath.USER_DIR, SKApplication.getUserModel().getUser().getCompanyId() +"_mp_qrcode.jpg");
        if (qrcodeFile.exists()){
            uri = Uri.fromFile(qrcodeFile);
        }else {
            uri = Uri.parse(FilesPath.getMpQrcodeRootpath());
        }
        ImageLoader.getBitmap(((Fragment) view).getContext(), uri, new QrcodeTarget(this));
    }

    final void saveQrcode(Bitmap bitmap){
        // An existing cache is never overwritten, so a bitmap that came from the local file is not
        // re-encoded.
        if (qrcodeFile != null && qrcodeFile.exists()){
            return;
        }
        FileOutputStream fos = null;
        boolean written = false;
        try {
            fos = new FileOutputStream(qrcodeFile);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            written = compressed;

            CommonsUtils.saveToAlbum(((Fragment) view).getActivity(), qrcodeFile);

        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
            // A file left by a failed compression or write is removed, so onStart will not treat
            // it as a valid cache next time.
            if (!written && qrcodeFile != null) {
                qrcodeFile.delete();
            }
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
