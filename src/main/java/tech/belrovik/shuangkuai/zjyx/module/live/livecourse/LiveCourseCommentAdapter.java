/*
 * Binds each course comment to its row: commenter avatar and name, creation time and comment text.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveCourseCommentAdapter extends CommonAdapter<ExamCommentModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_live_course_comment;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamCommentModel.ResultBean data, int position) {
        // getCreateAt is scaled by 1000 before formatting. The L suffix makes the multiplication
        // long, so 1500000000 gives 1500000000000 instead of overflowing int.
        holder.loadImage(R.id.iv_comment_avatar, data.getSalesPortrait())
                .setText(R.id.tv_comment_user, data.getSalesName())
                .setText(R.id.tv_comment_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", data.getCreateAt() * 1000L))
                .setText(R.id.tv_comment_content, data.getContent());
    }
}
