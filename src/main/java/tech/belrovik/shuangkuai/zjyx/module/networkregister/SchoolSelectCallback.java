/*
 * Records the school picked in SchoolListObserver's dialog. The item text becomes both the
 * activity's schoolName and the school view's text, and no id is kept.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SchoolSelectCallback implements MaterialDialog.ListCallback {

    final SchoolListObserver parent;

    SchoolSelectCallback(SchoolListObserver schoolListObserver) {
        parent = schoolListObserver;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position,
                            CharSequence text) {
        parent.activity.schoolName = text.toString();
        parent.activity.getSchoolView().setText(text);
    }
}
