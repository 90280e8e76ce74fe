/*
 * Loads one customer's detail and adds or deletes remarks on that customer, with each request sent
 * through RxManager against the shared view and its reply handed to a subscriber built with this
 * presenter. The constructor hands itself back to the view through onResult, so the view can call
 * in. Every request takes its customer id from view.getCustomerId(). The phone getter, phone-id
 * list and toolbar menu click all read the customer field instead of asking the server.
 */
package tech.belrovik.shuangkuai.zjyx.module.customerdetail;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class CustomerDetailPresenterImpl implements CustomerDetailPresenter, CommonToolBar.TitleClickListener {
    CustomerDetailView view;
    CustomerDetailModel.CustomerBean customer;

    public CustomerDetailPresenterImpl(CustomerDetailView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void addNote(String note) {
        // TextUtils.isEmpty covers both null and "", so neither sends a request.
        if(TextUtils.isEmpty(note)) {
            view.showMessage("输入的备注不能为空！");
            return;
        }
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).addRemark(CustomerParams.Companion.createAddRemark(view.getCustomerId(), note)), new AddNoteSubscriber(this, false, false));
    }

    @Override
    public String getCustomerPhone() {
        return customer.getPhone();
    }

    @Override
    public ArrayList<String> getPhoneIds() {
        ArrayList<String> result;
        // Any parse failure is logged and yields an empty list, so callers never get null. That
        // includes a null or non-array purpose value.
        try {
            // the customer's purpose field holds a JSON array of ids
            result = new ArrayList<>(JSON.parseArray(customer.getPurpose(), String.class));
        }catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public void onMenuClick(View view) {
        // Opens the edit page with the customer object held here, not with one fetched again.
        this.view.openModifyPage(customer);
    }

    @Override
    public void deleteNote(String noteID) {
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).deleteRemark(CustomerParams.Companion.createDeleteRemark(view.getCustomerId(), noteID)), new DeleteNoteSubscriber(this,true, false));
    }

    @Override
    public void onStart() {
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).detail(CustomerParams.Companion.createDetail(view.getCustomerId())), new CustomerInfoSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }
}
