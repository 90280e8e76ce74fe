/*
 * Builds request bodies for a real-name verification service as plain maps. Each builder starts
 * from base, which sets the method name and a fresh timestamp, and then adds its own fields. Every
 * request after apply carries the bizNo taken from the apply response.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证服务（ZjAuth）的请求体。四个接口共用一个地址，由 method 区分
 */
public class PostTest {

    /**
     * 申请一次认证，返回的 data.id 即后续请求的 bizNo
     */
    public static Map<String, Object> applyData(String realName, String idCode, String mobile) {
        Map<String, Object> params = base("apply");
        params.put("realName", realName);
        params.put("idCode", idCode);
        params.put("mobile", mobile);
        return params;
    }

    /**
     * 身份证识别，side 为 "1" 人像面、"2" 国徽面，image 为 Base64 图片
     */
    public static Map<String, Object> idCardRecData(String side, String imageBase64, String bizNo) {
        Map<String, Object> params = base("idCardRec");
        params.put("bizNo", bizNo);
        params.put("side", side);
        params.put("image", imageBase64);
        return params;
    }

    /**
     * 上传人脸照片，image 为 Base64 图片
     */
    public static Map<String, Object> uploadData(String bizNo, String imageBase64) {
        Map<String, Object> params = base("upload");
        params.put("bizNo", bizNo);
        params.put("image", imageBase64);
        return params;
    }

    /**
     * 人脸与身份证比对
     */
    public static Map<String, Object> compareData(String bizNo) {
        Map<String, Object> params = base("compare");
        params.put("bizNo", bizNo);
        return params;
    }

    /**
     * Creates a new HashMap per call, so callers can add to the result freely. timestamp is stored
     * as a Long of epoch milliseconds.
     */
    private static Map<String, Object> base(String method) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }
}
