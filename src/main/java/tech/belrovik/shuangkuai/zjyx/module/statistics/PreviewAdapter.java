/*
 * Fills the statistics preview grid. Each data value is shown beside the title at the same index
 * of a string array resource, which is either the array given to the constructor or preview_items
 * by default.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import android.support.annotation.ArrayRes;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class PreviewAdapter extends CommonAdapter<String> {


    private final String[] titles;

    public PreviewAdapter(@ArrayRes int arrayRes) {
        titles = UIHelper.getStringArray(arrayRes);
    }

    public PreviewAdapter() {
        titles = UIHelper.getStringArray(R.array.preview_items);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_statistics_preview;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        // Position indexes the title array, so the data list must not be longer than the titles,
        // or this throws.
        String title = titles[position];
        // Only the turnover (成交额) and commission income (佣金收入) values go through formatBigNumber;
        // every other value is shown as received.
        holder.setText(R.id.title, title)
                .setText(R.id.content, "成交额".equals(title) || "佣金收入".equals(title)
                        ? NumberUtils.formatBigNumber(s) : s);
    }
}
