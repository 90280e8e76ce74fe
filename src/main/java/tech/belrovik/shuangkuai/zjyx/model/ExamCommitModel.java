/*
 * Pairs a question id with the list of option objects chosen for it. Both are set by the only
 * constructor and can be replaced later through setters.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class ExamCommitModel {

    public ExamCommitModel(int questionId, List<ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean> answers) {
        this.questionId = questionId;
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // through getAnswers.
        this.answers = answers;
    }

    private int questionId;
    private List<ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean> answers;

    public List<ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean> getAnswers() {
        return answers;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAnswers(List<ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean> answers) {
        this.answers = answers;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
