package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.text.TextUtils;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.poster.PosterActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Click handler for one bound tile, holding the name, bean and holder it had at bind time.
 */
class ManagerClickListener implements View.OnClickListener {

    final ManagerAdapter adapter;
    final String name;
    final ManagerBean bean;
    final BaseViewHolder holder;

    ManagerClickListener(ManagerAdapter adapter, String name, ManagerBean bean,
                                BaseViewHolder holder) {
        this.adapter = adapter;
        this.name = name;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Tiles with these labels open a web page or poster directly and never reach handleClick
        // or the action listener.
        if (UIHelper.getString(R.string.customer_service).equals(name)) {
            CommonsUtils.toWeb(adapter.mContext,
                    HtmlUrlUtils.getURL_SK_CustomerServices() + "&mobile=1");
            // The CustomerService counter is reset here because handleClick is not reached for
            // this tile.
            MainActivity.resetCount(PushKey.CustomerService);
        } else if (UIHelper.getString(R.string.multi_channel).equals(name)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Multi_Channel());
        } else if (TextUtils.equals(UIHelper.getString(R.string.xiao_bai), name)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Xiao_Bai());
        } else if (TextUtils.equals(UIHelper.getString(R.string.virtual_network), name)) {
            PosterActivity.start(adapter.mContext, -1, null, "战狼超级虚拟网",
                    HtmlUrlUtils.getURL_Virtual_Network(), "MP");
        } else if (TextUtils.equals(UIHelper.getString(R.string.online_store), name)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Online_Store());
        } else if (TextUtils.equals(UIHelper.getString(R.string.personal_stock_name), name)) {
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Stock_Business());
        } else if (TextUtils.equals(UIHelper.getString(R.string.product_cooperation_name), name)) {
            UserModel.UserBean user = SKApplication.getUserModel().getUser();
            CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Cooperation_Product(
                    user.getUserid(), user.getCompanyId(), user.getCode()
            ));

        } else {
            // With no action listener, as on the main grid, handleClick runs at once. Otherwise
            // the listener decides whether to call execute().
            if (adapter.getActionListener() == null)
                adapter.handleClick(view, bean, name, holder);
            else
                adapter.getActionListener().onAction(bean,
                        new ClickActionRunner(this, view));
        }

        // Sent for every tile, even when a deferred action has not run yet.
        CommonsUtils.sendBroadCast(view.getContext(), "BROADCAST_REFRESH_MESSAGE");
    }
}
