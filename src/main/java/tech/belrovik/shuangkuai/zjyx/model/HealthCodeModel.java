/*
 * Holds a set of code status values, almost all as strings, plus a boxed last-update number and a
 * list of standard entries. Each entry gives a name, code, description, logo path, allow string
 * and an integer minimum and maximum. Each accessor reads or writes its field directly, so no
 * field is parsed, checked or derived from another here. Number-like values stay strings, and
 * callers convert them themselves.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class HealthCodeModel {

    private String allow;
    /**
     * As a boxed Long it starts null. Assigning getLastUpdate to a primitive long before it is set
     * throws a NullPointerException through auto-unboxing.
     */
    private Long lastUpdate;
    private String orderNum;
    private String codeName;
    /**
     * Points and settleScore are strings, so a value like "85" must be parsed before any numeric
     * comparison. Parsing throws on null or on text that is not a number.
     */
    private String points;
    private String queryMsg;
    private String settleScore;
    private String codeColor;
    private String warnLevel;
    private String warnTip2c;
    private String warnTip;
    private String queryStatus;
    private String codeColorLogo;
    /**
     * Stored with no copy, and it may be null or empty.
     */
    private List<CodeStdsBean> codeStds;

    public String getAllow() {
        return allow;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getPoints() {
        return points;
    }

    public String getQueryMsg() {
        return queryMsg;
    }

    public String getSettleScore() {
        return settleScore;
    }

    public String getCodeColor() {
        return codeColor;
    }

    public String getWarnLevel() {
        return warnLevel;
    }

    public String getWarnTip2c() {
        return warnTip2c;
    }

    public String getWarnTip() {
        return warnTip;
    }

    public String getQueryStatus() {
        return queryStatus;
    }

    public String getCodeColorLogo() {
        return codeColorLogo;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's list.
     */
    public List<CodeStdsBean> getCodeStds() {
        return codeStds;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }

    public void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setQueryMsg(String queryMsg) {
        this.queryMsg = queryMsg;
    }

    public void setSettleScore(String settleScore) {
        this.settleScore = settleScore;
    }

    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }

    public void setWarnLevel(String warnLevel) {
        this.warnLevel = warnLevel;
    }

    public void setWarnTip2c(String warnTip2c) {
        this.warnTip2c = warnTip2c;
    }

    public void setWarnTip(String warnTip) {
        this.warnTip = warnTip;
    }

    public void setQueryStatus(String queryStatus) {
        this.queryStatus = queryStatus;
    }

    public void setCodeColorLogo(String codeColorLogo) {
        this.codeColorLogo = codeColorLogo;
    }

    public void setCodeStds(List<CodeStdsBean> codeStds) {
        this.codeStds = codeStds;
    }

    public static class CodeStdsBean {

        /**
         * The minimum and maximum are set independently, so nothing here keeps minValue at or
         * below maxValue. Both start at zero.
         */
        private int minValue;
        private String descr;
        private int maxValue;
        /**
         * Each entry has its own allow string, separate from the outer allow field.
         */
        private String allow;
        private String name;
        private String code;
        private String logoPath;

        public int getMinValue() {
            return minValue;
        }

        public String getDescr() {
            return descr;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public String getAllow() {
            return allow;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public void setAllow(String allow) {
            this.allow = allow;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }
    }
}
