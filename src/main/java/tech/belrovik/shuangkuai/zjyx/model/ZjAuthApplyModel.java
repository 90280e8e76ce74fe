/*
 * Maps a real-name authentication reply: a string code, a message and a data part carrying the
 * business serial number.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 实名认证申请结果
 */
public class ZjAuthApplyModel {

    /** "0" 为成功 */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null when the reply has no data part; check code before reading the id through it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /** 业务流水号 */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
