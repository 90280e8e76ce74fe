package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 四格 adapter
 */
public class ManagerAdapter extends CommonAdapter<ManagerBean> {

    private final int page;

    public ManagerAdapter(int page) {
        this.page = page;
    }

    /** 事件监听器 */
    private ItemActionCallback actionListener;

    @Override
    protected int getItemLayout() {
        return R.layout.widget_manager_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerBean item, int position) {
        holder.loadImage(R.id.item_image, UIHelper.getDrawable(mContext, item.getIcon()))
                .setText(R.id.item_key, item.getName());
        String name = item.getName();

        // A new listener is made on every bind, capturing this holder and item, so a recycled row
        // acts on the item bound last.
        holder.itemView.setOnClickListener(new ManagerClickListener(this, name, item, holder));
        bindBadge(holder, item.getName());
    }

    /**
     * Opens the activity named by the item's clazz first. The counter reset, the refresh broadcast
     * and the rebind only run if that class resolves; otherwise a toast is shown and nothing is
     * reset.
     */
    final void handleClick(View view, ManagerBean item, String name, BaseViewHolder holder) {
        try {
            CommonsUtils.to(mContext, Class.forName(item.getClazz()));
            // These labels must match the ones in bindBadge exactly. "管理员" has a badge but is not
            // reset here.
            switch (name) {
                case "订单管理":
                    CommonsUtils.sendBroadCast(view.getContext(), "BROADCAST_CLEAR_ORDER");
                    break;
                case "伙伴连线":
                    MainActivity.resetCount(PushKey.RC);
                    break;
                case "在线支撑":
                    MainActivity.resetCount(PushKey.CustomerService);
                    break;
                case "兼职销售员":
                    MainActivity.resetCount(PushKey.PartnerOrder);
                    break;
                case "任务管理":
                    MainActivity.resetCount(PushKey.Mission);
                    break;
            }
            CommonsUtils.sendBroadCast(view.getContext(), "BROADCAST_REFRESH_MESSAGE");
            // Rebinding after the reset lets this tile's badge show the new count without a data
            // change.
            bindBadge(holder, name);
        } catch (ClassNotFoundException e) {
            UIHelper.showToast("入口异常");
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * 绑定 badge
     */
    private void bindBadge(BaseViewHolder holder, String name) {
        // Maps the tile label to its push counter; any unlisted label reads PushKey.Gone.
        PushKey pushKey;
        switch (name) {
            case "订单管理":
                pushKey = PushKey.Order;
                break;
            case "伙伴连线":
                pushKey = PushKey.RC;
                break;
            case "在线支撑":
                pushKey = PushKey.CustomerService;
                break;
            case "兼职销售员":
                pushKey = PushKey.PartnerOrder;
                break;
            case "任务管理":
                pushKey = PushKey.Mission;
                break;
            case "管理员":
                pushKey = PushKey.Admin;
                break;
            default:
                pushKey = PushKey.Gone;
                break;
        }
        int badgeVal = MainActivity.getCount(pushKey);
        // Zero hides the badge; any other count is shown as its number.
        if(badgeVal == 0){
            UIHelper.hide(holder.itemView, R.id.item_badge);
        }else{
            UIHelper.show(holder.itemView, R.id.item_badge);
            holder.setText(R.id.item_badge, String.valueOf( badgeVal));
        }
    }

    void setActionListener(ItemActionCallback actionListener) {
        this.actionListener = actionListener;
    }

    ItemActionCallback getActionListener() {
        return actionListener;
    }

    /**
     * Lets the host step in before a tile's action. The action only runs if execute() is called on
     * the given ConfirmCallback.
     */
    interface ItemActionCallback {
        void onAction(ManagerBean item, ConfirmCallback callback);

        interface ConfirmCallback {
            void execute();
        }
    }
}
