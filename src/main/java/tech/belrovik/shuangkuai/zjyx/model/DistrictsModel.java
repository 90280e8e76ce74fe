/*
 * Models an administrative area as a recursive tree, where each node holds a name and a list of
 * child nodes of the same type.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 行政区，districts 为下一级行政区
 */
public class DistrictsModel {
    private String name;
    /**
     * Null until set; a leaf may hold null or an empty list.
     */
    private List<DistrictsModel> districts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictsModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsModel> districts) {
        this.districts = districts;
    }
}
