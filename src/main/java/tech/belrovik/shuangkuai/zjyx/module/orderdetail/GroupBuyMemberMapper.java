/*
 * Second stage of loading a group-buy order that is waiting to be sent. From the group-buy extra
 * data it requests the team's members and zips that request with the custom params request built
 * earlier.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;

class GroupBuyMemberMapper implements Function<GroupBuyExtraModel, ObservableSource<?>> {

    final OrderDetailMapper parent;
    final Observable customParams;
    final List list;

    GroupBuyMemberMapper(OrderDetailMapper parent, Observable customParams, List list) {
        this.parent = parent;
        this.customParams = customParams;
        this.list = list;
    }

    @Override
    public ObservableSource<?> apply(GroupBuyExtraModel groupBuyExtraModel) {
        // The team id comes from the extra result; the literal 99 is passed as the second Member
        // argument.
        Observable groupBuyMember = NetManager.create(Order.class).groupbuyMember(new OrderParams.Member(groupBuyExtraModel.getResult().getTeamId(), 99));
        // The zip emits only once both the custom params and the member list arrive.
        // GroupBuyDataZipper receives this mapper, so it can reach list and parent through these
        // fields.
        return Observable.zip(customParams, groupBuyMember, new GroupBuyDataZipper(this, groupBuyExtraModel));
    }
}
