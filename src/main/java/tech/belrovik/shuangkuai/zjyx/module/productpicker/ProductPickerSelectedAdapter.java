package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

/**
 * Binds each selected product in the horizontal strip as an image and a name.
 */
public class ProductPickerSelectedAdapter extends CommonAdapter<CustomerIntentionProductModel> {

  @Override
  protected int getItemLayout() {
    return R.layout.item_product_picker_selected;
  }

  @Override
  protected void convert(BaseViewHolder holder, CustomerIntentionProductModel item, int position) {
    String firstImage = "";
    // imagePath holds a JSON array string. A parse failure or a missing first entry is logged and
    // leaves firstImage empty, so adImage is shown instead.
    try {
      firstImage = JSON.parseArray(item.getImagePath()).getString(0);
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    }
    String itemImage = TextUtils.isEmpty(firstImage)? item.getAdImage() : firstImage;
    holder.loadImage(R.id.selectedImage, itemImage)
        .setText(R.id.selectedNameText, item.getName());
  }
}
