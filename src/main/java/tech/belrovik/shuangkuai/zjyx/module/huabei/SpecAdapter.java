/*
 * Renders each SKU group as a title above a five-column grid of its property values, creating a
 * fresh child adapter on every bind. selectedPropMap maps a group's position to its chosen value
 * and must be assigned before any row binds.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.support.v7.widget.GridLayoutManager;

import java.util.HashMap;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.confirmorder.ConfirmOrderParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class SpecAdapter extends CommonAdapter<ConfirmOrderParams.Sku> {

    HashMap<Integer, String> selectedPropMap;

    @Override
    protected void convert(BaseViewHolder holder, final ConfirmOrderParams.Sku item, final int position) {
        final SpecChildrenAdapter adapter = new SpecChildrenAdapter();
        holder.setText(R.id.tv_title, item.getText())
                .setupRecyclerView(R.id.rv, adapter, item.getPropList(), new GridLayoutManager(mContext, 5));

        // indexOf finds the stored value's slot; for example, props [S, M, L] with "M" stored for
        // this position select index 1.
        adapter.selectItem(item.getPropList().indexOf(selectedPropMap.get(position)));

        adapter.setOnItemClickListener(new SpecItemClickListener(this, adapter, holder));
    }

    @Override
    protected int getItemLayout() {
        return 2131493323;
    }
}
