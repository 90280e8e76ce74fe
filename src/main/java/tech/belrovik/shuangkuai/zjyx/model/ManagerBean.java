/*
 * Holds a name, a clazz string and an icon string, all set by the only constructor and replaceable
 * later through setters.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class ManagerBean {
    private String name;
    private String clazz;
    private String icon;

    /**
     * With no no-argument constructor, each instance is built with all three values, which may
     * still be null.
     */
    public ManagerBean(String name, String clazz, String icon) {
        this.name = name;
        this.clazz = clazz;
        this.icon = icon;
    }

    public String getClazz() {
        return clazz;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
