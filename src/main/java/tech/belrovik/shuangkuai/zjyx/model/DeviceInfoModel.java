/*
 * Holds app version and device details as plain stored fields with accessors. Nothing here reads
 * them from the device, so each field stays null or 0 until a caller sets it.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 设备与应用信息，用于请求头
 */
public class DeviceInfoModel {
    private String versionName;
    /**
     * versionCode is an int kept separately from the versionName string, and nothing keeps the two
     * consistent.
     */
    private int versionCode;
    private String build;
    private String agent;
    /**
     * udid is stored as given; this class neither generates nor checks it.
     */
    private String udid;
    private String network;
    private String model;
    /**
     * width and height are ints with no unit named here, and they read as 0 when unset.
     */
    private int width;
    private int height;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
