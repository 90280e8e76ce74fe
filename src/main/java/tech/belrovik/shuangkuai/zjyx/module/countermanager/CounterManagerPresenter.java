package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

/**
 * Actions the counter manager screen asks of its presenter. It also receives lifecycle callbacks.
 */
public interface CounterManagerPresenter extends LifecycleCallback {
    void changeDescription(String counterId, String description, MaterialDialog dialog);

    void renameCounter(String counterId, String newName, MaterialDialog dialog);

    void onPickResult(Intent intent);

    void onCameraResult(Intent intent);

    void uploadPicture(String type);
    void uploadBackground(String type);

    /**
     * true selects the poster flow and false the QR code flow, as PosterShowNext and
     * PosterHideNext use it.
     */
    void setPosterEnabled(boolean enabled);

    void onMenuSelected(int index);

    void refresh();

    void release();
}
