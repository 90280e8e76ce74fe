package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

/**
 * Toolbar save taps in the picker confirm the selection through the activity's pickerFragment,
 * which initView assigns.
 */
class ProductPickerMenuListener implements CommonToolBar.TitleClickListener {

  final ProductPickerActivity activity;

  ProductPickerMenuListener(ProductPickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMenuClick(View v) {
    activity.pickerFragment.confirmSelection();
  }
}
