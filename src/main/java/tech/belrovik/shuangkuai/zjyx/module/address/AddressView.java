/*
 * Callbacks the presenter drives: loading indicator control and delivery of district names, each
 * mapped to a has-children flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import java.util.LinkedHashMap;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface AddressView extends ResultCallback<AddressPresenter> {

    void showLoading();

    void dismissLoading();

    void showDistricts(LinkedHashMap<String, Boolean> districts);
}
