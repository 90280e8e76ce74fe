/*
 * Combines the custom-parameter and group-member results of two streams with a fixed extra model
 * into the mapper's shared list, giving one emission whose entries a downstream observer can walk
 * by type.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import java.util.List;

import io.reactivex.functions.BiFunction;
import tech.belrovik.shuangkuai.zjyx.model.CustomParamModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyMemberModel;

class GroupBuyDataZipper implements BiFunction<CustomParamModel, GroupBuyMemberModel, List<Object>> {
    private final GroupBuyExtraModel extraModel;
    private final GroupBuyMemberMapper presenter;

    GroupBuyDataZipper(GroupBuyMemberMapper presenter, GroupBuyExtraModel extraModel) {
        this.presenter = presenter;
        this.extraModel = extraModel;
    }

    @Override
    public List<Object> apply(CustomParamModel customParamModel,
                              GroupBuyMemberModel groupBuyMemberModel) {
        // Appends in the order custom params, members, extra, and returns the same list instance;
        // nothing here clears it, so each call adds three more entries.
        presenter.list.add(customParamModel);
        presenter.list.add(groupBuyMemberModel);
        presenter.list.add(extraModel);
        return presenter.list;
    }
}
