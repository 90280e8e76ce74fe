/*
 * Holds one photo entry with a numeric id, a name and a url, exposed through plain getters and
 * setters.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 订单详情中的证件/银行卡照片
 */
public class AdminOrderPhotoModel {
    private int id;
    private String name;
    /**
     * url is kept as given, with no check on its form.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
