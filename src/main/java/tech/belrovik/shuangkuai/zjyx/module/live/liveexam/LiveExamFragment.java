/*
 * Runs a timed exam. Once the presenter hands over a paper through showPaper, it builds the
 * question pager, the countdown timer and a five-column index grid, then starts the clock. The
 * listener classes in this package reach into its package-level fields (viewPager, indexAdapter,
 * paperAdapter, presenter) to move between questions, toggle the index and submit. The presenter
 * arrives via onResult, is started in initViews and is stopped in onDestroy together with the
 * timer.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;
import tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult.LiveExamResultActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class LiveExamFragment extends BaseFragment implements ExamView {
  ViewPager viewPager;
  LiveExamIndexAdapter indexAdapter;
  ExamPaperFragmentAdapter paperAdapter;
  private MaterialDialog loadingDialog;

  private RecyclerView indexRecyclerView;
  ExamPresenter presenter;
  private ExamCoursePaperDetailModel.ResultBean paper;
  CountDownTimer countDownTimer;

  /**
   * Needs paper to be set. The duration is paperTime minutes in milliseconds with one-second
   * ticks, e.g. 30 gives 1,800,000 ms; the timer is only started in showPaper.
   */
  private void initTimer() {
    getProgressText().setText("1/" + paper.getQuestionsNum());
    countDownTimer = new ExamCountDownTimer(LiveExamFragment.this, 1000 * 60 * paper.getPaperTime(), 1000);
  }

  /**
   * Does nothing before the paper has loaded. Unanswered positions are listed one-based, each
   * followed by "、", and substring drops the last separator, e.g. positions 1 and 4 give "…:2、5".
   */
  private void showSubmitDialog() {
    if (paperAdapter == null) {
      return;
    }
    List<Integer> nas = paperAdapter.getUnansweredPositions();
    if (nas.size() > 0) {
      StringBuilder nas_string = new StringBuilder();
      nas_string.append("您还有如下题目未回答:");
      for (Integer na : nas) {
        nas_string.append(na + 1);
        nas_string.append("、");
      }
      // The "continue exam" button gets ExamSelectCallback with the unanswered positions; the grey
      // "submit early" button gets ExamSubmitCancelCallback.
      new MaterialDialog.Builder(activity)
          .title("温馨提示")
          .content(nas_string.toString().substring(0, nas_string.toString().length() - 1))
          .positiveText("继续考试")
          .onPositive(new ExamSelectCallback(LiveExamFragment.this, nas))
          .negativeText("提前交卷")
          .negativeColor(UIHelper.getColor(R.color.color_string_default_second))
          .onNegative(new ExamSubmitCancelCallback(this))
          .show();
    } else {
      // Everything is answered: only the submit button has a callback, ExamSubmitCallback.
      new MaterialDialog.Builder(activity)
          .title("温馨提示")
          .content("答题已完成，确认交卷？")
          .positiveText("交卷")
          .onPositive(new ExamSubmitCallback(this))
          .negativeText(R.string.load_cancel)
          .show();
    }
  }

  /**
   * setCompoundDrawables uses each drawable's own bounds, so both icons are sized to dp_16 first
   * and padded by a quarter of it, e.g. 16 px gives 4 px.
   */
  private void initButtonDrawables() {
    int size = getResources().getDimensionPixelSize(R.dimen.dp_16);
    Drawable timerDrawable = getResources().getDrawable(R.mipmap.ic_timer_48px);
    timerDrawable.setBounds(0, 0, size, size);
    getProgressText().setCompoundDrawables(timerDrawable, null, null, null);
    getProgressText().setCompoundDrawablePadding(size / 4);

    Drawable check = getResources().getDrawable(R.mipmap.ic_exam_check);
    check.setBounds(0, 0, size, size);
    getSubmitButton().setCompoundDrawables(check, null, null, null);
    getSubmitButton().setCompoundDrawablePadding(size / 4);
  }

  private void initIndex() {
    indexAdapter = new LiveExamIndexAdapter(paper.getQuestionsNum());
    indexRecyclerView = findView(R.id.question_index_list);
    indexRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
    indexRecyclerView.setAdapter(indexAdapter);
    indexAdapter.setOnItemClickListener(new QuestionIndexClickListener(this));
  }

  /**
   * The offscreen limit equals the question count, so every question page stays created instead of
   * being torn down when scrolled away from.
   */
  private void initPager() {
    viewPager = findView(R.id.viewpager);
    paperAdapter = new ExamPaperFragmentAdapter(getChildFragmentManager(), paper.getQuestions());
    viewPager.setAdapter(paperAdapter);
    viewPager.setOffscreenPageLimit(paperAdapter.getCount());
    viewPager.addOnPageChangeListener(new ExamPageChangeListener(this));
  }

  public static LiveExamFragment newInstance(int paperId) {
    LiveExamFragment fragment = new LiveExamFragment();
    Bundle args = new Bundle();
    args.putInt("paperId", paperId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * ExamPageChangeListener sets the same index selection again once the page actually changes.
   */
  final void selectPage(int index) {
    viewPager.setCurrentItem(index);
    indexAdapter.setSelectedPosition(index);
  }

  /**
   * An open index is collapsed first. Otherwise the user is asked to confirm abandoning, with the
   * answered count shown (0 before the paper loads); "continue" just dismisses, and "abandon"
   * closes the host through ExitConfirmListener.
   */
  public void requestExit() {
    if (isIndexVisible()) {
      hideIndex();
    } else {
      int completed = paperAdapter == null ? 0 : paperAdapter.getAnsweredQuestions().size();
      new MaterialDialog.Builder(activity)
          .title("温馨提示")
          .content("您已回答了" + completed + "题，是否放弃本次考试？")
          .positiveText("继续考试")
          .negativeText("放弃")
          .negativeColor(UIHelper.getColor(R.color.color_string_default_second))
          .onNegative(new ExitConfirmListener(this))
          .show();
    }
  }

  /**
   * The mask's click listener is attached again here because hideIndex clears it.
   */
  public void showIndex() {
    findView(R.id.question_index_mask).setVisibility(View.VISIBLE);
    indexRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    indexRecyclerView.requestLayout();
    findView(R.id.question_index_mask).setOnClickListener(LiveExamFragment.this);
  }

  public TextView getProgressText() {
    return findView(R.id.exam_progress);
  }

  public TextView getInfoText() {
    return findView(R.id.paper_info);
  }

  /**
   * Bundle.getInt returns 0 when the key is absent.
   */
  @Override
  public int getPaperId() {
    return getArguments().getInt("paperId");
  }

  public TextView getTimerText() {
    return findView(R.id.exam_timer);
  }

  /**
   * Needs the paper loaded, since its name is passed to the result screen.
   */
  @Override
  public void navigateToResult() {
    LiveExamResultActivity.start(activity, getPaperId(), paper.getPaperName());
    closeHost();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_live_exam;
  }

  @Override
  protected void initViews() {
    initButtonDrawables();
    setClickListenerByIds(this, new int[]{
        R.id.question_index_mask,
        R.id.exam_progress,
        R.id.exam_submit,
        R.id.exam_prev_btn,
        R.id.exam_next_btn
    });
    // onStart runs only if onResult has registered a presenter by the time the views are built.
    if (presenter != null) {
      presenter.onStart();
    }
  }

  public TextView getSubmitButton() {
    return findView(R.id.exam_submit);
  }

  public void hideIndex() {
    // A height of 0 is exactly what isIndexVisible tests, so showing and hiding must keep using
    // this height convention.
    indexRecyclerView.getLayoutParams().height = 0;
    indexRecyclerView.requestLayout();
    findView(R.id.question_index_mask).setVisibility(View.GONE);
    findView(R.id.question_index_mask).setOnClickListener(null);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.question_index_mask:
        hideIndex();
        break;
      // The progress text toggles the index, but can only open it once initIndex has built the
      // list.
      case R.id.exam_progress:
        if (isIndexVisible()) {
          hideIndex();
        } else if (indexRecyclerView != null) {
          showIndex();
        }
        break;
      case R.id.exam_next_btn:
        if (viewPager != null) {
          selectPage(viewPager.getCurrentItem() + 1);
        }
        break;
      case R.id.exam_prev_btn:
        if (viewPager != null) {
          selectPage(viewPager.getCurrentItem() - 1);
        }
        break;
      case R.id.exam_submit:
        showSubmitDialog();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onStop();
    }
    // Cancelling stops onFinish from raising its dialog after the fragment is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  // The index list counts as shown whenever its height is not collapsed to 0
  public boolean isIndexVisible() {
    return indexRecyclerView != null && indexRecyclerView.getLayoutParams().height != 0;
  }

  @Override
  public void dismissLoading() {
    UIHelper.safeDismissDialog(loadingDialog);
  }

  @Override
  public void showLoading() {
    // One dialog is created lazily and reused; a dialog that is already showing is not shown
    // again.
    if (loadingDialog == null) {
      loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载考题...");
    }
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void onResult(ExamPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showPaper(ExamCoursePaperDetailModel.ResultBean paper) {
    // Stored first because initPager, initTimer and initIndex all read it; the clock starts only
    // after pager and index exist.
    this.paper = paper;
    getInfoText().setText(
        String.format(
            UIHelper.getString(R.string.course_exam_info),
            paper.getQuestionsNum(),
            paper.getPaperTime(),
            paper.getPaperScore()
        )
    );
    // ExamPageChangeListener only runs on page changes, so a one-question paper has its next
    // button hidden here.
    findView(R.id.exam_next_btn).setVisibility(paper.getQuestionsNum() == 1 ? View.INVISIBLE : View.VISIBLE);
    initPager();
    initTimer();
    initIndex();
    if (countDownTimer != null) {
      countDownTimer.start();
    }
  }
}
