/*
 * Hosts the order list screen: a toolbar with search and upload-link menus, an order-type picker,
 * status tabs, and the list itself in an OrderManageFragment. The tab, type and search listeners
 * write their choice into this activity's fields, then push it into the fragment and call its
 * onRefresh. The fragment therefore holds the filter state used for loading. initView must run
 * before any listener fires, because each listener reaches the fragment through this activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 订单管理
 */

public class OrderManageActivity extends BaseActivity {

    private TabLayout tabLayout;
    TextView orderTypeView;
    private OrderManagerTab[] tabs;

    /**
     * Last status picked by a tab; TabSelectListener copies it into the fragment.
     */
    int status;
    /**
     * Last type picked in the dialog; it stays null until the first pick, while the fragment keeps
     * its own default.
     */
    Integer orderType;
    OrderManageFragment fragment;

    /**
     * Set when Enter is pressed in the search bar; the close button reads it to decide whether
     * clearing the keyword needs a reload.
     */
    boolean searching;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void initView() {
        // 初始化标题栏
        toolBar.setNavigationTint(R.color.colorPrimaryWhite)
                .setTitleRes(R.string.order_manage)
                .setMenuIcon(R.mipmap.menu_search)
                .setMenuIcon2(R.drawable.icon_group_copy)
                .setTitleClickListener(new MenuClickListener(this))
                .setMenuTextClickListener(new UploadLinkToolbarListener(this))
                .setTheme(0).show();
        // 初始化订单类型
        orderTypeView = getView(R.id.orderType);
        setClickListenerViews(this, orderTypeView);

        // 初始化tabLayout
        tabLayout = getView(R.id.tab_layout);
        // One tab per enum constant, in declaration order. TabSelectListener maps tab positions to
        // statuses by fixed numbers, so reordering the enum changes which status a labelled tab
        // loads.
        tabs = OrderManagerTab.values();
        for (OrderManagerTab tab : tabs) {
            TabLayout.Tab tabView = tabLayout.newTab();
            View view = View.inflate(this, R.layout.item_order_manage_tab, null);
            TextView icon = getChildView(view, R.id.order_manage_tab_icon);
            UIHelper.setFontType(icon, "fonts/order_manage.ttf");
            icon.setText(tab.getResIcon());
            TextView text = getChildView(view, R.id.order_manage_tab_name);
            text.setText(tab.getResName());
            tabView.setCustomView(view);

            tabLayout.addTab(tabView);
        }
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        // Reuses a fragment already in the container, for example after the activity is recreated,
        // before making a new one.
        fragment = ((OrderManageFragment) findFragment(R.id.container1));
        if (fragment == null) {
            fragment = OrderManageFragment.newInstance();
        }
        replaceFragment(R.id.container1, fragment);
        // The new presenter is not kept here; the fragment's loading calls only run once onResult
        // has given it a presenter.
        new OrderManagePresenter2(fragment);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.orderType) {
            showTypeDialog();
        }
    }

    final void showSearchBar() {
        // Inflated with contentLayout as the parent for layout params but not attached, then added
        // at index 0 so it takes the hidden toolbar's place at the top.
        View searchBar = getLayoutInflater().inflate(R.layout.layout_search, contentLayout, false);
        toolBar.setVisibility(View.GONE);
        contentLayout.addView(searchBar, 0);

        TextView close = (TextView) searchBar.findViewById(R.id.search_close);
        EditText text = (EditText) searchBar.findViewById(R.id.tv_search);
        // Opens the keyboard on the field straight away so the user can type without tapping it
        // first.
        UIHelper.openSoftInput(getApplicationContext(), text);
        close.setOnClickListener(new SearchCloseClickListener(this, text, searchBar));
        text.setOnKeyListener(new SearchKeyListener(this, text));
    }

    // 显示订单类型选择框
    private void showTypeDialog() {
        new MaterialDialog.Builder(this)
                .title("选择订单类型")
                .items(R.array.order_type)
                .itemsCallback(new OrderTypeSelectListener(this))
                .show();
    }


}
