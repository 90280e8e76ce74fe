/*
 * Maps the form items needed to submit task progress. The result is a list of ParamModel, the same
 * item type that TaskDetailModel keeps in masterFieldinfos.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 提交任务进度要填的表单项
 */
public class TaskAddModel {

    private int status;
    private String message;
    /**
     * Null until set; an empty list means no form items, which differs from a missing list.
     */
    private List<ParamModel> result;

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

    public List<ParamModel> getResult() {
        return result;
    }

    public void setResult(List<ParamModel> result) {
        this.result = result;
    }
}
