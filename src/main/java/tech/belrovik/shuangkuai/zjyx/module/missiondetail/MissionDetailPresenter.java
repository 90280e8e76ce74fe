/*
 * Actions the mission detail screen can request; onStart and onStop come from LifecycleCallback,
 * and the implementation reloads the detail in onStart.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;

public interface MissionDetailPresenter extends LifecycleCallback {

    void publishMission();

    void deleteComment(String id);

    void deleteMission();

    void addComment();
}
