/*
 * Copies a downloaded image into the app's photo folder, adds that copy to the album and tells the
 * view where it was saved.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

class SaveToAlbumConsumer implements io.reactivex.functions.Consumer<File> {

    private final LargerImagePresenterImpl presenter;
    private final String path;

    SaveToAlbumConsumer(LargerImagePresenterImpl presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void accept(File file) {
        // The file name comes from the source path's hash, so saving the same path again targets
        // the same file; a negative hash gives a name such as -123.png.
        File target = new File(FilesPath.PHOTO_DIR, path.hashCode() + ".png");
        FileUtils.copy(file, target);
        CommonsUtils.saveToAlbum(SKApplication.getCurrentActivity(), new File(target.getPath()));
        // showMessage posts the toast to the UI thread itself, so this thread needs no Looper.
        presenter.view.showMessage("已保存至相册，或进入 " + target.getAbsolutePath() + " 查看");
    }
}
