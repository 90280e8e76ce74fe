/*
 * Binds the second level of the category panel: each row shows a category name above a nested
 * three-column grid of its children with name and image. Clicks on the name and on grid cells go
 * to listeners built with the row index, so parent and child positions can be reported.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

public class MallMainClassChildrenLevelAdapter extends CommonAdapter<ProductMainClassModel.ProductMainClass> {

  /**
   * Handed to the click wrappers created in convert; set once by the fragment when the panel is
   * built.
   */
  OnChildrenLevelItemClickListener itemClickListener;

  public void setOnChildrenLevelItemClickListener(
      OnChildrenLevelItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  protected int getItemLayout() {
    return R.layout.item_main_class_level_two;
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, ProductMainClassModel.ProductMainClass pmc,
      int i) {
    TextView tvParentName = baseViewHolder.getView(R.id.tv_pmc_name);
    tvParentName.setText(pmc.getName());

    RecyclerView rvChildren = baseViewHolder.getView(R.id.rv_children);
    // A new three-column layout manager is set on every bind.
    rvChildren.setLayoutManager(new GridLayoutManager(mContext, 3));

    // A recycled row already has its nested adapter, so it is reused and only its data is
    // replaced.
    ChildItemAdapter childItemAdapter = (ChildItemAdapter) rvChildren.getAdapter();

    if (childItemAdapter == null) {
      childItemAdapter = new ChildItemAdapter();
      childItemAdapter.setData(new ArrayList<>());
      rvChildren.setAdapter(childItemAdapter);
    }

    childItemAdapter.setData(pmc.getChildrens());

    // New listeners are created per bind so they carry this row's index i rather than a recycled
    // row's.
    tvParentName.setOnClickListener(new MallClassClickListener(this, i));
    childItemAdapter.setOnItemClickListener(new MallClassItemClickListener(this, i));
  }

  /**
   * Parent clicks report the row index; child clicks report the row index and the cell index
   * inside its grid.
   */
  interface OnChildrenLevelItemClickListener {

    void onParentItemClick(View view, int position);

    void onChildItemClick(View view, int parentPosition, int childPosition);
  }

  /**
   * Renders one child category cell with its name and image.
   */
  private static class ChildItemAdapter extends CommonAdapter<ProductMainClassModel.ProductMainClass> {

    @Override
    protected int getItemLayout() {
      return R.layout.item_second_level_category;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductMainClassModel.ProductMainClass mainClass,
        int i) {
      holder.setText(R.id.tv_class_name, mainClass.getName());
      ImageLoader.loadNoFormat(mContext, mainClass.getImagePath(), (ImageView) holder.getView(R.id.iv_product_logo));
    }

  }
}
