/*
 * Actions the larger-image screen asks of its presenter: sharing an image path and saving it to
 * the album.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface LargerImagePresenter extends LifecycleCallback {

    void share(String path);

    void saveToAlbum(String path);

}
