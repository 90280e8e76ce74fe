/*
 * Score screen: a header with avatar, name, total score, month picker and gained points sits above
 * a list of score logs, all inside a pull-to-refresh layout. startDate and endDate are shared with
 * DateSelectListener and start as the current month to date. onStart and refresh request the total
 * and the records together. A picked month replaces the dates and reloads only the records through
 * loadRecords. ScoreSubscriber and RecordSubscriber push the results back through showIntegral,
 * showRecords and the loading methods.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.IntegralModel;
import tech.belrovik.shuangkuai.zjyx.model.IntegralRecordModel;
import tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate.ScoreCalculateActivity;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public class ScoreFragment extends BaseFragment implements ScoreView, SwipeRefreshLayout.OnRefreshListener {

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    private ScoreAdapter adapter;
    /**
     * Wraps the adapter so the header view becomes the first row; data changes are announced on
     * the wrapper, not on the adapter.
     */
    private HeaderAndFooterWrapper wrapper;
    private View headerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set through onResult and read by DateSelectListener.
     */
    ScorePresenter presenter;
    /**
     * Date range of the shown records, as yyyy-MM-dd text; DateSelectListener rewrites both
     * fields.
     */
    String startDate;
    String endDate;

    @Override
    protected void initViews() {
        // The list stays hidden until the first hideLoading call makes it visible.
        getRecyclerView().setVisibility(View.INVISIBLE);
        refreshLayout = findView(R.id.swipe_refresh_widget);
        refreshLayout.setColorSchemeResources(R.color.primary);
        refreshLayout.setOnRefreshListener(this);
        adapter = new ScoreAdapter();
        wrapper = new HeaderAndFooterWrapper(adapter);
        headerView = View.inflate(activity, R.layout.header_view_score, null);
        // The header is inflated without a parent, so RecyclerView layout params are set
        // explicitly for full width.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        // Both header controls route to this fragment's onClick.
        findChildView(headerView, R.id.go_score_calculate).setOnClickListener(this);
        findChildView(headerView, R.id.ll_select_time).setOnClickListener(this);
        wrapper.addHeaderView(headerView);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        getRecyclerView().setAdapter(wrapper);

        // The header must be attached before this line, since getMonthView looks the view up
        // inside headerView.
        getMonthView().setText(UIHelper.formatDate("M月份", System.currentTimeMillis()));

        // The default range runs from the first of the current month up to today.
        startDate = UIHelper.formatDate("yyyy-MM-01", System.currentTimeMillis());
        endDate = UIHelper.formatDate("yyyy-MM-dd", System.currentTimeMillis());
        // The first load runs only if a presenter is already attached.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    /**
     * Each getter looks its view up again on every call instead of caching it.
     */
    public CircleImageView getAvatarView() {
        return findChildView(headerView, R.id.avatar_view);
    }

    public TextView getNameView() {
        return findChildView(headerView, R.id.name);
    }

    public TextView getMonthView() {
        return findChildView(headerView, R.id.month);
    }

    public TextView getGainText() {
        return findChildView(headerView, R.id.gain_text);
    }

    public TextView getTotalScoreText() {
        return findChildView(headerView, R.id.total_score_text);
    }

    public RecyclerView getRecyclerView() {
        return findView(R.id.score_recycler_view);
    }

    @Override
    public void onResult(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score;
    }

    private TimePickerView timePicker;

    /**
     * Month picker limited to the range from the fixed start set in calendar up to today, so
     * future months cannot be chosen.
     */
    private void initTimePicker() {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(2015, 0, 1);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        // The type flags enable only year and month, so the listener always receives some day of
        // the chosen month.
        timePicker = new TimePickerView.Builder(activity, new DateSelectListener(this))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(UIHelper.getColor(R.color.line_split))
                .setSubCalSize(16)
                .setCancelColor(UIHelper.getColor(R.color.text_second))
                .setSubmitColor(UIHelper.getColor(R.color.primary))
                .setContentSize(18)
                .setDate(now)
                .setRangDate(calendar, calendar1)
                .setDecorView(null)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_score_calculate:
                ScoreCalculateActivity.start(activity);
                break;
            case R.id.ll_select_time:
                // The picker is built on first use and then reused.
                if (timePicker == null) {
                    initTimePicker();
                }
                // The month label passed here comes back as v in DateSelectListener.onTimeSelect,
                // which casts it to TextView and writes the chosen month into it.
                timePicker.show(getMonthView());
                break;
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Shows the list hidden in initViews once a request finishes.
        getRecyclerView().setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showIntegral(IntegralModel.ResultBean data) {
        // Avatar and name come from the logged-in user held by SKApplication; only the total score
        // comes from the response.
        ImageLoader.load(activity, SKApplication.getUserModel().getUser().getPortrait(), getAvatarView());
        getNameView().setText(SKApplication.getUserModel().getUser().getName());
        getTotalScoreText().setText(String.valueOf(data.getIntegralAll()));
    }

    @Override
    public void showRecords(IntegralRecordModel.ResultBean data) {
        getGainText().setText(String.format("获取: %1$s积分", data.getSum()));
        adapter.setData(data.getLogs());
        // The wrapper must be notified because it, not the adapter, is set on the RecyclerView.
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter know the screen is going away.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.onStart();
        }
    }
}
