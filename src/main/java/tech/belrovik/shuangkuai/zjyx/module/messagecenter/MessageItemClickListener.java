package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.module.business.businesscollection.BusinessCollectionActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

/**
 * Opens the target of a tapped message; types not handled here do nothing.
 */
class MessageItemClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final MessageModel.ResultBean bean;

    MessageItemClickListener(MessageAdapter adapter, MessageModel.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if(MessageType.isOrderMessage(bean.getType())
                || MessageType.PARTNER_NEW_ORDER.getType() == bean.getType()){
            // Order and partner-order bodies must be JSON carrying the order number under "sn".
            JSONObject body=JSON.parseObject(bean.getBody());
            String sn=body.getString("sn");
            CommonsUtils.toOrderDetail(adapter.mContext,sn);
        }else if(MessageType.BUSINESS.getType()==bean.getType()){
            Intent intent=new Intent(adapter.mContext,
                    BusinessCollectionActivity.class);
            adapter.mContext.startActivity(intent);
        }
    }
}
