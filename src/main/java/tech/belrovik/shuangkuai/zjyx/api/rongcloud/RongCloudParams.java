/*
 * Builds the request body for the group-detail call; the factory fills in the given group id and
 * always sets more to sk.
 */
package tech.belrovik.shuangkuai.zjyx.api.rongcloud;

public class RongCloudParams {

    public static GroupDetail createGroupDetail(String groupId) {
        GroupDetail groupDetail = new GroupDetail();
        groupDetail.groupId = groupId;
        groupDetail.more = "sk";
        return groupDetail;
    }

    /**
     * Body bean with both fields private, so the factory assigns them directly and other callers
     * change them only through the setters.
     */
    public static class GroupDetail {

        private String groupId;
        private String more;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }
    }
}
