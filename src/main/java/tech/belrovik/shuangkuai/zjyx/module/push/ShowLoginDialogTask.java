/*
 * Runnable posted to the push service's handler when the account logs in elsewhere; it shows the
 * go-to-login dialog using the application context.
 */
package tech.belrovik.shuangkuai.zjyx.module.push;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

 class ShowLoginDialogTask implements Runnable {
    final PushIntentService service;
    ShowLoginDialogTask(PushIntentService service){
        this.service = service;
    }
    @Override
    public void run() {
        CommonsUtils.showToLoginDialog(SKApplication.getContext());
    }
}
