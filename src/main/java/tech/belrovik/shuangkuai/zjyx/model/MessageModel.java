/*
 * Holds a list of messages. Each message has an id, a numeric type, subject, content, a JSON body,
 * sender name, send time and a read flag. The body is kept as raw text, so anything inside it,
 * such as an order's sn, has to be parsed by the caller; nothing here interprets any field.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 消息列表
 */
public class MessageModel {

    private int status;
    private String message;
    /**
     * Null until set; iterate only after a null check.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * 一条消息
     */
    public static class ResultBean {

        /**
         * Id is text here, unlike the int ids on the live room models.
         */
        private String id;
        /** 消息类型，见 MessageType */
        private int type;
        private String subject;
        private String content;
        /** JSON 文本，订单类消息带 sn */
        private String body;
        private String senderName;
        /**
         * Long value; its unit is not fixed here.
         */
        private long sendTime;
        /** 0 为未读 */
        private int receiveStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the raw string, or null when it is absent, so parsing code must handle null
         * before looking for an sn.
         */
        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * A message whose reply lacks receiveStatus keeps the int default 0 and so counts as
         * unread.
         */
        public int getReceiveStatus() {
            return receiveStatus;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }
    }
}
