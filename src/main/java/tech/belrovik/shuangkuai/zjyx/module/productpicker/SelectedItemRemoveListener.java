/*
 * Removes a tapped entry from the selected strip by dropping its id from selectedIds and the model
 * from selectedProducts, then redraws both lists.
 */
package tech.belrovik.shuangkuai.zjyx.module.productpicker;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel;

class SelectedItemRemoveListener implements CommonAdapter.OnItemClickListener {
    final ProductPickerFragment fragment;

    SelectedItemRemoveListener(ProductPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomerIntentionProductModel model = fragment.selectedAdapter.getData().get(position);
        String modelId = model.getId();
        if (fragment.selectedIds.contains(modelId)) {
            fragment.selectedIds.remove(modelId);
        }
        // Removes one entry equal to this model, whereas a tap in the product list removes every
        // entry with the same id.
        fragment.selectedProducts.remove(model);

        fragment.selectedAdapter.notifyDataSetChanged();
        fragment.adapter.notifyDataSetChanged();
    }
}
