/*
 * Holds a result with code, msg, subCode and subMsg text, plus a data block of two OCR results and
 * one picture result, each with a message and a score. Every field is a String, scores included.
 * The class does no parsing, and callers get back the exact text that was set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class ZjAuthIdCompareModel {

    private DataBean data;
    /**
     * code and subCode are Strings, so compare them with equals rather than ==. A null code makes
     * code.equals(x) throw, while a literal-first call such as "x".equals(code) just returns
     * false.
     */
    private String code;
    private String msg;
    private String subCode;
    private String subMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    /**
     * This class is static nested and is attached with setData. Its numbered suffixes pair fields,
     * so ocrResult1 goes with ocrResult1Message and ocrScore1, and the 2 fields form the second
     * set.
     */
    public static class DataBean {

        private String ocrResult1;
        private String ocrResult2;
        private String ocrResult1Message;
        private String ocrResult2Message;
        private String picResult;
        private String picResultMessage;
        /**
         * Scores stay as text. Turning one into a number needs a call such as Double.parseDouble,
         * which throws NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String ocrScore1;
        private String ocrScore2;
        private String picScore;

        public String getOcrResult1() {
            return ocrResult1;
        }

        public void setOcrResult1(String ocrResult1) {
            this.ocrResult1 = ocrResult1;
        }

        public String getOcrResult2() {
            return ocrResult2;
        }

        public void setOcrResult2(String ocrResult2) {
            this.ocrResult2 = ocrResult2;
        }

        public String getOcrResult1Message() {
            return ocrResult1Message;
        }

        public void setOcrResult1Message(String ocrResult1Message) {
            this.ocrResult1Message = ocrResult1Message;
        }

        public String getOcrResult2Message() {
            return ocrResult2Message;
        }

        public void setOcrResult2Message(String ocrResult2Message) {
            this.ocrResult2Message = ocrResult2Message;
        }

        public String getPicResult() {
            return picResult;
        }

        public void setPicResult(String picResult) {
            this.picResult = picResult;
        }

        public String getPicResultMessage() {
            return picResultMessage;
        }

        public void setPicResultMessage(String picResultMessage) {
            this.picResultMessage = picResultMessage;
        }

        public String getOcrScore1() {
            return ocrScore1;
        }

        public void setOcrScore1(String ocrScore1) {
            this.ocrScore1 = ocrScore1;
        }

        public String getOcrScore2() {
            return ocrScore2;
        }

        public void setOcrScore2(String ocrScore2) {
            this.ocrScore2 = ocrScore2;
        }

        public String getPicScore() {
            return picScore;
        }

        public void setPicScore(String picScore) {
            this.picScore = picScore;
        }
    }
}
