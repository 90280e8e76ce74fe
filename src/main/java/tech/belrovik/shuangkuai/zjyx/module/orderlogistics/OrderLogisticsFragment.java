/*
 * Shows an order's logistics: header fields filled by the presenter and a track list under that
 * header. initViews reads the order number from the extra "KEY_LOGISTICS_SN", builds the list,
 * then calls presenter.onStart, so onResult must have set the presenter first. The presenter
 * pushes results back through the show methods, and loading state through showLoading and
 * hideLoading.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class OrderLogisticsFragment extends BaseFragment implements OrderLogisticsView {

	private OrderLogisticsPresenter presenter;
	private String sn;
	/**
	 * This list is handed once to the adapter, so showTrackInfo changes it in place instead of
	 * replacing it.
	 */
	private List<OrderLogisticsModel.ResultBean.TrackInfoBean> trackInfoList = new ArrayList<>();
	private OrderLogisticsAdapter adapter;
	private MaterialDialog loadingDialog;
	private View headerView;

	public static OrderLogisticsFragment newInstance() {
		return new OrderLogisticsFragment();
	}

	@Override protected int getLayoutId() {
		return 2131493143;
	}

	@Override public void onResult(OrderLogisticsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override protected void initViews() {
		// With no order number, the host is closed and setup stops before the adapter and header
		// exist.
		sn = getStringExtra("KEY_LOGISTICS_SN");
		if (TextUtils.isEmpty(sn)) {
			UIHelper.showToast("操作异常");
			closeHost();
			return;
		}
		final RecyclerView rv = findView(2131297625);
		rv.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new OrderLogisticsAdapter();
		adapter.setData(trackInfoList);
		HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
		// The header layout is detached from the root view and reused as the list header, and the
		// show methods write into it.
		headerView = UIHelper.removeSelf(rootView, 2131297621);
		wrapper.addHeaderView(headerView);
		rv.setAdapter(wrapper);

		presenter.onStart();
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override public void onPause() {
		super.onPause();
		// Hides the loading dialog through onStop. The check covers a pause before any presenter
		// was registered.
		if (presenter != null) {
			presenter.onStop();
		}
	}

	@Override public void showProductImage(String productImagePath) {
		ImageView img = (ImageView) headerView.findViewById(2131297623);
		ImageLoader.load(getContext(), productImagePath, img);
	}

	@Override public void showShippingCode(String shippingCode) {
		UIHelper.setText(headerView, 2131297622, shippingCode);
	}

	@Override public void showLogisticsCompany(String logisticsCompany) {
		UIHelper.setText(headerView, 2131297618, logisticsCompany);
	}

	@Override public void showSn(String sn) {
		UIHelper.setText(headerView, 2131297624, sn);
	}

	@Override public void showSendTime(String sendTime) {
		UIHelper.setText(headerView, 2131297620, sendTime);
	}

	@Override public void showTrackInfo(List<OrderLogisticsModel.ResultBean.TrackInfoBean> data) {
		// Clears and refills the shared list so the adapter sees the new entries after
		// notifyDataSetChanged.
		trackInfoList.clear();
		trackInfoList.addAll(data);
		adapter.notifyDataSetChanged();
	}

	@Override public void showErrorDialog(String content) {
		new MaterialDialog.Builder(activity)
				.title(2131690013)
				.content(content)
				.positiveText(2131689605)
				.show();
	}

	@Override public void showLoading() {
		// The dialog is created on first use and reused afterwards.
		if (loadingDialog == null) {
			loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
		}
		loadingDialog.show();
	}

	@Override public void hideLoading() {
		UIHelper.safeDismissDialog(loadingDialog);
	}

	@Override public String getSn() {
		return sn;
	}
}
