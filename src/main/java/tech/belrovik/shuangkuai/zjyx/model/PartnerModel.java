/*
 * Maps a reply listing team members: a status and message plus a list of entries. Each entry has
 * an id, name, portrait, monthly total and a contact-group letter. The entry list stays null until
 * it is set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 兼职销售员（团队成员）列表
 */
public class PartnerModel {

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
     * One member. firstLetter is filled in by the client, not by the reply, so it stays null until
     * the client assigns it. Grouping code must set it before sorting or grouping on it.
     */
    public static class ResultBean {

        private String id;
        private String name;
        private String portrait;
        /** 本月成交额 */
        private double sumMoney;
        /** 通讯录分组用的首字母，由客户端填写 */
        private String firstLetter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        /**
         * The total is a double, so format it to the needed number of decimals before showing it.
         */
        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
