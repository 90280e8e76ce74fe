/*
 * Binds score log entries to rows showing the reason, the creation date, and the points with an
 * explicit sign.
 */
package tech.belrovik.shuangkuai.zjyx.module.score;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.IntegralRecordModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ScoreAdapter extends CommonAdapter<IntegralRecordModel.ResultBean.LogsBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_score_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralRecordModel.ResultBean.LogsBean data, int position) {
        // createAt is treated as seconds and multiplied by 1000 for formatDate. Non-negative
        // points get a plus sign: 5 shows "+5", 0 shows "+0", and -3 keeps its own minus as "-3".
        holder.setText(R.id.title, data.getReason())
                .setText(R.id.time, UIHelper.formatDate("yyyy-MM-dd", data.getCreateAt() * 1000L))
                .setText(R.id.score, String.format(data.getIntegral() < 0 ? "%1$s" : "+%1$s", data.getIntegral()));
    }
}
