/*
 * RxJava mapping step that takes the picked picture file and returns the file from
 * PhotoUtils.scale; TaskAddPresenterImpl.onPhotoPicked runs it before the upload step.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import java.io.File;

import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;

class ScaleFunction implements io.reactivex.functions.Function<File, File> {
    final TaskAddPresenterImpl presenter;

    ScaleFunction(TaskAddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public File apply(File file) {
        // scale the picture down to at most 3 MB
        return PhotoUtils.scale(file, 3145728);
    }
}
