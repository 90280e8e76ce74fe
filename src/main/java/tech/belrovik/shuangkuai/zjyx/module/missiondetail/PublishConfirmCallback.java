/*
 * Runs when the publish confirmation is accepted and calls presenter.publishMission, which reads
 * the mission id from the view and sends the publish request.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PublishConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final MissionDetailFragment fragment;

    PublishConfirmCallback(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.publishMission();
    }
}
