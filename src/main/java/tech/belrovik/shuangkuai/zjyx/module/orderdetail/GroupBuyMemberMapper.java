package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.m;
import io.reactivex.p;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

/**
 * Builds the group-buy branch. The team id comes from the extra result, and 99 is passed as the
 * second member argument.
 */
class GroupBuyMemberMapper implements Function<GroupBuyExtraModel, p<?>> {

    final OrderDetailMapper parent;
    final m customParams;
    final List list;

    GroupBuyMemberMapper(OrderDetailMapper parent, m customParams, List list) {
        this.parent = parent;
        this.customParams = customParams;
        this.list = list;
    }

    @Override
    public p<?> apply(GroupBuyExtraModel groupBuyExtraModel) {
        m groupBuyMember = NetManager.create(Order.class).groupbuyMember(new OrderParams.Member(groupBuyExtraModel.getResult().getTeamId(), 99));
        // The shared list and the extra model go to GroupBuyDataZipper along with both requests.
        return m.b(customParams, groupBuyMember, new GroupBuyDataZipper(this, groupBuyExtraModel));
    }
}
