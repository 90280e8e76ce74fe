/*
 * Shows one sales ranking: the first three entries in separate podium views and every later entry
 * in a RecyclerView that does not scroll by itself. The presenter is handed in through onResult.
 * Both initViews and pull-to-refresh call presenter.onStart, which reads getRankType to choose the
 * period. The response comes back through showRank, and showLoading and hideLoading drive the
 * refresh spinner. SalesTabListener calls setRankType and then onRefresh to switch periods.
 */
package tech.belrovik.shuangkuai.zjyx.module.salestalent;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.SalesTalentModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.MyTextUtils;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public class SalesTalentPageFragment extends BaseFragment
        implements SalesTalentView, SwipeRefreshLayout.OnRefreshListener {

    public static SalesTalentPageFragment newInstance() {
        return new SalesTalentPageFragment();
    }
    /**
     * 前3名显示视图
     */
    private View contentView;
    /**
     * 第1名视图容器
     */
    private View firstRankView;
    /**
     * 第1名头像
     */
    private CircleImageView firstAvatar;
    /**
     * 第1名姓名
     */
    private TextView firstName;
    /**
     * 第1名业绩
     */
    private TextView firstScore;
    /**
     * 第2名视图容器
     */
    private View secondRankView;
    /**
     * 第2名头像
     */
    private CircleImageView secondAvatar;
    /**
     * 第2名姓名
     */
    private TextView secondName;
    /**
     * 第2名业绩
     */
    private TextView secondScore;
    /**
     * 第3名视图容器
     */
    private View thirdRankView;
    /**
     * 第3名头像
     */
    private CircleImageView thirdAvatar;
    /**
     * 第3名姓名
     */
    private TextView thirdName;
    /**
     * 第3名业绩
     */
    private TextView thirdScore;
    /**
     * 下拉刷新容器
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 排名销售数据适配器
     */
    private SalesTalentPageAdapter adapter;
    /**
     * 排名销售MVP控制器
     */
    private SalesTalentPresenter presenter;
    /**
     * 排名类型
     */
    private int rankType = 0;

    /**
     * Read by the presenter on each request; 0, 1 and 2 mean yesterday, weekly and monthly.
     */
    @Override
    public int getRankType() {
        return rankType;
    }

    /**
     * Takes effect only on the next request, so callers follow it with onRefresh.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * The view fields are filled here, so showRank and the loading methods rely on this having
     * run.
     */
    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(this);

        contentView = findView(R.id.ll_first_three);
        firstRankView = findView(R.id.first);
        firstAvatar = findView(R.id.iv_first_avatar);
        firstName = findView(R.id.tv_first_name);
        firstScore = findView(R.id.tv_first_score);

        secondRankView = findView(R.id.second);
        secondAvatar = findView(R.id.iv_second_avatar);
        secondName = findView(R.id.tv_second_name);
        secondScore = findView(R.id.tv_second_score);

        thirdRankView = findView(R.id.third);
        thirdAvatar = findView(R.id.iv_third_avatar);
        thirdName = findView(R.id.tv_third_name);
        thirdScore = findView(R.id.tv_third_score);

        RecyclerView recyclerView = findView(R.id.sales_talent_recycler_view);
        // Vertical scrolling is switched off for this list; the fragment's own layout decides how
        // the remaining rows are scrolled.
        recyclerView.setLayoutManager(new NoScrollLayoutManager(this, activity));
        adapter = new SalesTalentPageAdapter();
        recyclerView.setAdapter(adapter);
        // The first load starts here only if a presenter is already attached through onResult;
        // otherwise nothing is requested until a refresh.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /**
     * Called from the presenter's constructor; the fragment keeps the only reference to the
     * presenter.
     */
    @Override
    public void onResult(SalesTalentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_sales_tanlent;
    }

    @Override
    public void showLoading() {
        // The null check lets the presenter report loading before initViews has created the
        // refresh layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRank(SalesTalentModel data) {
        List<SalesTalentModel.ResultBean> list = data.getResult();
        // A null list counts as zero entries, so the hide branch below handles both null and
        // empty.
        int listSize = list != null ? list.size() : 0;
        // Each of the three slots is filled only if the list reaches it; slots beyond the list
        // are hidden.
        if (list != null && listSize > 0) {
            // 前三名单独显示
            if (listSize > 0) {
                // Rank one is always shown in this branch, since listSize is at least 1 here.
                SalesTalentModel.ResultBean resultBean = list.get(0);
                firstRankView.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, resultBean.getPortrait(), firstAvatar);
                firstName.setText(MyTextUtils.phoneToText(resultBean.getName()));
                firstScore.setText("业绩：￥" + NumberUtils.formatNumber(resultBean.getSumMoney()));
            }
            if (listSize > 1) {
                SalesTalentModel.ResultBean resultBean = list.get(1);
                secondRankView.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, resultBean.getPortrait(), secondAvatar);
                secondName.setText(MyTextUtils.phoneToText(resultBean.getName()));
                secondScore.setText("业绩：￥" + NumberUtils.formatNumber(resultBean.getSumMoney()));
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the podium layout stays in
                // place; for example, with two entries the third slot is blank but still occupies
                // room.
                secondRankView.setVisibility(View.INVISIBLE);
            }
            if (listSize > 2) {
                SalesTalentModel.ResultBean resultBean = list.get(2);
                thirdRankView.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, resultBean.getPortrait(), thirdAvatar);
                thirdName.setText(MyTextUtils.phoneToText(resultBean.getName()));
                thirdScore.setText("业绩：￥" + NumberUtils.formatNumber(resultBean.getSumMoney()));
            } else {
                thirdRankView.setVisibility(View.INVISIBLE);
            }

            // Entries from index 3 onward go to the adapter. With three or fewer entries, the
            // adapter is emptied.
            if (listSize > 3) {
                // subList is a view of the response list, not a copy; for 10 entries the adapter
                // gets indices 3 to 9, seven rows, shown as ranks 4 to 10.
                List<SalesTalentModel.ResultBean> restData = list.subList(3, listSize);
                adapter.setData(restData);
            } else {
                adapter.setData(new ArrayList<SalesTalentModel.ResultBean>());
            }

            contentView.setVisibility(View.VISIBLE);
        } else {
            // With no data the whole top-three block is removed and the list is cleared, so
            // nothing from an earlier period remains.
            contentView.setVisibility(View.GONE);
            adapter.setData(new ArrayList<SalesTalentModel.ResultBean>());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Ignored until a presenter is attached.
        if (presenter != null) {
            presenter.onStart();
        }
    }
}
