/*
 * Shows one customer's details: a header view with the customer fields sits above a list of notes
 * through a HeaderAndFooterWrapper around CustomerDetailAdapter. The presenter arrives through
 * onResult, is started on every onResume and stopped in onDestroy, and answers through the
 * loading, showCustomer, showWorkLogs and showMessage callbacks. Header rows open the order list
 * or intention history, the add button passes the typed note to presenter.addNote, and a
 * long-press on a note runs through NoteItemLongClickHandler and DeleteNoteCallback to
 * presenter.deleteNote.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.HeaderAndFooterWrapper;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.module.customerintention.CustomerIntentionListActivity;
import tech.belrovik.shuangkuai.zjyx.module.customermodify.CustomerModifyActivity;
import tech.belrovik.shuangkuai.zjyx.module.customerorder.CustomerOrderListActivity;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerDetailFragment extends BaseFragment implements CustomerDetailView {
    /**
     * Inflated detached in initViews, so its children are looked up with findChildView on it
     * rather than in the fragment layout.
     */
    private View headerView;
    /**
     * Package-private so DeleteNoteCallback can call deleteNote through the long-click handler;
     * null until onResult runs.
     */
    CustomerDetailPresenter presenter;
    /**
     * Package-private so DeleteNoteCallback can map a row position to a note id through getData.
     */
    CustomerDetailAdapter adapter;
    /*
     * 下面是头部View的
     */
    private TextView nameView;
    private TextView sumOrderView;
    private TextView phoneView;
    private TextView addressView;
    private TextView emailView;
    private TextView purposeView;
    private TextView targetView;
    private TextView buyRatingView;
    private TextView levelView;
    /*
     * 客户备注输入框
     */
    private EditText noteInput;
    /*
     * 用来显示等待对话框的
     */
    private MaterialDialog loadingDialog;
    /*
     * 头部View包装
     */
    private HeaderAndFooterWrapper wrapper;
    /*
     * 客户详情
     */
    private CustomerDetailModel.CustomerBean customer;

    @Override
    public void onResult(CustomerDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail;
    }

    /**
     * Stores the id under customer_id in the arguments Bundle, which the framework keeps across
     * fragment recreation; getCustomerId reads it back.
     */
    public static CustomerDetailFragment newInstance(String customerId) {
        final CustomerDetailFragment fragment = new CustomerDetailFragment();
        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Inflating with a null parent drops the root's layout_ attributes, so explicit
        // MATCH_PARENT and WRAP_CONTENT params are set to make the header span the list width.
        headerView = View.inflate(activity, R.layout.customer_detail_header, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        applyIconFonts();
        nameView = findChildView(headerView, R.id.tv_customer_name);
        sumOrderView = findChildView(headerView, R.id.tv_customer_total_order);
        phoneView = findChildView(headerView, R.id.tv_customer_phone);
        addressView = findChildView(headerView, R.id.tv_customer_address);
        emailView = findChildView(headerView, R.id.tv_customer_email);
        targetView = findChildView(headerView, R.id.tv_customer_target);
        purposeView = findChildView(headerView, R.id.tv_customer_document);
        buyRatingView = findChildView(headerView, R.id.tv_customer_buy_rating);
        levelView = findChildView(headerView, R.id.tv_customer_level);
        noteInput = findView(R.id.et_customer_add_remark);
        //下面是底部的add备注的button
        setClickListenerByIds(this, R.id.btn_customer_add_remark);
        //下面设置客户总跟进订单数，和意向履历
        final int[] ids = {R.id.ll_customer_order, R.id.ll_customer_contacts};
        // The header rows live in headerView, not the fragment layout, so they are found there and
        // registered one by one.
        for (int id : ids) {
            setClickListenerViews(this, headerView.findViewById(id));
        }
        final RecyclerView recyclerView = findView(R.id.rv_customer_detail);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerDetailAdapter();
        adapter.setOnItemLongClickListener(new NoteItemLongClickHandler(this));
        // The RecyclerView gets the wrapper, not the adapter, so the header comes first and notes
        // follow.
        wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(headerView);
        recyclerView.setAdapter(wrapper);
    }

    /**
     * Colours the eleven icon labels of the header with colorPrimary and gives them the
     * personal_customer icon font; headerView must already be inflated.
     */
    public void applyIconFonts() {
        final int[] ids = {R.id.tv_customer_op_name, R.id.tv_customer_op_order, R.id.tv_customer_op_phone, R.id.tv_customer_op_address, R.id.tv_customer_op_email, R.id.tv_customer_op_buy_rating, R.id.tv_customer_op_target, R.id.tv_customer_op_document, R.id.tv_customer_op_level, R.id.tv_customer_op_contacts, R.id.tv_customer_op_time};
        for (int id : ids) {
            TextView icon = findChildView(headerView, id);
            icon.setTextColor(UIHelper.getColor(R.color.colorPrimary));
            UIHelper.setFontType(icon, "fonts/personal_customer.ttf");
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showCustomer(CustomerDetailModel.CustomerBean customer) {
        // Stored before the fields are filled because countPurposes may write a rewritten purpose
        // back into this.customer; onClick also checks it before opening the order list.
        this.customer = customer;
        nameView.setText(customer.getName());
        sumOrderView.setText(String.valueOf(customer.getSumOrder()));
        phoneView.setText(customer.getPhone());
        addressView.setText(customer.getAddress());
        emailView.setText(customer.getEmail());
        purposeView.setText(countPurposes(customer.getPurpose()));
        buyRatingView.setText(getIntentionText(customer.getBuyRating()));
        levelView.setText(getCustomerLevelText(customer.getLevel()));
        /*
         * 下面是统计目标
         */
        try {
            // The target is read as a JSON array of objects with a name: for
            // [{"name":"A"},{"name":"B"}] the loop builds A,B, and deleteCharAt drops the trailing
            // comma to give A,B.
            List<TargetModel.ResultBean> targetList = JSON.parseArray(customer.getTarget(), TargetModel.ResultBean.class);
            if (targetList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (TargetModel.ResultBean item : targetList) {
                    sb.append(item.getName());
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                targetView.setText(sb.toString());
            } else {
                targetView.setText("");
            }
        } catch (Exception e) {
            // Any failure while parsing or joining falls back to showing the raw target text.
            LogUtils.e("Exception:%s", e);
            targetView.setText(customer.getTarget());
        }
        // Notified on the wrapper, since that is the adapter the RecyclerView observes.
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void showWorkLogs(List<CustomerDetailModel.WorkLogListBean> workLogs) {
        // These logs become the inner adapter's data, which DeleteNoteCallback later indexes by
        // position to find a note id.
        adapter.setData(workLogs);
    }

    @Override
    public void showMessage(String msg) {
        // Not cancelable, so the dialog closes only through the confirm button.
        new MaterialDialog.Builder(activity)
                .content(msg)
                .cancelable(false)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public String getCustomerId() {
        // Works only for fragments made by newInstance; otherwise there are no arguments to read.
        return getArguments().getString("customer_id");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = null;
        switch (id) {
            /*
             * 跳转到意向履历界面
             */
            case R.id.ll_customer_contacts:
                intent = new Intent(activity, CustomerIntentionListActivity.class);
                intent.putExtra("KEY_CUSTOMER_PHONE_IDS", presenter.getPhoneIds());
                break;
            /*
             * 跳转到客户订单列表
             */
            case R.id.ll_customer_order:
                // customer stays null until showCustomer runs, and a count of 0 or less gives a
                // toast instead of an intent.
                if (customer != null && customer.getSumOrder() > 0) {
                    intent = new Intent(activity, CustomerOrderListActivity.class);
                    intent.putExtra("KEY_CUSTOMER_PHONE", presenter.getCustomerPhone());
                } else {
                    UIHelper.showToast("暂无关联订单");
                }
                break;
            /**
             * 增加客户备注
             */
            case R.id.btn_customer_add_remark:
                if (presenter != null) {
                    // The text is read before the input is cleared; an empty note is still passed
                    // on, and the input is cleared even without a presenter.
                    presenter.addNote(noteInput.getText().toString());
                }
                noteInput.setText("");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void openModifyPage(CustomerDetailModel.CustomerBean customer) {
        Intent intent = new Intent(activity, CustomerModifyActivity.class);
        intent.putExtra("KEY_CUSTOMER_ID", getCustomerId());
        intent.putExtra("KEY_CUSTOMER_JSON", JSON.toJSONString(customer));
        // Started through the activity, so the result for request 11 goes to the host activity's
        // onActivityResult rather than this fragment's.
        activity.startActivityForResult(intent, 11);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Called on each resume, the same call the add and delete subscribers make after a
            // successful change.
            presenter.onStart();
        }
    }

    /*
     * 统计客户目的
     */
    private String countPurposes(String purposeJson) {
        // Parses a JSON string array and counts its non-empty entries, suffixed with 个. If parsing
        // throws, the raw text is split on commas and the customer's purpose is rewritten as a
        // JSON array, so a value a,,b reaching that path counts as 2个. A null result or an empty
        // list gives 0个.
        int count = 0;
        List<String> purposes = new ArrayList<>();
        try {
            purposes = JSON.parseArray(purposeJson, String.class);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            purposes = Arrays.asList(purposeJson.split(","));
            customer.setPurpose(JSON.toJSONString(purposes));
        }
        if (purposes != null) {
            if (purposes.size() == 0) {
                return 0 + "个";
            }
            for (String purpose : purposes) {
                if (!TextUtils.isEmpty(purpose)) {
                    ++count;
                }
            }
        }
        return count + "个";
    }

    /*
     * 意向等级
     */
    private String getIntentionText(int intention) {
        final String[] intentionTexts = UIHelper.getStringArray(R.array.intentions);
        // Only 0 to 3 are looked up, so R.array.intentions needs at least four entries; -1, 4 or
        // any other value gives the unset text.
        if (intention >= 0 && intention <= 3) {
            return intentionTexts[intention];
        }
        return "未设置意向等级";
    }

    /*
     * 客户等级
     */
    private String getCustomerLevelText(int level) {
        final String[] levelsText = UIHelper.getStringArray(R.array.customer_levels);
        // Levels 0 to 4 index R.array.customer_levels, which therefore needs at least five
        // entries; anything else gives the unset text.
        if (level >= 0 && level <= 4) {
            return levelsText[level];
        }
        return "未设置客户等级";
    }
}
