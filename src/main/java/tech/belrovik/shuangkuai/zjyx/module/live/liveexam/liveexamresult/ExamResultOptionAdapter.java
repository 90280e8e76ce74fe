/*
 * Lists the options of one answered question and marks each by comparing its key with the taker's
 * chosen keys and the standard keys. setAnswers copies only the option keys into two lists, and
 * convert tests each row's key against them. For example, chosen keys A and C against standard
 * keys A and B mark A as checked and red, C as closed and colorPrimary2, and B and D as plain.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ExamAnswerDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ExamResultOptionAdapter extends CommonAdapter<ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean> {
    /**
     * Both lists hold option keys only; setAnswers appends to them, so one adapter instance is
     * meant for one question.
     */
    private List<String> myAnswers  = new ArrayList<>();
    private List<String> standardAnswers  = new ArrayList<>();

    @Override
    protected int getItemLayout() {
        return R.layout.item_exam_dialog_option;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean item, int position) {
        ImageView icon = holder.getView(R.id.icon);
        String optionKey = item.getOptionKey();
        // The key is in both lists: the taker chose an option that is also in the standard
        // answers.
        if (myAnswers.contains(optionKey) && standardAnswers.contains(optionKey)) {
            icon.setImageResource(R.drawable.check_box_checked);
            icon.setColorFilter(UIHelper.getColor(R.color.colorRed), PorterDuff.Mode.SRC_IN);
        } else if (myAnswers.contains(optionKey) && !standardAnswers.contains(optionKey))  {
            icon.setImageResource(R.drawable.check_box_close);
            icon.setColorFilter(UIHelper.getColor(R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);
        } else {
            // The tint is cleared because a recycled icon may still carry a filter from an earlier
            // row.
            icon.setImageResource(R.drawable.check_box_nomal_3);
            icon.setColorFilter(null);
        }

        // Row text joins key and value with the "、" separator, for example "A、" followed by the
        // option value.
        holder.setText(R.id.content,item.getOptionKey() + "、" + item.getOptionValue());
    }


    /**
     * Must run before setData so that the first convert calls already see the keys; empty lists
     * leave the stored lists unchanged.
     */
    public void setAnswers(List<ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean> myAnswers, List<ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean> standardAnswers) {
        if (myAnswers.size() > 0) {
            for (ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean bean : myAnswers) {
                this.myAnswers.add(bean.getOptionKey());
            }
        }
        if (standardAnswers.size() > 0) {
            for (ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean bean : standardAnswers) {
                this.standardAnswers.add(bean.getOptionKey());
            }
        }
    }
}
