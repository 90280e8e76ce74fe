/*
 * Runnable that sets the fragment toolbar's title to the stored value.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class ToolbarUpdateRunnable implements Runnable {
    final WebCompatibilityFragment fragment;
    final String value;

    ToolbarUpdateRunnable(WebCompatibilityFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override public void run() {
        fragment.getToolBar().setTitle(value);
    }
}
