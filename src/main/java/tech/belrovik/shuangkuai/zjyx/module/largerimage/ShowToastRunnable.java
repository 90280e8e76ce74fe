/*
 * Runnable that shows a toast with its message when run; LargerImageFragment posts it to the UI
 * thread.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ShowToastRunnable implements Runnable {

    private final LargerImageFragment fragment;
    private final String message;

    ShowToastRunnable(LargerImageFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        UIHelper.showToast(message);
    }
}
