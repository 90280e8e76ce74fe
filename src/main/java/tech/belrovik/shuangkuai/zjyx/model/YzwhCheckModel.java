/*
 * Maps a one-ID-five-numbers check reply. The result code, the message and the count are all kept
 * as strings.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 一证五号查询结果
 */
public class YzwhCheckModel {

    /** "0" 为成功 */
    private String result_code;
    private String result_msg;
    /** 已登记号码数 */
    private String count;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    /**
     * count is text; a caller must parse it before comparing it with a limit, e.g. "3" to 3.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
