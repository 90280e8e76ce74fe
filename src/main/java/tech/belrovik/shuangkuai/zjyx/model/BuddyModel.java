/*
 * Holds one address-book entry as three mutable string fields, each with a getter and setter. No
 * method checks or derives anything, so a name, portrait or first letter stays null until it is
 * set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 合伙人通讯录条目
 */
public class BuddyModel {
    private String name;
    private String portrait;
    private String firstLetter;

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

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
