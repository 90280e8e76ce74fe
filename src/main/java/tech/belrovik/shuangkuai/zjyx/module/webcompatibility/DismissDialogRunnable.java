/*
 * Closes and forgets the fragment's multi-choice dialog;
 * WebCompatibilityFragment.dismissChoiceDialog runs it through runOnUiThread. Clearing the field
 * makes a repeated run do nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class DismissDialogRunnable implements Runnable {
    final WebCompatibilityFragment fragment;

    DismissDialogRunnable(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.choiceDialog != null) {
            fragment.choiceDialog.dismiss();
            fragment.choiceDialog.cancel();
            fragment.choiceDialog = null;
        }
    }
}
