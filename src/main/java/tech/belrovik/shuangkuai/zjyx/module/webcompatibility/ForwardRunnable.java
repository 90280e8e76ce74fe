/*
 * Runnable that passes a script string from the JS bridge to the fragment presenter's pay-result
 * query.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class ForwardRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge holder;
    final String script;

    ForwardRunnable(WebCompatibilityFragment.JsBridge holder, String script) {
        this.holder = holder;
        this.script = script;
    }

    @Override public void run() {
        holder.fragment.presenter.queryPayResult(script);
    }
}
