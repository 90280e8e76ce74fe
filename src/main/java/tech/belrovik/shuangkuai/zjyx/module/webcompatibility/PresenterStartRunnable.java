/*
 * Runnable that shows the fragment's toolbar.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class PresenterStartRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge holder;

    PresenterStartRunnable(WebCompatibilityFragment.JsBridge holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.getToolBar().show();
    }
}
