/*
 * Holds the three JavaScript callback names a web page passes with an action: one for success, one
 * for error and one for failure. create fills all three at once.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 网页发起的操作的回调：各项为网页里的 JS 函数名
 */
public class WebActionModel {

    private String onSuccess;
    private String onError;
    private String onFail;

    public String getOnSuccess() {
        return onSuccess;
    }

    public void setOnSuccess(String onSuccess) {
        this.onSuccess = onSuccess;
    }

    public String getOnError() {
        return onError;
    }

    public void setOnError(String onError) {
        this.onError = onError;
    }

    public String getOnFail() {
        return onFail;
    }

    public void setOnFail(String onFail) {
        this.onFail = onFail;
    }

    /**
     * Assigns the three names straight to the fields without checks, so any of them may be null or
     * empty.
     */
    public static WebActionModel create(String onSuccess, String onError, String onFail) {
        WebActionModel model = new WebActionModel();
        model.onSuccess = onSuccess;
        model.onError = onError;
        model.onFail = onFail;
        return model;
    }
}
