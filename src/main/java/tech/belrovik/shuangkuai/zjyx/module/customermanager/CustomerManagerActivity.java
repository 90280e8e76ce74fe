/*
 * Customer manager screen with two tabs in a ViewPager: order customers at index 0 and intention
 * customers at index 1. Both tabs share one select-all checkbox, and the code uses the index into
 * mFragments, which must follow that order, to pick which tab's adapter to act on. Select-all,
 * send-SMS and the add-customer result all act on the tab showing at that moment. The send button
 * joins the selected phones into one smsto: intent. A select-mode intent flag hides the toolbar
 * and is passed to both fragments.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.module.customermodify.CustomerModifyActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerManagerActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CheckBox selectAllBox;
    /**
     * Index 0 must stay the order fragment and index 1 the intention fragment; the casts in
     * onClick and onActivityResult depend on it.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private int currentTab;
    /**
     * Per-tab select-all state, since the single checkbox can only show one tab at a time.
     */
    boolean allSelectedOrder;
    boolean allSelectedIntention;

    @Override
    public void finish() {
        // Runs the shared clean-up before the activity actually finishes.
        CommonsUtils.clearPageAndData();
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_manager;
    }

    @Override
    protected void initView() {
        boolean selectMode = getIntent().getBooleanExtra("KEY_CUSTOMER_SELECT_MODE", false);
        // Select mode hides the toolbar. Both fragments get the same flag.
        getView(R.id.id_toolbar).setVisibility(selectMode ? View.GONE : View.VISIBLE);
        tabLayout = this.getView(R.id.tlIndicator);
        viewPager = this.getView(R.id.vp_content);
        selectAllBox = getView(R.id.id_selectAllBox);

        OrderCustomerFragment orderCustomerFragment = OrderCustomerFragment.newInstance(selectMode);
        orderCustomerFragment.setOnAllSelectListener(new ManagerAllSelectListener(this));
        mFragments.add(orderCustomerFragment);
        IntentionCustomerFragment intentionCustomerFragment = IntentionCustomerFragment.newInstance(selectMode);
        intentionCustomerFragment.setOnAllSelectListener(new ManagerAllSelectCallback(this));
        mFragments.add(intentionCustomerFragment);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs and each keeps its adapter and selection.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CustomerPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ManagerPageChangeListener(this));

        // This activity handles all four clicks in onClick.
        setClickListenerByIds(this, R.id.id_close, R.id.id_add_customer, R.id.id_send_message, R.id.id_select_all);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a customer was added: reload the intention list and reset its selection
        if(110 == requestCode && RESULT_OK == resultCode) {
            ((IntentionCustomerFragment)mFragments.get(1)).reload();
            // The one shared checkbox is cleared only if the intention tab is showing.
            allSelectedIntention = false;
            if(1 == viewPager.getCurrentItem()) {
                selectAllBox.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        List<String> phones;
        switch (v.getId()) {
            case R.id.id_add_customer:
                // Request code 110 is matched in onActivityResult to reload the intention tab
                // after a customer is added.
                startActivityForResult(new Intent(this, CustomerModifyActivity.class), 110);
                break;
            case R.id.id_close:
                finish();
                break;
            case R.id.id_select_all:
                // The new state is the inverse of the box's current check, so each click toggles
                // it.
                boolean checked = !selectAllBox.isChecked();
                setAllSelected(checked);
                currentTab = viewPager.getCurrentItem();
                if(currentTab == 0) {
                    OrderCustomerFragment fragment = (OrderCustomerFragment) mFragments.get(0);
                    if(checked) {
                        fragment.getAdapter().selectAll();
                    }else {
                        fragment.getAdapter().clearSelection();
                    }
                }else {
                    IntentionCustomerFragment fragment = (IntentionCustomerFragment) mFragments.get(1);
                    if(checked) {
                        fragment.getAdapter().selectAll();
                    }else {
                        fragment.getAdapter().clearSelection();
                    }
                }
                break;
            case R.id.id_send_message:
                phones = new ArrayList<>();
                currentTab = viewPager.getCurrentItem();
                if(currentTab == 0) {
                    // Copies the adapter's live selection so sendSms works on its own list.
                    phones.addAll(((OrderCustomerFragment)mFragments.get(0)).getAdapter().getSelectedPhones());
                }else {
                    phones.addAll(((IntentionCustomerFragment)mFragments.get(1)).getAdapter().getSelectedPhones());
                }
                sendSms(phones);
                break;
        }
    }

    private void sendSms(List<String> phones) {
        // With nothing selected only a toast is shown and no intent is sent.
        if(phones.size() == 0) {
            UIHelper.showToast("请选择客户");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String phone : phones) {
            sb.append(phone);
            sb.append(";");
        }
        if(sb.length() > 0) {
            // Drops the trailing separator. For example, ["138","139"] becomes "138;139", which
            // Uri.encode turns into "138%3B139" in the smsto: data.
            sb.deleteCharAt(sb.length() - 1);
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:"+Uri.encode(sb.toString())));
        startActivity(intent);
    }

    /**
     * Updates the shared checkbox and the flag of whichever tab is current. It must be called
     * while the tab it refers to is showing.
     */
    void setAllSelected(boolean selected) {
        selectAllBox.setChecked(selected);
        if(0 == viewPager.getCurrentItem()) {
            allSelectedOrder = selected;
        }else {
            allSelectedIntention = selected;
        }
    }
}
