/*
 * Toggles a tapped product in or out of the selection and keeps the fragment's id list selectedIds
 * and its model list selectedProducts in step. It then redraws the tapped row and the selected
 * strip.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.view.View;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class ProductItemClickListener implements CommonAdapter.OnItemClickListener {
    final ProductPickerFragment fragment;

    ProductItemClickListener(ProductPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ProductModel.ResultBeanX.ResultBean item = fragment.adapter.getData().get(position);

        String productId = item.getId();
        String modelNumber = item.getName();
        ArrayList<String> imagePath = item.getImagePath();

        // Deselect: the id is removed, and every selected model with that id is removed too,
        // walking backwards so that removing by index skips no entry.
        if (fragment.selectedIds.contains(productId)) {
            fragment.selectedIds.remove(productId);
            int size = fragment.selectedProducts.size();
            for (int i = size - 1; i >= 0; i--) {
                CustomerIntentionProductModel model = fragment.selectedProducts.get(i);
                if (productId.equals(model.getId())) {
                    fragment.selectedProducts.remove(i);
                }
            }
        } else {
            // A limit of -1 means no limit. With a limit of 3 and 3 already chosen, only a toast
            // naming the limit is shown and nothing is added.
            if (fragment.getMaxSelected() != -1 && fragment.selectedIds.size() >= fragment.getMaxSelected()) {
                UIHelper.showToast("最多只能选择" + fragment.getMaxSelected() + "个！");
            } else {
                CustomerIntentionProductModel model = new CustomerIntentionProductModel();
                model.setId(productId);
                model.setName(modelNumber);
                // The first image becomes the cover, or null when the product has none. The full
                // image list is never set to null.
                model.setImagePath(imagePath != null && !imagePath.isEmpty() ? imagePath.get(0) : null);
                model.setImagePaths(imagePath != null ? imagePath : new ArrayList<String>());
                fragment.selectedIds.add(productId);
                fragment.selectedProducts.add(model);
                // Scrolls the selected strip to the new entry, which is always the last one.
                fragment.selectedRecycler.scrollToPosition(fragment.selectedProducts.size() - 1);
            }
        }

        fragment.adapter.refreshItem(position);
        fragment.selectedAdapter.notifyDataSetChanged();
    }
}
