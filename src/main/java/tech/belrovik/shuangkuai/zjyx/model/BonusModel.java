/*
 * Holds the bonus data for one month: the months that can be chosen, the month total and the
 * individual bonus records. Each record has a name, the name of the user it came from, a type, a
 * source id, a creation time and an amount.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 某月奖金及可选月份
 */
public class BonusModel {
    /**
     * Months are kept as plain strings in whatever form they were set.
     */
    private List<String> yearMonths;
    /**
     * monthBonus is a separate total; nothing here checks that it equals the sum of the records'
     * money.
     */
    private double monthBonus;
    private List<BonusesBean> bonuses;

    public List<String> getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(List<String> yearMonths) {
        this.yearMonths = yearMonths;
    }

    public double getMonthBonus() {
        return monthBonus;
    }

    public void setMonthBonus(double monthBonus) {
        this.monthBonus = monthBonus;
    }

    public List<BonusesBean> getBonuses() {
        return bonuses;
    }

    public void setBonuses(List<BonusesBean> bonuses) {
        this.bonuses = bonuses;
    }

    public static class BonusesBean {
        private String name;
        private String fromUserName;
        private int type;
        private String sourceId;
        private long createAt;
        /**
         * money is a double, so a total summed from the records can differ slightly from
         * monthBonus through rounding.
         */
        private double money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
