/*
 * Shows one huabei order, identified by the sn extra that start writes. initView reads the sn,
 * sets up the param list and calls loadDetail. loadDetail fetches the detail and then its custom
 * params and hands both to HuabeiDetailObserver, which calls back bindDetail and bindParams. The
 * ship button posts a finish request through HuabeiShipSubscriber, which reloads the detail on
 * success. The loading dialog is created lazily and reused, and the second content child stays
 * hidden until dismissLoading runs.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail.huabei;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.order.Order;
import tech.belrovik.shuangkuai.zjyx.api.order.OrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.OrderStatus;
import tech.belrovik.shuangkuai.zjyx.module.orderdetail.ParamInformationAdapter;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class HuabeiOrderDetailActivity extends BaseActivity {

    /**
     * Created on the first showLoadingDialog and reused for both the detail load and the ship
     * request.
     */
    private MaterialDialog loadingDialog;
    private String orderSn;

    private ParamInformationAdapter paramAdapter;

    @Override
    protected int getLayoutId() {
        return 2131492941;
    }

    /**
     * Called by both observers when a request ends, and the only place that makes the second child
     * of the content layout visible again after initView hid it.
     */
    final void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
        contentLayout.getChildAt(1)
                .setVisibility(View.VISIBLE);
    }

    final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待");
        }
        loadingDialog.show();
    }

    /**
     * The subscriber's showLoading and hideLoading overrides route to this activity's own dialog.
     */
    private void confirmShip() {
        RxManager.getInstance()
                .subscribe(this, NetManager.create(Order.class)
                        .finish(new OrderParams.Detail(orderSn)), new HuabeiShipSubscriber(this, true, false));
    }

    private TextView getBuyerNameView() {
        return getView(R.id.buyerName);
    }

    private TextView getCreateTimeView() {
        return getView(R.id.createTime);
    }

    private TextView getShipButtonHint() {
        return getView(R.id.hint_ship);
    }

    /**
     * Package-private so HuabeiShipSubscriber can refresh the screen after shipping. bindLifecycle
     * ties the chain to this activity.
     */
    final void loadDetail() {
        NetManager.create(Order.class)
                .detail(new OrderParams.Detail(orderSn))
                .flatMap(new CustomParamsFunction(this))
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new HuabeiDetailObserver(this));
    }

    private TextView getRealPayView() {
        return getView(R.id.realPay);
    }

    private TextView getOrderNumberView() {
        return getView(R.id.order_number);
    }

    private RecyclerView getParamRecycler() {
        return getView(R.id.paramRecycler);
    }

    private TextView getPhoneView() {
        return getView(R.id.phone);
    }

    private TextView getPayableView() {
        return getView(R.id.payable);
    }

    private TextView getSendTimeView() {
        return getView(R.id.sendTime);
    }

    private TextView getStatusView() {
        return getView(R.id.status);
    }

    private TextView getTotalView() {
        return getView(R.id.total);
    }

    @Override
    protected void initView() {
        toolBar.setTitle("订单详情")
                .show();
        contentLayout.getChildAt(1)
                .setVisibility(View.INVISIBLE);
        // An empty or missing sn stops setup here: the content stays hidden, the adapter is never
        // created and nothing is loaded.
        orderSn = getIntent().getStringExtra("sn");
        if (TextUtils.isEmpty(orderSn)) {
            UIHelper.showToast("查看订单详情失败");
            return;
        }
        getParamRecycler().setLayoutManager(new LinearLayoutManager(this));
        paramAdapter = new ParamInformationAdapter();
        getParamRecycler().setAdapter(paramAdapter);

        // The activity itself is the listener, and onClick filters by view id.
        setClickListenerByIds(this, R.id.button_ship);
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_ship) {
            confirmShip();
        }
    }

    public static void start(Context context, String orderSn) {
        Intent intent = new Intent(context, HuabeiOrderDetailActivity.class);
        intent.putExtra("sn", orderSn);
        context.startActivity(intent);
    }

    void bindDetail(OrderDetailModel.ResultBean result) {
        // Status 1 or 2 shows the ship button and its hint, and any other status hides both.
        if (2 == result.getStatus() || 1 == result.getStatus()) {
            getView(R.id.button_ship).setVisibility(View.VISIBLE);
            getShipButtonHint().setVisibility(View.VISIBLE);
        } else {
            getView(R.id.button_ship).setVisibility(View.GONE);
            getShipButtonHint().setVisibility(View.GONE);
        }
        getBuyerNameView().setText(String.format("客户姓名: %1$s", result.getBuyerName()));
        getPhoneView().setText(String.format("电话: %1$s", result.getBuyerPhone()));
        getTotalView().setText(String.format("总计: %1$s", result.getPayMoney()));
        getOrderNumberView().setText(String.format("订单编号: %1$s", result.getSn()));
        // Status 2 gets a fixed label here, and every other status is described by
        // OrderStatus.parse.
        getStatusView().setText(String.format("订单状态: %1$s", result.getStatus() == 2 ? "等待发货" : OrderStatus.parse(result.getStatus())
                .getDesc()));
        // The timestamp is multiplied by 1000 before formatting, so 1500000000 becomes
        // 1500000000000.
        getCreateTimeView().setText(String.format("成交时间: %1$s", UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", result.getCreateAt() * 1000L)));
        getPayableView().setText(String.format("应付款: %1$s", result.getPayMoney()));
        getRealPayView().setText(String.format("实付款: %1$s", result.getRealPayMoney()));
        // A send time of zero or less prints a not-shipped placeholder instead of a date.
        getSendTimeView().setText(String.format("发货时间: %1$s", result.getSendTime() > 0L ? UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", result.getSendTime() * 1000L) : "未发货"));
    }

    /**
     * Requires initView to have created paramAdapter.
     */
    void bindParams(List<ParamModel> paramModels) {
        paramAdapter.setData(paramModels);
    }

}
