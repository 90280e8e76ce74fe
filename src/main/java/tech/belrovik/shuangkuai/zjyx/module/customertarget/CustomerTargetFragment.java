/*
 * Shows the target list and the dialogs for adding and deleting targets, as the view that the
 * presenter drives. The presenter arrives through onResult and must be set before initViews runs,
 * because initViews starts the first list load through it. User input goes out to
 * presenter.createTarget or presenter.deleteTarget. List results come back through showTargets
 * into the single list that the adapter holds.
 */
package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerTargetFragment extends BaseFragment implements CustomerTargetView, CommonAdapter.OnItemClickListener
{
	CustomerTargetPresenter presenter;
	/**
	 * The adapter is given this same list once, in initViews, so showTargets must refill it in
	 * place rather than assign a new list.
	 */
	private List<TargetModel.ResultBean> targets = new ArrayList<>();
	private CustomerTargetAdapter adapter;
	private MaterialDialog loadingDialog;

	public static CustomerTargetFragment newInstance()
	{
		CustomerTargetFragment fragment = new CustomerTargetFragment();
		return fragment;
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_customer_target;
	}

	/**
	 * Drops the previous contents even when the new result is empty, then tells the adapter to
	 * redraw.
	 */
	@Override public void showTargets(List<TargetModel.ResultBean> targets2) {
		targets.clear();
		targets.addAll(targets2);
		adapter.notifyDataSetChanged();
	}

	@Override public void showAddDialog() {
		new MaterialDialog.Builder(activity)
						.title("添加标签")
						.input("请输入标签内容", null, new MaterialDialog.InputCallback() {
							@Override public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
								// An empty entry is ignored without a message. Any other text,
								// even if it is only whitespace, becomes the new target's name.
								if (input.length() > 0) {
									presenter.createTarget(input.toString());
								}
							}
						})
						.show();
	}

	@Override public void hideLoading() {
		UIHelper.safeDismissDialog(loadingDialog);
	}

	@Override
	protected void initViews() {
		RecyclerView recycleView = findView(R.id.recycle_view);
		recycleView.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new CustomerTargetAdapter();
		adapter.setData(targets);
		recycleView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);

		presenter.onStart();
	}

	@Override public void showLoading() {
		// The dialog is built on first use and reused after that. hideLoading passes it to
		// UIHelper.safeDismissDialog even if it was never created.
		if (loadingDialog == null) {
			loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
		}
		loadingDialog.show();
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override public void onItemClick(View view, final int position) {
		// The id is read when the item is tapped, before the dialog opens. A delete confirmed
		// later therefore removes that entry even if the list has been reloaded in the meantime.
		final String id = targets.get(position).getId();
		new MaterialDialog.Builder(activity)
						.title("删除标签")
						.content("确定删除该标签？")
						.positiveText(R.string.action_confirm)
						.negativeText(R.string.action_cancel)
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override public void onClick(@NonNull MaterialDialog dialog,
							                              @NonNull DialogAction which) {
								presenter.deleteTarget(id);
							}
						})
						.show();
	}

	@Override public void onPause() {
		super.onPause();
		// onPause can run before onResult has been called.
		if (presenter != null) {
			presenter.onStop();
		}
	}

	@Override public void onResult(CustomerTargetPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void showMessage(String message) {
		new MaterialDialog.Builder(activity)
						.title(R.string.information)
						.content(message)
						.positiveText(R.string.action_confirm)
						.show();
	}
}
