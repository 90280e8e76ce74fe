/*
 * Opens the address picker for one parameter row. It records the row first so the fragment can
 * write the returned address into it under request code 11.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskadd;

import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.module.address.AddressActivity;
import tech.belrovik.shuangkuai.zjyx.module.huabei.ConfirmParamsAdapter;

class ParamAddressSelectListener implements ConfirmParamsAdapter.AddressSelectListener {

    final TaskAddFragment fragment;

    ParamAddressSelectListener(TaskAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressSelected(int position, ParamModel paramModel) {
        fragment.paramPosition = position;
        // The value stored under this parameter's code in the adapter's image-url map is handed to
        // the picker.
        String mobCntAddTime = (String) fragment.adapter.getImageUrls().get(paramModel.getParamCode());
        AddressActivity.start(fragment, 11, mobCntAddTime, true);
    }

}
