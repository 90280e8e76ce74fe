/*
 * Maps the list of flash-sale sessions: a status code, a message and a list of sessions, of which
 * only each session's id is kept.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 秒杀场次列表
 */
public class SeckillModel {

    private int status;
    private String message;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One session entry.
     */
    public static class ResultBean {

        /**
         * Kept as a String, so ids are compared with equals rather than ==.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
