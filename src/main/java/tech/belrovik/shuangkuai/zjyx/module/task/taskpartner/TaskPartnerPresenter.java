/*
 * The presenter contract is the lifecycle callbacks plus distribute, which sends the chosen
 * partner ids to the server.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface TaskPartnerPresenter extends LifecycleCallback{

    void distribute(List<String> partnerIds);
}
