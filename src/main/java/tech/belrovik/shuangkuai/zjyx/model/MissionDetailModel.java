/*
 * Holds the detail of one task in five independently set parts: the task itself, the people taking
 * part, the people receiving it, child tasks and comments, each as its own nested type. All five
 * start as null. Times are held as int. In a child task, users and complateStatus are JSON array
 * text, so callers parse those strings themselves, for example to see who has finished a child
 * task by checking each id in users against complateStatus.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 任务详情
 */
public class MissionDetailModel {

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

    public static class ResultBean {

        /**
         * Null until set; the lists below may be filled while this one stays null, and the
         * reverse.
         */
        private ScheduleBean schedule;
        /**
         * Participants, each with a portrait and a userid; null until set.
         */
        private List<UsersListBean> usersList;
        /**
         * Receivers carry only a portrait and no id, so from this data alone they cannot be
         * matched to UsersListBean entries.
         */
        private List<ReceiveUserListBean> receiveUserList;
        /**
         * Each entry wraps one ChildScheduleBean one level deeper, so reading a child task goes
         * through getChildSchedule(), which may return null.
         */
        private List<ChildScheduleListBean> childScheduleList;
        /**
         * Comment list; null until set, and empty when there are no comments.
         */
        private List<ScheduleDetailListBean> scheduleDetailList;

        public ScheduleBean getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleBean schedule) {
            this.schedule = schedule;
        }

        public List<UsersListBean> getUsersList() {
            return usersList;
        }

        public void setUsersList(List<UsersListBean> usersList) {
            this.usersList = usersList;
        }

        public List<ReceiveUserListBean> getReceiveUserList() {
            return receiveUserList;
        }

        public void setReceiveUserList(List<ReceiveUserListBean> receiveUserList) {
            this.receiveUserList = receiveUserList;
        }

        public List<ChildScheduleListBean> getChildScheduleList() {
            return childScheduleList;
        }

        public void setChildScheduleList(List<ChildScheduleListBean> childScheduleList) {
            this.childScheduleList = childScheduleList;
        }

        public List<ScheduleDetailListBean> getScheduleDetailList() {
            return scheduleDetailList;
        }

        public void setScheduleDetailList(List<ScheduleDetailListBean> scheduleDetailList) {
            this.scheduleDetailList = scheduleDetailList;
        }

        /**
         * 任务本身，时间以秒计
         */
        public static class ScheduleBean {

            private String title;
            private String remark;
            /**
             * Status is text here, while the reply status above is an int, so compare it as a
             * string.
             */
            private String status;
            /**
             * Int seconds. Multiply as long, not int, when converting to milliseconds, because
             * 2,000,000,000 seconds times 1000 exceeds the int range.
             */
            private int schTime;
            /**
             * Text id, like the other id fields in this file.
             */
            private String userId;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getSchTime() {
                return schTime;
            }

            public void setSchTime(int schTime) {
                this.schTime = schTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * 参与人
         */
        public static class UsersListBean {

            private String portrait;
            /**
             * The field name is all lower case, unlike userId in ScheduleBean and
             * ScheduleDetailListBean, so its accessors are getUserid and setUserid.
             */
            private String userid;

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }

        /**
         * 接收人
         */
        public static class ReceiveUserListBean {

            /**
             * The only field in this type; null until set.
             */
            private String portrait;

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }
        }

        /**
         * 子任务
         */
        public static class ChildScheduleListBean {

            private ChildScheduleBean childSchedule;

            public ChildScheduleBean getChildSchedule() {
                return childSchedule;
            }

            public void setChildSchedule(ChildScheduleBean childSchedule) {
                this.childSchedule = childSchedule;
            }

            public static class ChildScheduleBean {

                private String remark;
                /**
                 * Same int seconds as ScheduleBean.schTime, with the same overflow care when
                 * converting to milliseconds.
                 */
                private int schTime;
                /** 执行人 id 的 JSON 数组 */
                private String users;
                /** 已完成人 id 的 JSON 数组 */
                private String complateStatus;

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getSchTime() {
                    return schTime;
                }

                public void setSchTime(int schTime) {
                    this.schTime = schTime;
                }

                /**
                 * Returns the raw JSON text, not split into ids. For text such as ["a","b"], the
                 * caller gets one string of nine characters and must parse it.
                 */
                public String getUsers() {
                    return users;
                }

                public void setUsers(String users) {
                    this.users = users;
                }

                /**
                 * Also raw JSON text. A user counts as done only after both strings are parsed and
                 * checked for membership: users ["a","b"] with complateStatus ["a"] gives one of
                 * two done.
                 */
                public String getComplateStatus() {
                    return complateStatus;
                }

                public void setComplateStatus(String complateStatus) {
                    this.complateStatus = complateStatus;
                }
            }
        }

        /**
         * 评论
         */
        public static class ScheduleDetailListBean {

            private String id;
            private String content;
            /**
             * Int, unlike LiveResultModel.createAt, which is a long; this class does not fix its
             * unit.
             */
            private int createAt;
            private String userId;
            private String uName;
            private String uPortrait;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCreateAt() {
                return createAt;
            }

            public void setCreateAt(int createAt) {
                this.createAt = createAt;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUName() {
                return uName;
            }

            public void setUName(String uName) {
                this.uName = uName;
            }

            public String getUPortrait() {
                return uPortrait;
            }

            public void setUPortrait(String uPortrait) {
                this.uPortrait = uPortrait;
            }
        }
    }
}
