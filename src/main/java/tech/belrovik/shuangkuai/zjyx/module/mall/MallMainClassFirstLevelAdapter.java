/*
 * Lists first-level categories in the panel and tracks the selected row, drawn in one fixed color
 * while all others get a second color. The fragment reads the selection to choose a main category
 * and to map it to a tab.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel;

public class MallMainClassFirstLevelAdapter extends CommonAdapter<ProductMainClassModel.ProductMainClass> {

  /**
   * -1 means no row is selected yet.
   */
  private int selectedPosition = -1;

  @Override
  protected int getItemLayout() {
    return R.layout.item_main_class_level_one;
  }

  @Override
  protected void convert(BaseViewHolder holder, ProductMainClassModel.ProductMainClass pmc,
      int i) {
    TextView tvName = holder.getView(R.id.tv_class_name);
    tvName.setText(pmc.getName());
    tvName.setTextColor(i == selectedPosition ? 0xFF088EF5 : 0xFF999999);
  }

  /**
   * Redraws all rows so the old highlight clears and the new one shows.
   */
  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }


}
