package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 信用认证申请的结果
 */
public class AuthenticationModel {
}
