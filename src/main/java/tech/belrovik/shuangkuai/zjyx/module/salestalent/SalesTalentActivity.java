/*
 * Builds the sales ranking screen: one custom-view tab per title in the sales_rank_tabs array,
 * plus a single SalesTalentPageFragment that shows every ranking type. Tab changes reach the
 * fragment through SalesTabListener, which reads pageFragment and tabViews from this activity. The
 * presenter is created last and binds itself to the fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class SalesTalentActivity extends BaseActivity {
    /**
     * 标签页容器
     */
    private TabLayout tabLayout;
    /**
     * 排名页面
     */
    SalesTalentPageFragment pageFragment;
    /**
     * 标签页标题
     */
    private String[] tabTitles;
    /**
     * 顶部标签项标题视图
     */
    List<TextView> tabViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_talent;
    }

    @Override
    protected void initView() {
        toolBar.setTitleRes(R.string.rank_title).show();

        tabLayout = getView(R.id.tab_layout);
        tabTitles = getResources().getStringArray(R.array.sales_rank_tabs);
        // The number of tabs comes from the string array, so adding a title to the resource adds a
        // tab here.
        final int tabSize = tabTitles.length;
        tabViews = new ArrayList<>();

        for (int i = 0; i < tabSize; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            View itemView = View.inflate(this, R.layout.item_top_tab, null);
            TextView itemTitle = getChildView(itemView, R.id.tab_title);
            itemTitle.setText(tabTitles[i]);
            // 默认选中第一项，字体加大
            if (i == 0) {
                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_32));
            }
            // Titles are stored in tab order so SalesTabListener can match list index to tab
            // position.
            tabViews.add(itemTitle);
            tab.setCustomView(itemView);
            tabLayout.addTab(tab);
        }

        // SalesTabListener uses pageFragment, which is assigned only further down; selections it
        // handles assume that field has been set.
        tabLayout.addOnTabSelectedListener(new SalesTabListener(this));
        // 默认选中第一页
        tabLayout.getTabAt(0).select();

        // Reuses a fragment already in the container, for example after recreation, and creates
        // one only if none is found.
        pageFragment = (SalesTalentPageFragment) findFragment(R.id.sales_talent_content);
        if (pageFragment == null) {
            pageFragment = SalesTalentPageFragment.newInstance();
        }
        replaceFragment(R.id.sales_talent_content, pageFragment);

        // The constructor calls onResult on the fragment, so the fragment holds the presenter; the
        // activity keeps no reference.
        new SalesTalentPresenterImpl(pageFragment);
    }
}
