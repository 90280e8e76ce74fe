/*
 * Pairs a URL with a JsBridge so that running this task later opens the URL through ShareUtil from
 * the bridge's fragment activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

class OpenUrlRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge holder;
    final String url;

    OpenUrlRunnable(WebCompatibilityFragment.JsBridge holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        // The activity is read from the fragment when the task runs, not when it is built.
        ShareUtil.Companion.getInstance().openUrl(holder.fragment.activity, url);
    }
}
