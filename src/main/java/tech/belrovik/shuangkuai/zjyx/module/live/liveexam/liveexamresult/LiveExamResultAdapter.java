/*
 * Binds each answered question to a grid cell labelled with its position and coloured by the
 * question's isRight value.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult;

import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ExamAnswerDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveExamResultAdapter extends CommonAdapter<ExamAnswerDetailModel.ResultBean.QuestionsBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_examresult_index;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamAnswerDetailModel.ResultBean.QuestionsBean item, int position) {
        TextView textView = holder.getView(R.id.text);
        // Labels are one-based: position 0 shows "1".
        textView.setText(String.valueOf(position + 1));
        // Only an isRight value of 1 gives colorRed; any other value gives colorPrimary2.
        textView.setBackgroundColor(UIHelper.getColor(1 == item.getIsRight() ? R.color.colorRed : R.color.colorPrimary2));
    }
}
