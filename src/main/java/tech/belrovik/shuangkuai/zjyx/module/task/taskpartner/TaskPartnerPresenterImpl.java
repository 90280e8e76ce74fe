/*
 * Loads partners and sends distributions for the view. Each time, it chooses single-mission or
 * batch mode by whether the view's mission id is empty. Both requests go through RxManager bound
 * to the view, and their results go to the subscribers in this package.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.task.Task;
import tech.belrovik.shuangkuai.zjyx.api.task.TaskParams;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class TaskPartnerPresenterImpl implements TaskPartnerPresenter {

    TaskPartnerView view;

    public TaskPartnerPresenterImpl(TaskPartnerView view) {
        this.view = view;
        // Passes itself to the view so that the fragment can start it.
        view.onResult(this);
    }

    @Override
    public void onStart() {
        // A single mission is looked up by its id, otherwise by the batch id
        Observable observable;
        // TextUtils.isEmpty is true for null as well as for "", so a missing missionId selects
        // batch mode.
        if(!TextUtils.isEmpty(view.getMissionId())){
            observable = NetManager.create(Task.class).getPartners(new TaskParams.MissionId(view.getMissionId()));
        }else {
            observable = NetManager.create(Task.class).getPartners(new TaskParams.BatchId(view.getBatchId()));
        }
        RxManager.getInstance().subscribe(view,
                observable,
                new PartnersSubscriber(this, true, false));
    }

    @Override
    public void distribute(List<String> partnerIds) {
        // Without a mission id, all missions of the batch go to the first partner
        Observable observable;
        if(!TextUtils.isEmpty(view.getMissionId())) {
            observable = NetManager.create(Task.class).distribute(new TaskParams.Distribute(view.getMissionId(), partnerIds));
        }else {
            // Batch mode uses only the first id; an empty list would throw
            // IndexOutOfBoundsException here.
            observable = NetManager.create(Task.class).distribute(new TaskParams.Distribute2(partnerIds.get(0), view.getMissionIds()));
        }
        RxManager.getInstance().subscribe(view,
                observable,
                new DistributeSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
