/*
 * One page of the exam pager, showing a single question. The question arrives as JSON in the
 * arguments via newInstance and is parsed and bound in onCreateView; its options are listed by an
 * OptionAdapter that records the user's picks. hasAnswer and buildCommitModel read those picks
 * back for the host, so both require onCreateView to have run first.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommitModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;

public class ExamPaperFragment extends Fragment {
  private ExamCoursePaperDetailModel.ResultBean.QuestionsBean question;
  private OptionAdapter optionAdapter;
  private View rootView;

  private void bindQuestion() {
    question = JSON.parseObject(getArguments().getString("json"), ExamCoursePaperDetailModel.ResultBean.QuestionsBean.class);
    TextView questionType = (TextView) rootView.findViewById(R.id.question_type);
    TextView questionNo = (TextView) rootView.findViewById(R.id.question_no);
    TextView questionInfo = (TextView) rootView.findViewById(R.id.question_info);
    // The types "single" and "multiple" get Chinese labels for single and multiple choice; any
    // other type string is shown as it is.
    if ("single".equals(question.getQuestionType())) {
      questionType.setText("单选");
    } else if ("multiple".equals(question.getQuestionType())) {
      questionType.setText("多选");
    } else {
      questionType.setText(question.getQuestionType());
    }
    // The number is followed by the Chinese enumeration comma, e.g. 3 shows as "3、".
    questionNo.setText(question.getQuestionNo() + "、");
    questionInfo.setText(question.getQuestionName());
    // The flag is true only for "single" questions, which makes OptionAdapter.updateSelection keep
    // at most one pick.
    optionAdapter = new OptionAdapter("single".equals(question.getQuestionType()));
    RecyclerView optionList = (RecyclerView) rootView.findViewById(R.id.option_list);
    optionList.setLayoutManager(new LinearLayoutManager(getActivity()));
    optionList.setAdapter(optionAdapter);
    optionAdapter.setData(question.getOptions());
  }

  public static ExamPaperFragment newInstance(String json) {
    ExamPaperFragment fragment = new ExamPaperFragment();
    Bundle args = new Bundle();
    args.putString("json", json);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * True once at least one option is selected; optionAdapter is only assigned in bindQuestion, so
   * this needs the view to have been created.
   */
  public boolean hasAnswer() {
    return optionAdapter.getSelectedOptions().size() > 0;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.item_exam_content, container, false);
    bindQuestion();
    return rootView;
  }

  /**
   * Converts the selected key/value map into OptionsBean entries tagged with this question's id.
   * Entries follow HashMap iteration order rather than option order, and an unanswered question
   * yields an empty list.
   */
  public ExamCommitModel buildCommitModel() {
    int questionId = question.getId();
    HashMap<String, String> options = optionAdapter.getSelectedOptions();
    List<ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean> optionBeanList = new ArrayList<>();
    for (Map.Entry<String, String> entry : options.entrySet()) {
      ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean optionsBean = new ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean();
      optionsBean.setOptionKey(entry.getKey());
      optionsBean.setOptionValue(entry.getValue());
      optionBeanList.add(optionsBean);
    }
    return new ExamCommitModel(questionId, optionBeanList);
  }
}
