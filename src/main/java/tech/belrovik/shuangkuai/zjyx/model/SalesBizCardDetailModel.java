/*
 * Carries a response envelope of status, message and result, where the result describes one
 * person's card. The card has contact text fields, image references, three int values, a list of
 * tags and a list of view settings. Each view setting pairs an item key and name with a display
 * flag. Control only passes through getters and setters. Both lists are stored and returned by
 * reference, so whoever supplies a list keeps sharing it with the bean.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * The status and message fields follow the same pattern as the other envelope models: status is an
 * int that defaults to 0 and message is a String that defaults to null.
 */
public class SalesBizCardDetailModel {

    private ResultBean result;
    private String message;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This class is static nested, so it is built on its own and attached with setResult. result
     * stays null until that call.
     */
    public static class ResultBean {

        private String salesId;
        private String salesName;
        private String portrait;
        private String salesPhone;
        private String email;
        private String position;
        private String workTime;
        private String bgImage;
        /**
         * lastCollectionId, createAt and lastUpdate are int fields, so each holds at most
         * 2147483647 and reads 0 when never set.
         */
        private int lastCollectionId;
        private int createAt;
        private int lastUpdate;
        /**
         * Both lists begin as null, not as empty lists. Code that iterates getTags() or
         * getViewSettings() must check for null first.
         */
        private List<String> tags;
        private List<ViewSettingsBean> viewSettings;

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

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public int getLastCollectionId() {
            return lastCollectionId;
        }

        public void setLastCollectionId(int lastCollectionId) {
            this.lastCollectionId = lastCollectionId;
        }

        public int getCreateAt() {
            return createAt;
        }

        public void setCreateAt(int createAt) {
            this.createAt = createAt;
        }

        public int getLastUpdate() {
            return lastUpdate;
        }

        public void setLastUpdate(int lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            // Keeps the caller's list itself, not a copy. Adding to the passed list later also
            // changes what getTags returns, and the same applies to setViewSettings.
            this.tags = tags;
        }

        public List<ViewSettingsBean> getViewSettings() {
            return viewSettings;
        }

        public void setViewSettings(List<ViewSettingsBean> viewSettings) {
            this.viewSettings = viewSettings;
        }

        /**
         * Represents one entry in viewSettings. Nothing here checks that itemKey values are unique
         * across the list, so duplicate keys are kept in the order given.
         */
        public static class ViewSettingsBean {

            private String itemKey;
            private String itemName;
            private boolean display;

            public String getItemKey() {
                return itemKey;
            }

            public void setItemKey(String itemKey) {
                this.itemKey = itemKey;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * This boolean getter uses the is prefix, so under the JavaBeans convention the
             * property is named display. It returns false until setDisplay(true) is called.
             */
            public boolean isDisplay() {
                return display;
            }

            public void setDisplay(boolean display) {
                this.display = display;
            }
        }
    }
}
