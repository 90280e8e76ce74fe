/*
 * Dialog button callback that sends the fragment to a page chosen from a list.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class ExamSelectCallback implements MaterialDialog.SingleButtonCallback {
    final LiveExamFragment fragment;
    final List items;

    ExamSelectCallback(LiveExamFragment liveExamFragment, List list) {
        this.fragment = liveExamFragment;
        this.items = list;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Only the first element is read and it must be an Integer, so the list needs at least one
        // entry at index 0.
        fragment.selectPage((Integer) items.get(0));
    }
}
