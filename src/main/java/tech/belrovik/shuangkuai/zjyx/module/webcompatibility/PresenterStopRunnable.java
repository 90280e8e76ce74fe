/*
 * Runnable that hides the fragment's toolbar.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class PresenterStopRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge holder;

    PresenterStopRunnable(WebCompatibilityFragment.JsBridge holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.getToolBar().hide();
    }
}
