/*
 * Breadcrumb of company levels, root first. In this screen it grows through addIndex and shrinks
 * through truncateTo, so an entry's position is its depth below the user's own company.
 */
package tech.belrovik.shuangkuai.zjyx.module.admin.adminreport;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.IndexModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class IndexAdapter extends CommonAdapter<IndexModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_index;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexModel item, int position) {
        TextView split = helper.getView(R.id.split);
        TextView title = helper.getView(R.id.title);
        // The first entry has no separator before it and is grey; every deeper entry shows a
        // separator and is blue.
        split.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        title.setTextColor(UIHelper.getColor(position == 0 ? R.color.grey700 : R.color.color_blue));
        title.setText(item.getCompanyName());
    }

    public void addIndex(IndexModel indexModel) {
        // appendData takes a list, so the single entry is wrapped.
        List<IndexModel> indexModels = new ArrayList<>();
        indexModels.add(indexModel);
        appendData(indexModels);
    }

    /**
     * 只保留下标 0 到 size（含）的层级
     */
    public void truncateTo(int size) {
        List<IndexModel> models = new ArrayList<>();
        // Keeps size + 1 entries; for example, with four entries truncateTo(1) keeps the first
        // two. The argument must be below the current count.
        for (int index = 0; index <= size; index++) {
            models.add(mData.get(index));
        }
        setData(models);
    }
}
