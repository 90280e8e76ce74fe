/*
 * Holds an authorization URL string and a long creation value, both set and read only through the
 * plain accessors below.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class AlipayBindModel {

    private String authorizeUrl;
    private long createAt;

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
