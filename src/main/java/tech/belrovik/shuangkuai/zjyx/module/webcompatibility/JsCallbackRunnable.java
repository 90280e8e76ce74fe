/*
 * Runnable that calls a page JavaScript callback, named by ShareAuthCallback, with two string
 * arguments. Each argument is first turned into a single-quoted JavaScript literal in which only
 * ASCII letters and digits appear literally.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

class JsCallbackRunnable implements Runnable {
        final ShareAuthCallback owner;
        final String firstArg;
        final String secondArg;

        JsCallbackRunnable(ShareAuthCallback owner, String firstArg, String secondArg) {
            this.owner = owner;
            this.firstArg = firstArg;
            this.secondArg = secondArg;
        }

        @Override
        public void run() {
            // The callback runs inside setTimeout with a 1 ms delay. Both arguments are escaped by
            // toJsString, so quotes or backslashes in them cannot end the literal.
            owner.presenter.view.getWebView().loadUrl("javascript:setTimeout(function(){" + owner.callbackName + "(" + toJsString(firstArg) + "," + toJsString(secondArg) + ");},1);");
        }

        private static String toJsString(String value) {
            // String.valueOf turns a null argument into the text null, which becomes the
            // JavaScript string 'null'.
            String text = String.valueOf(value);
            StringBuilder sb = new StringBuilder(text.length() + 2);
            sb.append('\'');
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            sb.append('\'');
            return sb.toString();
        }
    }
