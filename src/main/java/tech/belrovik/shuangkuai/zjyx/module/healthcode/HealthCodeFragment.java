/*
 * Shows the signed-in user's health-code data. When the views are built it reads the user from
 * SKApplication, fills in the name, phone and portrait, and sets up an empty list of code
 * standards, then asks the presenter to load. The presenter pushes results back through the
 * HealthCodeView methods, which write into text views, images and the adapter. initViews calls
 * presenter.onStart() with no null check, so the presenter must already have arrived through
 * onResult. A loading dialog wraps the request, and a failure opens a dismissible error dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class HealthCodeFragment extends BaseFragment implements HealthCodeView {

    private HealthCodePresenter presenter;
    /**
     * Kept so hideLoading can dismiss the dialog that showLoading created; it is null until
     * showLoading first succeeds and is overwritten by each later call.
     */
    private MaterialDialog loadingDialog;
    private HealthCodeStandardAdapter adapter;
    /**
     * Set in initViews before the presenter starts, because the presenter reads its user id
     * through getUser to build the request.
     */
    private UserModel.UserBean user;

    public static HealthCodeFragment newInstance() {
        return new HealthCodeFragment();
    }

    @Override
    public void showOrderNum(String orderNum) {
        ((TextView) findView(R.id.tv_order_num)).setText(orderNum);
    }

    @Override
    public void showPoints(String points) {
        ((TextView) findView(R.id.tv_points)).setText(points);
    }

    @Override
    public void showLastUpdate(String lastUpdate) {
        ((TextView) findView(R.id.tv_last_update)).setText(String.format("数据来自智慧人力平台，最近更新时间：%s", lastUpdate));
    }

    @Override
    public UserModel.UserBean getUser() {
        return user;
    }

    @Override
    public void showCodeColorLogo(String path) {
        ImageLoader.loadNoFormat(activity, path, (ImageView) findView(R.id.iv_code_color_logo));
    }

    @Override
    public void showLoadError() {
        new MaterialDialog.Builder(activity)
                .title("抱歉")
                .content("健康码数据加载失败，请稍后重试。")
                .negativeText("知道了")
                .onNegative(new DismissDialogCallback(this))
                .build()
                .show();
    }

    @Override
    public void onResult(HealthCodePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    protected void initViews() {
        // showUserInfo reads this user's fields straight away, and the presenter reads its id
        // right after.
        user = SKApplication.getUserModel().getUser();
        showUserInfo();
        setupRecyclerView();

        // Called last so the adapter already exists by the time a response can reach showCodeStds.
        presenter.onStart();
    }

    @Override
    public void showLoading() {
        // If building or showing the dialog throws, the exception is only logged and loadingDialog
        // keeps its previous value.
        try {
            loadingDialog = new MaterialDialog.Builder(activity)
                    .content("请稍等...")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    public void setupRecyclerView() {
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        adapter = new HealthCodeStandardAdapter();
        // Starting with an empty list lets the RecyclerView lay out before data arrives;
        // showCodeStds later replaces the list.
        adapter.setData(new ArrayList<HealthCodeModel.CodeStdsBean>());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showCodeStds(List<HealthCodeModel.CodeStdsBean> codeStds) {
        // Replaces the adapter's whole data set with the list taken from the model.
        adapter.setData(codeStds);

    }

    /**
     * 展示用户信息
     */
    public void showUserInfo() {
        ImageLoader.loadCircle(activity, user.getPortrait(), (ImageView) findView(R.id.iv_user_portrait));
        ((TextView) findView(R.id.tv_user_name)).setText(user.getName());
        ((TextView) findView(R.id.tv_user_phone)).setText(user.getPhone());
    }

    @Override
    public void showSettleScore(String settleScore) {
        ((TextView) findView(R.id.tv_settle_score)).setText(settleScore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_code;
    }

}
