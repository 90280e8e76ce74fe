/*
 * Operations the counter manager screen asks of its presenter, which also receives the lifecycle
 * callbacks it extends. The edit methods take the open MaterialDialog from the input callbacks,
 * and setPosterEnabled receives false or true from the two health-code callbacks.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface CounterManagerPresenter extends LifecycleCallback {
    void changeDescription(String counterId, String description, MaterialDialog dialog);

    void renameCounter(String counterId, String newName, MaterialDialog dialog);

    void startPosterActivity(Intent data);

    void startSubActivity(Intent data);

    void notifyWarning(String favId);
    void notifyInfo(String favId);

    void setPosterEnabled(boolean enabled);

    void switchTab(int type);

    void refreshCounters();

    void reloadCounters();
}
