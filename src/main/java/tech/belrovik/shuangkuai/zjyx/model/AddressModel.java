/*
 * Holds a response with a status code, a message and a list of DistrictsModel entries, exposed
 * through plain getters and setters.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 高德行政区查询的应答
 */
public class AddressModel {
    private int status;
    private String message;
    private List<DistrictsModel> districts;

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

    /**
     * Returns the stored list itself, so changes to it show in this object; it is null unless set.
     */
    public List<DistrictsModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsModel> districts) {
        this.districts = districts;
    }
}
