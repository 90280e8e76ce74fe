/*
 * Mutable holder that pairs one group-buy master record with its list of detail records, both
 * nested GroupbuyModel types. The group-buy view receives a list of these holders.
 */
package tech.belrovik.shuangkuai.zjyx.module.groupbuy;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.GroupbuyModel;

public class SpecialModel {
    private GroupbuyModel.ResultBean.GroupbuyMasterListBean master;
    private List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail;

    /**
     * Stores both references as given, without copying the list or checking for null.
     */
    public SpecialModel(GroupbuyModel.ResultBean.GroupbuyMasterListBean master, List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail) {
        this.master = master;
        this.detail = detail;
    }

    public GroupbuyModel.ResultBean.GroupbuyMasterListBean getMaster() {
        return master;
    }

    public void setMaster(GroupbuyModel.ResultBean.GroupbuyMasterListBean master) {
        this.master = master;
    }

    public List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> getDetail() {
        return detail;
    }

    public void setDetail(List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail) {
        this.detail = detail;
    }
}
