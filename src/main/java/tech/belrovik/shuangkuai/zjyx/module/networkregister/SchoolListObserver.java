/*
 * Loads the related schools for RelatedSchoolActivity. On subscribe it shows loading; each
 * result's name then goes into a selection dialog in result order, and SchoolSelectCallback
 * records the pick. The loading dialog closes on error or on completion.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tech.belrovik.shuangkuai.zjyx.model.RelatedSchoolModel;

class SchoolListObserver implements Observer<RelatedSchoolModel> {

    final RelatedSchoolActivity activity;

    SchoolListObserver(RelatedSchoolActivity relatedSchoolActivity) {
        this.activity = relatedSchoolActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.showLoading();
    }

    @Override
    public void onNext(RelatedSchoolModel schoolModel) {
        // A null result list throws in the loop below.
        List<RelatedSchoolModel.ResultBean> result = schoolModel.getResult();
        // Names keep the result order, so a dialog position maps back to the same index in the
        // result.
        List<String> strings = new ArrayList<>();
        for (RelatedSchoolModel.ResultBean item : result) {
            strings.add(item.getName());
        }
        // This dialog opens while the loading dialog is still showing; loading closes only in
        // onComplete.
        new MaterialDialog.Builder(activity)
                .title("请选择")
                .items(strings)
                .itemsCallback(new SchoolSelectCallback(this))
                .show();
    }

    @Override
    public void onError(Throwable e) {
        // An error only closes the loading dialog, and no school list appears.
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
