/*
 * Pairs one master bean with a list of detail beans, both of types nested in GroupbuyModel. Both
 * are exposed through get/set pairs with no further logic.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class SpecialModel {
    private GroupbuyModel.ResultBean.GroupbuyMasterListBean master;
    private List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail;


    /**
     * This is the only constructor, so Java adds no no-arg one and both values must be supplied at
     * creation. Neither argument is checked, so null is stored as given, and the list is kept by
     * reference.
     */
    public SpecialModel(GroupbuyModel.ResultBean.GroupbuyMasterListBean master,
                        List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail) {
        this.master = master;
        this.detail = detail;
    }

    public List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> getDetail() {
        return detail;
    }

    public void setDetail(List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail) {
        this.detail = detail;
    }

    public GroupbuyModel.ResultBean.GroupbuyMasterListBean getMaster() {
        return master;
    }

    public void setMaster(GroupbuyModel.ResultBean.GroupbuyMasterListBean master) {
        this.master = master;
    }
}
