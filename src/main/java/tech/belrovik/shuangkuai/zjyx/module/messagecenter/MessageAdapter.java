package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Binds message rows. Each type gets its own title, content and detail visibility, kept in step
 * with MessageItemClickListener.
 */
public class MessageAdapter extends CommonAdapter<MessageModel.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, MessageModel.ResultBean item, int position) {
        // Date shows month to seconds without a year, e.g. "03-15 09:30:05".
        holder.loadImage(R.id.message_type, getTypeIcon(item.getType()))
                .setText(R.id.message_date, UIHelper.formatDate("MM-dd HH:mm:ss", item.getSendTime()))
                .setText(R.id.message_type_name, getTypeName(item.getType()));
        TextView titleTV=holder.getView(R.id.message_title);
        TextView contentTV=holder.getView(R.id.message_content);
        TextView detailTV=holder.getView(R.id.message_detail);
        // Notices put their content in the title line and name the sender below instead.
        if(MessageType.NOTICE.getType()==item.getType()) {
            titleTV.setText(item.getContent());
            contentTV.setText(String.format("此公告由%1$s发布", item.getSenderName()));
            detailTV.setVisibility(View.GONE);
        } else if(MessageType.BUSINESS.getType()==item.getType()
                ||MessageType.isOrderMessage(item.getType())){
            titleTV.setText(item.getSubject());
            contentTV.setText(item.getContent());
            // The detail marker is shown only for the types that MessageItemClickListener opens:
            // business, order and partner-order messages.
            detailTV.setVisibility(View.VISIBLE);
        }else if(MessageType.PARTNER_NEW_ORDER.getType()==item.getType()){
            // The body must be JSON here. A present level2SalesName "A" gives the title
            // "A，收获了一张新订单".
            JSONObject body=JSON.parseObject(item.getBody());
            if(body.containsKey("level2SalesName")){
                titleTV.setText(String.format("%1$s，收获了一张新订单",body.getString("level2SalesName")));
            }else {
                titleTV.setText(item.getSubject());
            }
            contentTV.setText(item.getContent());
            detailTV.setVisibility(View.VISIBLE);
        }else{
            titleTV.setText(item.getSubject());
            contentTV.setText(item.getContent());
            detailTV.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new MessageItemClickListener(this,item));
    }

    @DrawableRes
    private int getTypeIcon(int type){
        if(MessageType.BUSINESS.getType()==type){
            return R.drawable.icon_message_center_server;
        }else if(MessageType.NOTICE.getType()==type){
            return R.drawable.icon_message_center_notice;
        }else if(MessageType.PARTNER_NEW_ORDER.getType() == type){
            return R.drawable.icon_message_center_new_sale;
        }else if(MessageType.isOrderMessage(type)){
            return R.drawable.icon_message_center_order;
        }else if(MessageType.CERT_AFTER_PUSH_SUCCESS.getType()==type ||MessageType.CERT_AFTER_PUSH_FAIL.getType()==type){
            return R.drawable.icon_message_center_cert;
        }
        return R.drawable.icon_order_pay_unknown;
    }

    /**
     * Label per type; unknown types get "新消息".
     */
    private String getTypeName(int type) {
        if (MessageType.BUSINESS.getType() == type) {
            return "商机消息";
        } else if (MessageType.NOTICE.getType() == type) {
            return "公告消息";
        } else if (MessageType.PARTNER_NEW_ORDER.getType() == type) {
            return "兼职销售员";
        } else if (MessageType.isOrderMessage(type)) {
            return "订单消息";
        } else if (MessageType.CERT_AFTER_PUSH_SUCCESS.getType() == type
                || MessageType.CERT_AFTER_PUSH_FAIL.getType() == type) {
            return "认证消息";
        }
        return "新消息";
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_message;
    }

}
