/*
 * Maps the reply to an ID-photo upload: a string code and a message only.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 身份证照片上传结果
 */
public class ZjAuthIdUploadModel {

    /** "0" 为成功 */
    private String code;
    private String msg;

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
}
