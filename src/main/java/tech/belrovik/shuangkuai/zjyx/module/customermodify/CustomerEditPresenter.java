/*
 * Drives the screen that creates a new customer or edits an existing one, all through the single
 * `customer` bean it holds. `onStart` fetches the customer whose id the view supplies, and
 * `loadCustomer` takes a bean and draws every field. Each setter takes one of two paths. While the
 * bean has no id, it only stores the value and redraws. Once the bean has an id, it stores the
 * value and sends the whole bean in a modify request, handing the old value to a field-specific
 * callback. `onMenuClick` finishes an existing customer or, after checking the required fields,
 * sends a create request for a new one.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class CustomerEditPresenter implements CustomerModifyPresenter, CommonToolBar.TitleClickListener {
    CustomerModifyView view;
    /**
     * Null until a setter or `loadCustomer` runs; an empty id marks a customer not yet created on
     * the server, and every setter and request reads this one object.
     */
    CustomerDetailModel.CustomerBean customer;

    public CustomerEditPresenter(CustomerModifyView view) {
        this.view = view;
        // Hands this presenter to the view through `onResult` right away, so the view can call
        // back into it once the constructor returns.
        view.onResult(this);
    }

    @Override
    public void setPhone(String phone) {
        // Same split as every setter: a null or id-less bean only collects the value locally and
        // redraws, while a saved bean is sent to the server at once.
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)
                customer = new CustomerDetailModel.CustomerBean();
            customer.setPhone(phone);
            loadCustomer(customer);
        } else {
            // The old phone is read before overwriting so it can travel with the callback; the
            // modify request itself already carries the new value.
            String p = customer.getPhone();
            customer.setPhone(phone);
            modifyCustomer(new PhoneSaveCallback(this, p));
        }
    }

    @Override
    public void setName(String name) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)
                customer = new CustomerDetailModel.CustomerBean();
            customer.setName(name);
            loadCustomer(customer);
        } else {
            String n = customer.getName();
            customer.setName(name);
            modifyCustomer(new NameSaveCallback(this, n));
        }
    }

    @Override
    public void setSelectedProducts(String selectedProducts) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)
                customer = new CustomerDetailModel.CustomerBean();
            customer.setPurpose(selectedProducts);
            loadCustomer(customer);
        } else {
            String purpose = customer.getPurpose();
            customer.setPurpose(selectedProducts);
            modifyCustomer(new PurposeSaveCallback(this, purpose));
        }
    }

    @Override
    public String getSelectedProducts() {
        // Falls back to "[]" when nothing is stored, so callers always get text shaped as a JSON
        // array, even before any customer exists.
        return customer == null || TextUtils.isEmpty(customer.getPurpose()) ?
                "[]" : customer.getPurpose();
    }

    @Override
    public void setBuyRating(int i) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)
                customer = new CustomerDetailModel.CustomerBean();
            customer.setBuyRating(i);
            loadCustomer(customer);
        } else {
            // Same pattern as the string setters, but the previous rating is kept as an int for
            // `BuyRatingSaveCallback`.
            int buyrating = customer.getBuyRating();
            customer.setBuyRating(i);
            modifyCustomer(new BuyRatingSaveCallback(this, buyrating));
        }

    }

    @Override
    public void setLevel(int i) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)

                customer = new CustomerDetailModel.CustomerBean();
            customer.setLevel(i);
            loadCustomer(customer);
        } else {
            int level = customer.getLevel();
            customer.setLevel(i);
            modifyCustomer(new LevelSaveCallback(this, level));
        }
    }

    @Override
    public void setEmail(String email) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)
                customer = new CustomerDetailModel.CustomerBean();
            customer.setEmail(email);
            loadCustomer(customer);
        } else {
            String e = customer.getEmail();
            customer.setEmail(email);
            modifyCustomer(new EmailSaveCallback(this, e));
        }
    }

    @Override
    public void setAddress(String address) {
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)
                customer = new CustomerDetailModel.CustomerBean();
            customer.setAddress(address);
            loadCustomer(customer);
        } else {
            String a = customer.getAddress();
            customer.setAddress(address);
            modifyCustomer(new AddressSaveCallback(this, a));
        }
    }

    @Override
    public void onMenuClick(View view) {
        // An existing customer has had each change sent by its setter already, so the menu only
        // tells the view the edit is complete.
        if (customer != null && !TextUtils.isEmpty(customer.getId())) {
            this.view.onComplete();
        } else if (customer == null || TextUtils.isEmpty(customer.getPhone()) || TextUtils.isEmpty(customer.getName()) || TextUtils.isEmpty(customer.getAddress())) {
            this.view.showError("客户姓名，联系电话，联系地址是必填的。");
        } else {
            createCustomer(customer.getName(), customer.getPhone(), customer.getAddress(), customer.getEmail(), customer.getPurpose(), customer.getTarget(), customer.getBuyRating(), customer.getLevel());
        }
    }

    @Override
    public void saveCustomer() {
        CustomerParams params = new CustomerParams();
        // Requests the target list with empty params; `TargetListSubscriber` receives the reply.
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).targetList(params), new TargetListSubscriber(this, true, false));
    }

    @Override
    public void onStart() {
        // Loads detail for the id the view returns; `CustomerDetailSubscriber` handles the reply
        // and the loading display.
        CustomerParams.Detail params = CustomerParams.Companion.createDetail(view.getCustomerId());
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).detail(params), new CustomerDetailSubscriber(this, true, false));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void loadCustomer(final CustomerDetailModel.CustomerBean customer) {
        // The passed bean replaces the held one, so later setters and requests edit this object.
        this.customer = customer;
        view.showName(customer.getName());
        view.showPhone(customer.getPhone());
        view.showAddress(customer.getAddress());
        view.showEmail(customer.getEmail());

        try {
            // Target is read as a JSON array of target objects, and their names are joined with
            // commas, e.g. two targets named A and B show "A,B". If parsing throws, or yields null
            // so that size() throws, the raw target text is shown instead.
            List<TargetModel.ResultBean> targets = JSON.parseArray(customer.getTarget(), TargetModel.ResultBean.class);
            if (targets.size() > 0) {
                StringBuilder sb = new StringBuilder();

                for (TargetModel.ResultBean resultBean : targets) {
                    sb.append(resultBean.getName()).append(",");
                }
                // Drops the trailing comma left by the loop; safe here because the list has at
                // least one entry.
                sb.deleteCharAt(sb.length() - 1);
                view.showTarget(sb.toString());
            } else {
                view.showTarget("");
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            view.showTarget(customer.getTarget());
        }

        String noteStr = "";
        try {
            // Purpose holds a JSON array of product id strings, and only non-empty ids are
            // counted. For example, ["12","","7"] gives 2 and the note "已选择2件商品". A count of zero
            // or a parse failure leaves the note empty.
            List<String> productsIds = JSON.parseArray(customer.getPurpose(), String.class);
            int count = 0;
            if (productsIds != null && productsIds.size() != 0) {
                for (String id : productsIds) {
                    if (!TextUtils.isEmpty(id))
                        count++;
                }

            }
            if (count > 0) {
                noteStr = "已选择" + count + "件商品";
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        view.showPurpose(noteStr);


        int buyrating = customer.getBuyRating();
        // A negative rating means unset; any other value is used directly as an index into the
        // enum's values(), so it must be below the number of constants.
        view.showBuyRating(buyrating < 0 ? "尚未设置" : CustomerParams.CustomerBuyRating.values()[buyrating].getDesc());

        int level = customer.getLevel();
        view.showLevel(level < 0 ? "尚未设置" : CustomerParams.CustomerLevel.values()[level].getDesc());
    }

    @Override
    public void setTargets(List<TargetModel.ResultBean> list) {
        // The stored format depends on the path. An unsaved customer keeps the list as JSON, which
        // `loadCustomer` can parse into names. A saved customer keeps comma-joined names, which
        // makes that parse fail and show the text as is.
        if (customer == null || TextUtils.isEmpty(customer.getId())) {
            if (customer == null)
                customer = new CustomerDetailModel.CustomerBean();
            customer.setTarget(JSON.toJSONString(list));
            loadCustomer(customer);
        } else {
            String target = customer.getTarget();
            StringBuilder sb = new StringBuilder();
            for (TargetModel.ResultBean resultBean : list) {
                sb.append(resultBean.getName()).append(",");
            }
            // Guards an empty list, where there is no trailing comma to delete.
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
            customer.setTarget(sb.toString());
            modifyCustomer(new TargetSaveCallback(this, target));
        }
    }


    private void createCustomer(String name, String phone, String address, String email, String purpose, String target, int buyRating, int level) {
        // Builds add params from the collected fields; `CreateCustomerSubscriber` is the only
        // subscriber here given true as its second flag.
        CustomerParams.Update params = CustomerParams.Companion.createAdd(name, phone, address, email, purpose, target, buyRating, level);
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).createCustomer(params), new CreateCustomerSubscriber(this, true, true));
    }

    private void modifyCustomer(SaveCallback callback) {
        // Every field of the current bean is sent, not only the changed one, so each setter must
        // store its new value before calling this.
        CustomerParams.Update params = CustomerParams.Companion.createModify(customer.getId(), customer.getName(), customer.getPhone(),
                customer.getAddress(), customer.getEmail(), customer.getPurpose(), customer.getTarget(),
                customer.getBuyRating(), customer.getLevel());
        RxManager.getInstance().subscribe(view, NetManager.create(Customer.class).modifyCustomer(params), new SaveSubscriber(this, true, false, callback));
    }


}
