/*
 * Actions the add-progress screen needs from its presenter: load the parameters, submit them, and
 * take a picked photo file.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskAddPresenter extends LifecycleCallback {

    void getParams();


    void submit();

    void onPhotoPicked(File photo);
}
