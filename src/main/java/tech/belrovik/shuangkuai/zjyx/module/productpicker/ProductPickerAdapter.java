package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Binds products into the picker grid, showing the image, name, price, optional commission, a
 * cross-border badge and a checked box for selected items. Selection is read from the list given
 * to the constructor, so changes to that list show on the next bind.
 */
public class ProductPickerAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {

  /**
   * Read once when the adapter is created, so a later change to the preference only shows in a new
   * adapter.
   */
  private final boolean commissionEnabled = (boolean) SPUtils.get("COMMISSION_STATUS", false);
  private List<String> selectedIds;

  public ProductPickerAdapter(List<String> selectedIds) {
    this.selectedIds = selectedIds;
  }

  @Override
  protected int getItemLayout() {
    return R.layout.item_product_picker;
  }

  @Override
  protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean item, int position) {
    String firstImage = "";
    // An empty or missing image list throws and is logged, which leaves firstImage empty so
    // adImage is used instead.
    try {
      firstImage = (String) item.getImagePath().get(0);
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    }
    String itemImage = TextUtils.isEmpty(firstImage)? item.getAdImage() : firstImage;
    holder.getView(R.id.commission).setVisibility(commissionEnabled? View.VISIBLE : View.GONE);
    holder.loadImage(R.id.productImageView, itemImage)
        .setText(R.id.productNameText, item.getName())
        .setText(R.id.productPriceText, UIHelper.getString(R.string.price) + NumberUtils.formatW(item.getFinalPrice()))
        .setText(R.id.commission, String.format(UIHelper.getString(R.string.commission), item.getCommission()));
    // Only the value 1 shows the cross-border flag.
    if (1 == item.getIsTransboundary()) {
      holder.getView(R.id.cross_border_flag).setVisibility(View.VISIBLE);
    } else {
      holder.getView(R.id.cross_border_flag).setVisibility(View.GONE);
    }
    CheckBox checkBox = (AppCompatCheckBox) holder.getView(R.id.item_cb_select);
    // Both branches set visibility and checked state because recycled holders keep the previous
    // item's state.
    if (selectedIds.contains(item.getId())) {
      checkBox.setVisibility(View.VISIBLE);
      checkBox.setChecked(true);
    } else {
      checkBox.setVisibility(View.GONE);
      checkBox.setChecked(false);
    }
  }

  /**
   * Rebinds a single row, for example after its id is added to or removed from the selection list.
   */
  public void refreshItem(int position) {
    notifyItemChanged(position);
  }
}
