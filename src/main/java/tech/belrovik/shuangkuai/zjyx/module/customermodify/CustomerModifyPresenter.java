/*
 * Called by the fragment and its dialog callbacks: one setter per editable field, position-based
 * setters for choice dialogs, loadCustomer for a parsed customer, and the product selection as a
 * string read before opening the picker and written from its result.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermodify;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.LifecycleCallback;
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;

public interface CustomerModifyPresenter extends LifecycleCallback {
    void saveCustomer();

    void setName(String name);

    void setPhone(String phone);

    void setTargets(List<TargetModel.ResultBean> targets);

    void setEmail(String email);

    void setAddress(String address);

    void setBuyRating(int which);

    void setLevel(int which);

    void loadCustomer(CustomerDetailModel.CustomerBean customer);

    String getSelectedProducts();

    void setSelectedProducts(String stringExtra);
}
