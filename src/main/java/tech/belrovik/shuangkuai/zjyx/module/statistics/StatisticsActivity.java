/*
 * Hosts the statistics screen. It sets up the toolbar with a range drop-down, places
 * StatisticsFragment in the container and binds a new StatisticsPresenterImpl to it. Choosing a
 * range in the popup updates the toolbar label and calls fragment.changeRange, which reloads data
 * for that index. Menu positions 0–4 (yesterday, today, this week, this month, total) are the same
 * indexes that StatisticsPresenterImpl.formatDateRange turns into dates.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class StatisticsActivity extends BaseActivity {

    /**
     * Kept so the menu's click handler can forward the chosen range to the fragment.
     */
    StatisticsFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StatisticsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initView() {

        toolBar.setTitleRes(R.string.statistics)
                .setMenuText("今日" + UIHelper.getString(R.string.arrow_down), "fonts/iconfonts.ttf")
                .setTitleClickListener(new CommonToolBar.TitleClickListener() {
                    @Override
                    public void onMenuClick(View v) {
                        showMenu(v);
                    }
                })
                .show();
        // The menu text view is set to wrap its content, with side padding, so that labels of
        // different lengths plus the arrow glyph fit.
        TextView tvMenu = (TextView) toolBar.findViewById(R.id.title_second_menu);
        //noinspection ConstantConditions
        tvMenu.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = getResources().getDimensionPixelSize(R.dimen.default_space);
        tvMenu.setPadding(padding, 0 , padding, 0);

        // Reuses a fragment that is already in the container, for example after the activity is
        // recreated, before creating a new one.
        fragment = (StatisticsFragment) findFragment(R.id.fragment_container);
        if (fragment == null) {
            fragment = StatisticsFragment.newInstance();
        }
        replaceFragment(R.id.fragment_container, fragment);
        // The presenter is not stored here; its constructor hands itself to the fragment through
        // onResult, and the fragment keeps the reference.
        new StatisticsPresenterImpl(fragment);

    }

    /**
     * Starts at 1 to match the initial "今日" label and the fragment's default rangeType.
     */
    int selectedIndex = 1;
    /**
     * Builds a fresh list, adapter and popup on every menu click.
     */
    private void showMenu(View anchor) {
        RecyclerView recyclerView = (RecyclerView) View.inflate(this, R.layout.item_base_list, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final List<String> list = new ArrayList<>();
        list.add("昨日");
        list.add("今日");
        list.add("本周");
        list.add("本月");
        list.add("总计");
        CommonAdapter<String> adapter = new MenuAdapter();
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        final PopupWindow window = new PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setFocusable(true);
        // With outside touch enabled, a tap outside the focusable popup closes it.
        window.setOutsideTouchable(true);
        // Any touch on the list dismisses the popup; returning false leaves the event unconsumed.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (window.isShowing()) {
                    window.dismiss();
                }
                return false;
            }
        });
        window.showAsDropDown(anchor);
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reselecting the current range only closes the popup, without reloading; a new
                // position updates the label and the fragment's range.
                if (position != selectedIndex) {
                    selectedIndex = position;
                    toolBar.setMenuText(list.get(position) + UIHelper.getString(R.string.arrow_down), "fonts/iconfonts.ttf");
                    fragment.changeRange(position, list.get(position));
                }
                window.dismiss();

            }
        });
    }
}
