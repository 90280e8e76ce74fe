/*
 * Maps an ID-card recognition reply. The data part holds which side of the card was read, plus the
 * name and the ID number taken from it. As in the other replies, the string code decides success.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 身份证识别结果
 */
public class ZjAuthIdCardRecModel {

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /** 1 为人像面 */
        private int imgType;
        /**
         * Read from the card image; null when the data part lacks it.
         */
        private String realName;
        private String idCode;

        /**
         * An unset imgType reads 0, which differs from the portrait-side value 1, so a missing
         * field never passes as that side.
         */
        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }
    }
}
