/*
 * Shows the rule chosen for score calculation, its parameter inputs and the computed value, and
 * serves as the view the presenter drives. The presenter must register through onResult before
 * initViews, which asks it to load rules. The loaded list is kept in rules and its first entry is
 * shown, while a click on the rule name opens a dialog for choosing another. The chosen rule's id
 * stays in ruleId, so a calculation triggered from the adapter sends it along with the entered
 * values.
 */
package tech.belrovik.shuangkuai.zjyx.module.score.scorecalculate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.IntegralCalculateModel;
import tech.belrovik.shuangkuai.zjyx.model.IntegralParamModel;
import tech.belrovik.shuangkuai.zjyx.model.IntegralRuleModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ScoreCalculateFragment extends BaseFragment implements ScoreCalculateView {
    ScoreCalculatePresenter presenter;

    // 算分类型逻辑
    List<IntegralRuleModel.ResultBean> rules;
    /**
     * Id of the rule currently shown; the adapter's calculate listener reads it when sending a
     * request.
     */
    int ruleId;
    ScoreCalculateAdapter paramAdapter;

    private MaterialDialog loadingDialog;

    public static ScoreCalculateFragment newInstance() {
        return new ScoreCalculateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_calculate;
    }

    @Override
    protected void initViews() {
        // The content stays hidden until hideLoading runs after the rule list request.
        rootView.setVisibility(View.INVISIBLE);
        // 初始化界面
        getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        paramAdapter = new ScoreCalculateAdapter();
        paramAdapter.setOnCalculateListener(new AdapterCalculateListener(this));
        getRecyclerView().setAdapter(paramAdapter);
        // 设置点击监听
        setClickListenerByIds(this, new int[]{R.id.rule_name});

        if (presenter != null) {
            presenter.onStart();
        }
    }

    public RecyclerView getRecyclerView() {
        return findView(R.id.param_list);
    }

    public TextView getNameView() {
        return findView(R.id.rule_name);
    }

    public TextView getTypeView() {
        return findView(R.id.rule_type);
    }

    @Override
    public TextView getValueView() {
        return findView(R.id.value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rule_name:
                // With no rules loaded the click does nothing.
                if (rules == null || rules.size() <= 0) {
                    break;
                }
                List<String> ruleNamesShow = new ArrayList<>();
                for (final IntegralRuleModel.ResultBean rule : rules) {
                    ruleNamesShow.add(rule.getName());
                }
                new MaterialDialog.Builder(activity)
                        .title("请选择规则")
                        .items(ruleNamesShow)
                        .itemsCallback(new RuleSelectionCallback(this))
                        .show();
                break;
        }
    }

    /**
     * Fills the header with the rule's name and type and gives the adapter a fresh copy of its
     * parameter list, so the adapter never holds the rule's own list object.
     */
    private void showRuleDetail(IntegralRuleModel.ResultBean resultBean) {
        ruleId = resultBean.getId();
        getNameView().setText(resultBean.getName());
        getTypeView().setText(resultBean.getTypeName());
        List<IntegralParamModel> params = new ArrayList<>();
        params.addAll(resultBean.getParams());
        paramAdapter.setData(params);
    }

    // 供规则选择回调调用
    static void selectRule(ScoreCalculateFragment fragment, IntegralRuleModel.ResultBean resultBean) {
        fragment.showRuleDetail(resultBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Lets the presenter release its work when the fragment is destroyed.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onResult(ScoreCalculatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRules(List<IntegralRuleModel.ResultBean> rules) {
        this.rules = rules;
        // A null or empty list leaves the header and inputs unchanged.
        if (rules != null && rules.size() > 0) {
            showRuleDetail(rules.get(0));
        }
    }

    @Override
    public void showResult(IntegralCalculateModel.ResultBean result) {
        getValueView().setText(String.valueOf(result.getValue()));
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
        // Makes visible the content that initViews hid.
        rootView.setVisibility(View.VISIBLE);
    }
}
