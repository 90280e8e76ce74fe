/*
 * Runnable that sends all ids collected in the service's pendingMessageIds in one clear request,
 * then empties the set; with an empty set it sends nothing.
 */
package tech.belrovik.shuangkuai.zjyx.module.push;

import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

 class ClearPushMessageTask implements Runnable {
    final PushIntentService service;

    ClearPushMessageTask(PushIntentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.pendingMessageIds.size() > 0) {
            //通知后台清除个推消息
            CommonsUtils.clearPushMessage(service.pendingMessageIds);
            service.pendingMessageIds.clear();
        }
    }
}
