/*
 * Holds a delivery address split into parts, plus a contact name and phone, and joins the address
 * parts into one display string.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 收货地址（在页面之间以 JSON 传递）
 */
public class AddressBean {
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String street;
    private String detail;

    /**
     * 省、市、区、街道与详细地址依次相连的完整地址，空的部分跳过
     */
    public String getDetailAddress() {
        StringBuilder builder = new StringBuilder();
        // Parts are joined in fixed order with no separator; e.g. province A, city B and detail C
        // give ABC. Null parts are skipped, and an empty string adds nothing.
        for (String part : new String[]{province, city, area, street, detail}) {
            if (part != null) {
                builder.append(part);
            }
        }
        // When every part is null the result is an empty string, not null. Name and phone never
        // appear in it.
        return builder.toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
