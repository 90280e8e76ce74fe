/*
 * Binds each range label of the statistics popup menu into the title view of item_statistics_menu,
 * one row per list entry.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class MenuAdapter extends CommonAdapter<String> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_statistics_menu;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        holder.setText(R.id.title, s);
    }

}
