/*
 * Opens a product picker for a caller and hosts its fragment. The caller's mode, preselected ids
 * as JSON, selection limit and extra string travel as intent extras and are copied into the
 * fragment's arguments. The result comes back to the caller under request code 21. The toolbar's
 * save menu always ends in the fragment's confirmSelection, and in mode 3 a text view does as
 * well.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class ProductPickerActivity extends BaseActivity {

  private int mode = -1;
  private String productListJson = "";
  private int maxSelected = -1;
  private String extra = "";
  ProductPickerFragment pickerFragment;

  /**
   * Fragment variant: the result arrives in the fragment's onActivityResult with request code 21.
   */
  public static void start(Fragment fragment, int mode, String productListJson, int maxSelected, String extra) {
    Intent intent = new Intent(fragment.getActivity(), ProductPickerActivity.class);
    intent.putExtra("mode", mode);
    intent.putExtra("productListJson", productListJson);
    intent.putExtra("maxSelected", maxSelected);
    intent.putExtra("extra", extra);
    fragment.startActivityForResult(intent, 21);
  }

  public static void start(Activity activity, int mode, String productListJson, int maxSelected, String extra) {
    Intent intent = new Intent(activity, ProductPickerActivity.class);
    intent.putExtra("mode", mode);
    intent.putExtra("productListJson", productListJson);
    intent.putExtra("maxSelected", maxSelected);
    intent.putExtra("extra", extra);
    activity.startActivityForResult(intent, 21);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_product_picker;
  }

  @Override
  protected void initView() {
    toolBar.setTitle("商品选择")
        .setMenuTextDefault("保存")
        .setTitleClickListener(new ProductPickerMenuListener(this))
        .show();
    Intent intent = getIntent();
    if (intent != null) {
      // A missing mode extra reads as -1 and finishes the activity.
      mode = intent.getIntExtra("mode", -1);
      productListJson = intent.getStringExtra("productListJson");
      maxSelected = intent.getIntExtra("maxSelected", -1);
      extra = intent.getStringExtra("extra");
      if (mode == -1) {
        finish();
      }
      getView(R.id.text).setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
      getView(R.id.text).setOnClickListener(new ProductPickerTextClickListener(this));
    } else {
      finish();
    }

    // An existing fragment in the container is reused, and the same container id is used to place
    // it.
    pickerFragment = (ProductPickerFragment) findFragment(2131297802);
    if (pickerFragment == null) {
      pickerFragment = ProductPickerFragment.newInstance(mode, productListJson, maxSelected, extra);
    }
    replaceFragment(2131297802, pickerFragment);
    // Attached after placement; the presenter registers itself with the fragment.
    new ProductPickerPresenterImpl(pickerFragment);
  }
}
