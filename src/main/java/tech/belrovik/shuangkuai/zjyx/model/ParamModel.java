/*
 * Describes one custom field of an order or task: its code, name, type, value, whether it is
 * required and its length limit. Equality covers every field, so duplicates can be dropped from
 * lists. The hash uses a subset of those fields, which keeps it consistent with that equality.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 自定义参数（订单参数、任务字段）：paramType 为 Txt、Amount、Select、Radio、Check、Image、Address、phone 等。
 */
public class ParamModel {

    private String paramCode;
    private String paramName;
    private String paramType;
    /** Select、Radio 类型从服务端来时是选项的 JSON 数组 */
    private String paramValue;
    /** 1 为必填 */
    private int required;
    /** 最多可输入的字数，整数文本，可为空 */
    private String maxValue;

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 各项都相同即为重复的参数，列表去重时只留先出现的那个。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParamModel)) return false;
        ParamModel other = (ParamModel) o;
        return required == other.required
                && same(paramCode, other.paramCode)
                && same(paramName, other.paramName)
                && same(paramType, other.paramType)
                && same(paramValue, other.paramValue)
                && same(maxValue, other.maxValue);
    }

    @Override
    public int hashCode() {
        // Hashes only paramCode, paramValue and required. Equal objects always share these three,
        // so the equals/hashCode contract holds, and any field added here must also be compared in
        // equals. Example: with all strings null and required 1, h starts at 0, then 31*0+0 = 0,
        // then 31*0+1 = 1.
        int h = paramCode == null ? 0 : paramCode.hashCode();
        h = 31 * h + (paramValue == null ? 0 : paramValue.hashCode());
        return 31 * h + required;
    }

    /**
     * Null-safe string match: two nulls count as the same, while a null and a non-null value do
     * not.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
