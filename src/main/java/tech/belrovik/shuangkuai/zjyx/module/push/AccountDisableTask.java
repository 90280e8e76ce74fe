/*
 * Runnable posted by the push service that parses the payload as JSON and shows the
 * account-disabled dialog with its note field, or with fixed default text when note is absent.
 */
package tech.belrovik.shuangkuai.zjyx.module.push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

 class AccountDisableTask implements Runnable {
    final PushIntentService service;
    final String payload;
    AccountDisableTask(PushIntentService service, String payload){
        this.service = service;
        this.payload = payload;
    }
    @Override
    public void run() {
        JSONObject jsonObject = JSON.parseObject(payload);
        CommonsUtils.accountDisableDialog(jsonObject.containsKey("note") ? jsonObject.getString("note") : "账号已被禁用，详情请联系后台管理员");
    }
}
