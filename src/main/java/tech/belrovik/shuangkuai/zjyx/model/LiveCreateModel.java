/*
 * Carries the reply to creating a live room: status, message text and one room record. The nested
 * record has the same seven fields, with the same names and types, as LiveRoomModel.ResultBean,
 * which lets the created room be read with that type. Nothing is checked or derived; setters store
 * what they are given.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 创建的直播间（以 JSON 交给 LiveTrainActivity，按 LiveRoomModel.ResultBean 读取）
 */
public class LiveCreateModel {
    private int status;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Keep this field set matching LiveRoomModel.ResultBean: a field added, renamed or retyped
     * here alone will not come through when the record is read back as that type.
     */
    public static class ResultBean {
        /**
         * Int field that defaults to 0 until set, so a record without an id reads as id 0.
         */
        private int id;
        private String title;
        /**
         * Room status, separate from the outer reply status; both are ints that default to 0.
         */
        private int status;
        private String salesId;
        private String salesName;
        private String roomImage;
        /**
         * Plain count held as int; it reads 0 both when set to 0 and when never set.
         */
        private int clicks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSalesId() {
            return salesId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getRoomImage() {
            return roomImage;
        }

        public void setRoomImage(String roomImage) {
            this.roomImage = roomImage;
        }

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }
    }
}
