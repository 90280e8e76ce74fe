/*
 * Holds a mission-list reply as plain mutable objects: a top-level message and status, plus a
 * result list in which each entry pairs one schedule with two separate lists of user entries.
 * Nothing here fills or checks a field. Every value stays at its Java default (null for
 * references, 0 for numbers) until its setter is called. Every getter returns the stored reference
 * itself, so a caller that edits a returned list edits the model's own list. The nested types are
 * static, so they can be built without an outer instance.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class MissionListModel {

    private String message;
    private int status;

    /**
     * result stays null, not empty, until setResult is called, so callers that iterate over it
     * must check for null first.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same list object that was passed to setResult, with no copy made, so any
     * addition or removal by the caller shows up in this model.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One result entry. Its schedule and its two user lists are set independently, so any of them
     * may be null while the others are filled.
     */
    public static class ResultBean {

        private ScheduleBean schedule;

        /**
         * receiveUserList and usersList hold different nested types that have the same four
         * fields. Because the types differ, a list of one cannot be assigned to the other without
         * converting each entry.
         */
        private List<ReceiveUserListBean> receiveUserList;

        private List<UsersListBean> usersList;

        public List<ReceiveUserListBean> getReceiveUserList() {
            return receiveUserList;
        }

        public ScheduleBean getSchedule() {
            return schedule;
        }

        public List<UsersListBean> getUsersList() {
            return usersList;
        }

        public void setReceiveUserList(List<ReceiveUserListBean> receiveUserList) {
            this.receiveUserList = receiveUserList;
        }

        public void setSchedule(ScheduleBean schedule) {
            this.schedule = schedule;
        }

        public void setUsersList(List<UsersListBean> usersList) {
            this.usersList = usersList;
        }

        public static class ScheduleBean {
            private int childSchedule;
            /**
             * createAt and schTime are ints while lastUpdate is a long. A value above
             * 2,147,483,647 fits lastUpdate but would overflow if narrowed into createAt or
             * schTime.
             */
            private int createAt;
            private String id;
            private long lastUpdate;
            /**
             * receiveStatus and status are free-form strings. No set of allowed values is enforced
             * or compared anywhere in this model.
             */
            private String receiveStatus;
            private String remark;
            private int schTime;
            private String status;
            private String title;
            private String uName;
            private String uPortrait;
            private String userId;
            private String users;

            public int getChildSchedule() {
                return childSchedule;
            }

            public int getCreateAt() {
                return createAt;
            }

            public String getId() {
                return id;
            }

            public long getLastUpdate() {
                return lastUpdate;
            }

            public String getReceiveStatus() {
                return receiveStatus;
            }

            public String getRemark() {
                return remark;
            }

            public int getSchTime() {
                return schTime;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getUName() {
                return uName;
            }

            public String getUPortrait() {
                return uPortrait;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsers() {
                return users;
            }

            public void setChildSchedule(int childSchedule) {
                this.childSchedule = childSchedule;
            }

            public void setCreateAt(int createAt) {
                this.createAt = createAt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdate(long lastUpdate) {
                this.lastUpdate = lastUpdate;
            }

            public void setReceiveStatus(String receiveStatus) {
                this.receiveStatus = receiveStatus;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSchTime(int schTime) {
                this.schTime = schTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUName(String uName) {
                this.uName = uName;
            }

            public void setUPortrait(String uPortrait) {
                this.uPortrait = uPortrait;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsers(String users) {
                this.users = users;
            }
        }

        /**
         * id and userid are separate strings, and nothing here keeps one consistent with the
         * other.
         */
        public static class ReceiveUserListBean {
            private String id;
            private String name;
            private String portrait;
            private String userid;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getUserid() {
                return userid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }

        public static class UsersListBean {
            private String id;
            private String name;
            private String portrait;
            private String userid;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getUserid() {
                return userid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
