/*
 * One name and value pair for a points rule, both held as Strings with plain accessors.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 积分规则的参数，paramValue 由用户填写后随计算请求发送
 */
public class IntegralParamModel {
    private String paramName;
    /**
     * Text, not a number: input like 3.5 stays the string "3.5" until some caller parses it.
     */
    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
