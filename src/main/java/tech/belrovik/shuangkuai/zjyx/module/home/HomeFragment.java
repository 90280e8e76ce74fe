package tech.belrovik.shuangkuai.zjyx.module.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.module.main.MainActivity;
import tech.belrovik.shuangkuai.zjyx.module.main.PushKey;
import tech.belrovik.shuangkuai.zjyx.module.messagecenter.MessageCenterActivity;
import tech.belrovik.shuangkuai.zjyx.module.messagecenter.MessageType;
import tech.belrovik.shuangkuai.zjyx.module.ordermanage.OrderManageActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.MyPartnerActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.AutoScrollRecyclerView;
import tech.belrovik.shuangkuai.zjyx.view.SmoothScrollView;

/**
 * Home tab: greeting, unread messages, scrolling message texts, two product lists and push badges.
 * Pull-to-refresh reloads everything.
 */
public class HomeFragment extends BaseViewPagerFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    private HomePresenter presenter;
    SwipeRefreshLayout refreshLayout;
    HomeProductAdapter gridProductAdapter, listProductAdapter;
    private HomeMessageAdapter messageAdapter;
    private AutoScrollRecyclerView messageScroller;

    private LocalBroadcastManager broadcastManager;
    private MessageRefreshReceiver refreshReceiver;
    private SmoothScrollView scrollView;
    private LinearLayout headerLayout;
    private int duration = 500;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The greeting and date are read from the clock only here. They refresh on first show and on
     * pull-to-refresh, not on each return to the tab.
     */
    private void showGreetingAndDate() {
        this.getGreetingView().setText(this.getGreeting());
        this.getDateView().setText(this.getDateText());
    }

    public TextView getFirstMessageTitle() {
        return this.findView(R.id.tv_first_msg);
    }

    public TextView getSecondMessageTitle() {
        return this.findView(R.id.tv_second_title);
    }

    public TextView getSecondMessageTime() {
        return this.findView(R.id.tv_second_time);
    }

    /**
     * A null or empty list hides the whole unread section. Otherwise the first message is shown,
     * and the second only when there are two or more.
     */
    @Override
    public void showMessages(List<MessageModel.ResultBean> messages) {
        if (messages != null && messages.size() > 0) {
            this.findView(R.id.ll_unread_messages).setVisibility(View.VISIBLE);

            this.getFirstMessageLayout().setVisibility(View.VISIBLE);
            MessageModel.ResultBean msg = messages.get(0);
            // A null entry leaves that row showing its previous text.
            if (msg != null) {
                this.getFirstMessageTitle().setText(MessageType.getDes(msg.getType()));
                this.getFirstMessageTime().setText(UIHelper.formatMessage(msg.getSendTime()));
            }

            if (messages.size() > 1) {
                this.getSecondMessageLayout().setVisibility(View.VISIBLE);
                msg = messages.get(1);
                if (msg != null) {
                    this.getSecondMessageTitle().setText(MessageType.getDes(msg.getType()));
                    this.getSecondMessageTime().setText(UIHelper.formatMessage(msg.getSendTime()));
                }
            } else {
                this.getSecondMessageLayout().setVisibility(View.GONE);
            }

            // The dot shows if any message has receiveStatus 0, and the loop stops at the first
            // one. If none does, the last pass leaves it INVISIBLE, which keeps its space in the
            // layout.
            for (MessageModel.ResultBean message : messages) {
                if (message.getReceiveStatus() == 0) {
                    this.getUnreadDot().setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.getUnreadDot().setVisibility(View.INVISIBLE);
                }
            }
        } else {
            this.findView(R.id.ll_unread_messages).setVisibility(View.GONE);
        }
    }

    public LinearLayout getSecondMessageLayout() {
        return this.findView(R.id.ll_second_msg);
    }

    public View getUnreadDot() {
        return this.findView(R.id.tv_unread_dot);
    }

    public TextView getFirstMessageTime() {
        return this.findView(R.id.tv_first_time);
    }

    public LinearLayout getFirstMessageLayout() {
        return this.findView(R.id.ll_first_msg);
    }

    /**
     * Looks up views, sets up both product lists and click handlers, and registers for message
     * refresh broadcasts.
     */
    @Override
    protected void initData() {
        scrollView = this.findView(R.id.scrollView);

        headerLayout = findView(R.id.ll_header_container);

        refreshLayout = findView(R.id.root_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        messageScroller = findView(R.id.arv_message);
        messageScroller.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        messageAdapter = new HomeMessageAdapter();

        RecyclerView recyclerView = findView(R.id.rv_first_products);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new HomeNewListLayoutManager(this, this.activity));

        listProductAdapter = new HomeProductAdapter();
        recyclerView.setAdapter(listProductAdapter);
        listProductAdapter.setOnItemClickListener(new HomeFirstProductClickListener(this));


        RecyclerView recyclerView2 = findView(R.id.rv_new_products);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setLayoutManager(new HomeRecommendListLayoutManager(this, this.activity));

        gridProductAdapter = new HomeProductAdapter();
        recyclerView2.setAdapter(gridProductAdapter);
        gridProductAdapter.setOnItemClickListener(new HomeSecondProductClickListener(this));

        // Second-level users do not get the partner button.
        findView(R.id.btn_my_partner_msg).setVisibility(SKApplication.getUserModel().getUser().isLevelSecond() ? View.GONE : View.VISIBLE);

        setClickListenerByIds(this, R.id.imv_customer, R.id.ll_unread_messages, R.id.imv_x_b,
                R.id.imv_order_msg, R.id.imv_message, R.id.btn_my_partner_msg, R.id.btn_bank_share2);

        refreshReceiver = new MessageRefreshReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(activity);

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_REFRESH_MESSAGE");

        // Receives the same action that onClick broadcasts after resetting a push count, so the
        // badges follow the new counts.
        registerLocalReceiver(broadcastManager, refreshReceiver, filter);
    }

    /**
     * Returning to the tab reloads with reload true. The first show and pull-to-refresh use false.
     */
    @Override
    protected void onVisibleAgain() {

        if (presenter != null) {
            presenter.loadData(true);
        }
    }

    @Override
    public void showNewProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        this.gridProductAdapter.setData(products);
        // The height is reset to WRAP_CONTENT so the list takes the size of the new data.
        this.findView(R.id.rv_new_products).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.findView(R.id.rv_new_products).setVisibility(View.VISIBLE);
        this.findView(R.id.v_new_product_bottom).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFirstVisible() {
        showGreetingAndDate();

        if (presenter != null) {
            presenter.loadData(false);
        }
    }

    /**
     * Month and day without zero padding, then two spaces and the weekday, for example "3月5日  周四".
     */
    public String getDateText() {
        StringBuilder date_sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        date_sb.append(UIHelper.formatDate("M月d日", calendar.getTime().getTime()));
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                date_sb.append("  周日");
                break;
            case Calendar.MONDAY:
                date_sb.append("  周一");
                break;
            case Calendar.TUESDAY:
                date_sb.append("  周二");
                break;
            case Calendar.WEDNESDAY:
                date_sb.append("  周三");
                break;
            case Calendar.THURSDAY:
                date_sb.append("  周四");
                break;
            case Calendar.FRIDAY:
                date_sb.append("  周五");
                break;
            case Calendar.SATURDAY:
                date_sb.append("  周六");
                break;
        }

        return date_sb.toString();
    }

    @Override
    public void showProgress() {
        this.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        this.refreshLayout.setRefreshing(false);
    }

    /**
     * 3 to 7 gives 早上好, 8 to 10 上午好, 11 to 12 中午好, 13 to 18 下午好. Every other hour, 19 to 2
     * included, gives 晚上好.
     */
    public String getGreeting() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 3 && hour < 8) {
            return "早上好";
        } else if (hour >= 8 && hour < 11) {
            return "上午好";
        } else if (hour >= 11 && hour < 13) {
            return "中午好";
        } else if (hour >= 13 && hour < 19) {
            return "下午好";
        } else {
            return "晚上好";
        }
    }

    @Override
    public void showNoMessages() {
        this.findView(R.id.arv_message).setVisibility(View.GONE);
    }

    @Override
    public void showMessageTexts(List<String> messages) {
        this.findView(R.id.arv_message).setVisibility(View.VISIBLE);

        // The adapter is attached only once. Later calls just swap its data.
        if (messageScroller.getAdapter() == null) {
            messageScroller.setAutoScrollAdapter(messageAdapter);
        }

        messageAdapter.setData(messages);

        // Start only when the scroller is idle, so a reload does not restart a running scroll.
        if (!messageScroller.isScrolling()) {
            messageScroller.startAutoScroll();
        }
    }

    @Override
    public void showNoRecommendProducts() {
        this.findView(R.id.rv_first_products).setVisibility(View.GONE);
        this.findView(R.id.v_first_product_bottom).setVisibility(View.GONE);
    }

    public TextView getGreetingView() {
        return this.findView(R.id.tv_greeting);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 34 is the request code checked here. A RESULT_OK for it clears the unread dot.
        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            this.getUnreadDot().setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bank_share2:
                CommonsUtils.toWeb(activity, HtmlUrlUtils.getURL_GroupBuy());
                break;
            case R.id.ll_unread_messages:
                MessageCenterActivity.start(this);
                break;
            // Both buttons open the same page.
            case R.id.imv_message:
            case R.id.imv_x_b:
                CommonsUtils.toWeb(activity, HtmlUrlUtils.getURL_Xiao_Bai());
                break;
            case R.id.imv_customer:
                // Clears the push count first, then broadcasts so MessageRefreshReceiver redraws
                // the badges from the updated counts.
                MainActivity.resetCount(PushKey.CustomerService);
                CommonsUtils.sendBroadCast(activity, "BROADCAST_REFRESH_MESSAGE");
                // The parameter is appended with '&', so the base URL is expected to already carry
                // a query string.
                CommonsUtils.toWeb(activity, HtmlUrlUtils.getURL_SK_CustomerServices() + "&mobile=1");
                break;
            case R.id.imv_order_msg:
                MainActivity.resetCount(PushKey.Order);
                CommonsUtils.sendBroadCast(activity, "BROADCAST_REFRESH_MESSAGE");
                Intent intent = new Intent(activity, OrderManageActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.btn_my_partner_msg:
                intent = new Intent(activity, MyPartnerActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Stops the presenter along with the fragment. It is skipped if none was ever set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * Pull-to-refresh reruns the first-show path: greeting and date, then loadData(false).
     */
    @Override
    public void onRefresh() {
        onFirstVisible();
    }

    @Override
    public void showRecommendProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        this.listProductAdapter.setData(products);
        this.findView(R.id.rv_first_products).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.findView(R.id.rv_first_products).setVisibility(View.VISIBLE);
        this.findView(R.id.v_first_product_bottom).setVisibility(View.VISIBLE);
    }

    public TextView getDateView() {
        return this.findView(R.id.tv_date);
    }

    @Override
    public void showNoNewProducts() {
        this.findView(R.id.rv_new_products).setVisibility(View.GONE);
        this.findView(R.id.v_new_product_bottom).setVisibility(View.GONE);
    }

    @Override
    public void onResult(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Reads the counts from MainActivity's shared array, indexed by PushKey ordinal, and updates
     * both badges.
     */
    class MessageRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("BROADCAST_REFRESH_MESSAGE".equals(action)) {
                int csNums = MainActivity.getPushCounts().get(PushKey.CustomerService.ordinal());
                int orderNums = MainActivity.getPushCounts().get(PushKey.Order.ordinal());
                HomeFragment.this.updateBadge(csNums, 0);
                HomeFragment.this.updateBadge(orderNums, 1);
            }
        }
    }

    /**
     * @param count
     * @param type  0 是客服  1是订单
     */
    private void updateBadge(int count, int type) {
        // A count of zero or less hides the badge. The text is set either way.
        if (type == 0) {
            TextView badgeView = findView(R.id.tv_customer_badge);
            badgeView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
            badgeView.setText(String.valueOf(count));
        } else if (type == 1) {
            TextView badgeView = findView(R.id.tv_message_badge);
            badgeView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
            badgeView.setText(String.valueOf(count));
        }
    }

}
