/*
 * Binds each course row with its image and name. The study count gets the suffix "次学习" (times
 * studied), so 40 shows as "40次学习".
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livestudy;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseModel;

public class LiveStudyAdapter extends CommonAdapter<ExamCourseModel.ResultBean> {
    
    
    @Override
    protected int getItemLayout() {
        return 2131493259;
    }
    
    @Override
    protected void convert(BaseViewHolder holder, ExamCourseModel.ResultBean it, int position) {
        // The count is concatenated as it is, with no number formatting.
        holder.loadImage(2131297096, it.getImagePath())
              .setText(2131297097, it.getName())
              .setText(2131297095, it.getStudyNum() + "次学习");
    }
}
