/*
 * Holds one choice for the province, city and district picker, built through the constructor with
 * all four fields. Its display text is the name, and toString returns the same text.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 省市区选择器的一项（数据来自 assets/area.json）
 */
public class AreaModel {
    private long id;
    private String name;
    private String description;
    private String others;

    public AreaModel(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    /**
     * 选择器上显示的文字
     */
    public String getPickerViewText() {
        // Only name is shown, so description and others never appear in the text; a null name
        // yields null.
        return name;
    }

    @Override
    public String toString() {
        // toString delegates, so any code that prints the object gets the picker text; with a null
        // name it returns null.
        return getPickerViewText();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }
}
