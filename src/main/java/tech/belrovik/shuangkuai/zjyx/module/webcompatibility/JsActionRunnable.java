/*
 * Runnable that makes the page call a named global JavaScript function through a javascript: URL.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class JsActionRunnable implements Runnable {
        final WebJsBridge presenter;
        final String functionName;

        JsActionRunnable(WebJsBridge presenter, String functionName) {
            this.presenter = presenter;
            this.functionName = functionName;
        }

        @Override
        public void run() {
            System.out.println("postAction javascript:setTimeout(\"" + functionName + "()\",1);");
            // For example, functionName refresh gives javascript:setTimeout("refresh()",1);, so
            // the page calls the function asynchronously after a 1 ms timeout.
            presenter.view.getWebView().loadUrl("javascript:setTimeout(\"" + functionName + "()\",1);");
        }
    }
