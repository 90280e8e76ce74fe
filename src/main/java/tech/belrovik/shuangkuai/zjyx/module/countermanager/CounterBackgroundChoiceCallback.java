/*
 * Routes a pick in the background-source list to a permission check: position 0 goes to the camera
 * check, 1 to the storage check.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CounterBackgroundChoiceCallback implements MaterialDialog.ListCallback {
    final CounterManagerPageFragment fragment;

    CounterBackgroundChoiceCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        // Positions follow the list's item order; any position other than 0 or 1 does nothing.
        switch (which) {
            case 0:
                fragment.checkCameraPermission();
                break;
            case 1:
                fragment.checkStoragePermission();
                break;
        }
    }
}
