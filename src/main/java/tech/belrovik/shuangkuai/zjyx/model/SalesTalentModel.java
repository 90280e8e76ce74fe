/*
 * Maps a ranking of top sellers: a status code, a message and a list of entries that each hold a
 * name, a portrait and a summed money amount. Nothing here sorts the entries, so they keep the
 * order they were set in.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 销售达人排行
 */
public class SalesTalentModel {

    private int status;
    private String message;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One ranked seller.
     */
    public static class ResultBean {

        private String name;
        private String portrait;
        /**
         * Held as a double, so summed amounts carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double sumMoney;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }
    }
}
