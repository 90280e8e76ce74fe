/*
 * Maps a version response with a status and message, the latest build number as text, its
 * changelog and an install link. The class stores the values as they arrive, and any comparison
 * with the installed build happens outside it.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 应用商店上的最新版本
 */
public class VersionModel {

    private int status;
    private String message;
    /** 版本号（整数文本） */
    private String build;
    private String changelog;
    private String installUrl;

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
     * The build number is a String, so a caller must parse it (e.g. "120" to 120) before comparing
     * it numerically; text that isn't an integer makes that parse fail.
     */
    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }
}
