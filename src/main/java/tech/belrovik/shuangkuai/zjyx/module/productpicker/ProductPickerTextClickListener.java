package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.view.View;

/**
 * Taps on the mode-3 text view confirm the selection the same way as the toolbar's save menu.
 */
class ProductPickerTextClickListener implements View.OnClickListener {

  final ProductPickerActivity activity;

  ProductPickerTextClickListener(ProductPickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.pickerFragment.confirmSelection();
  }
}
