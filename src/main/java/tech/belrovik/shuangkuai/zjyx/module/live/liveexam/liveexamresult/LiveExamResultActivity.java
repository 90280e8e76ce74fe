/*
 * Shows the outcome of one exam paper: a header with avatar, examinee, paper name, elapsed time
 * and score, and a five-column grid with one cell per question. initView builds the grid and
 * requests the answer detail; AnswerDetailSubscriber then calls showResult, which fills the header
 * and the grid. Tapping a cell sets currentIndex and opens a bottom dialog, built once on first
 * use, that shows one question with its options, standard answer and analysis. The dialog's prev
 * and next buttons move currentIndex and redraw the question through the same showQuestion path.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam.liveexamresult;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.exam.Exam;
import tech.belrovik.shuangkuai.zjyx.api.exam.ExamParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.ExamAnswerDetailModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public class LiveExamResultActivity extends BaseActivity {

    /**
     * Grid adapter; package-visible so ResultItemClickListener can read its data.
     */
    LiveExamResultAdapter adapter;
    /**
     * Created lazily by showQuestionDialog and reused afterwards; the dialog view fields below
     * stay null until then.
     */
    private Dialog detailDialog;
    private MaterialDialog loadingDialog;

    private TextView typeText;
    private TextView prevButton;
    private TextView nextButton;
    private TextView noText;
    private TextView titleText;
    private RecyclerView optionList;
    private TextView answerText;
    private TextView analysisText;
    private ExamResultOptionAdapter optionAdapter;
    private View detailView;
    /**
     * Index of the question shown in the dialog, shared with ResultItemClickListener and the prev
     * and next buttons.
     */
    int currentIndex;

    final void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    final void showLoading() {
        // The loading dialog is built on first use and then reused.
        if (this.loadingDialog == null) {
            this.loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等待...");
        }
        // The isShowing check keeps a second show call from acting on a dialog that is already
        // visible.
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    private void  loadAnswerDetail() {

        // The request is tied to this activity through RxManager, and the reply goes to
        // AnswerDetailSubscriber.
        RxManager.getInstance().subscribe(
                this,
                NetManager
                        .create(Exam.class)
                        .answerDetail(new ExamParams.PaperId(getPaperId())),
                new AnswerDetailSubscriber(this, true, false));
    }


    private TextView getExamineeView() {
        return getView(R.id.examinee);
    }

    private int getPaperId() {
        // Returns -1 when the activity was started without a paperId extra.
        return getIntent().getIntExtra("paperId", -1);
    }

    private String getPaperName() {
        return getIntent().getStringExtra("paperName");
    }

    private CircleImageView getAvatarView() {
        return getView(R.id.avatar);
    }

    private TextView getScoreView() {
        return getView(R.id.score);
    }

    private TextView getCountDownView() {
        return getView(R.id.countDown);
    }

    private TextView getPaperNameView() {
        return getView(R.id.paperName);
    }

    @Override
    protected void initView() {
        adapter = new LiveExamResultAdapter();

        RecyclerView recyclerView = getView(R.id.list);
        recyclerView.setHasFixedSize(true);
        // Five question cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ResultItemClickListener(this));
        setClickListenerByIds((View.OnClickListener) this, R.id.finishButton);

        // Runs after the adapter is attached, so showResult can fill it as soon as the reply
        // arrives.
        loadAnswerDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liveexamresult;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishButton:
                finish();
                break;
            case R.id.next:
                // The next and prev buttons exist only in the question dialog; showQuestion hides
                // them at the ends of the list, so the index stays within the data.
                currentIndex++;
                showQuestion(adapter.getData().get(currentIndex));
                break;
            case R.id.prev:
                currentIndex--;
                showQuestion(adapter.getData().get(currentIndex));
                break;
        }
    }

    private void showQuestion(ExamAnswerDetailModel.ResultBean.QuestionsBean item) {
        // With five questions, index 0 hides prev and index 4 hides next; middle indexes show
        // both.
        prevButton.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility(currentIndex == adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        // "single" and "multiple" get fixed labels; any other type string is shown as it is.
        if ("single".equals(item.getPaperQuestionType())) {
            typeText.setText("单选");
        } else if ("multiple".equals(item.getPaperQuestionType())) {
            typeText.setText("多选");
        } else {
            typeText.setText(item.getPaperQuestionType());
        }
        noText.setText(item.getPaperQuestionNo() + "、");
        titleText.setText(item.getPaperQuestionName());

        // A fresh option adapter for each question keeps answer keys from earlier questions out,
        // since setAnswers appends.
        optionAdapter = new ExamResultOptionAdapter();
        optionList.setAdapter(optionAdapter);
        // Answers are set before data so that the first bind already sees the keys.
        optionAdapter.setAnswers(item.getMyAnswers(),item.getStandardAnswers());
        optionAdapter.setData(item.getOptions());

        // Standard keys A and B build "正确答案: A、B、", and the next step cuts it to "正确答案: A、B"; with
        // no standard keys the cut removes the space after the colon instead.
        StringBuilder builder = new StringBuilder("正确答案: ");
        for (ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean bean : item.getStandardAnswers()) {
            builder.append(bean.getOptionKey() + "、");
        }

        // drop the trailing separator
        answerText.setText(builder.toString().substring(0, builder.toString().length() - 1));

        analysisText.setText("解析: " + item.getAnalysis());
    }

    /**
     * Stores the extras that getPaperId and getPaperName read back.
     */
    public static void start(Context context, int paperId, String paperName) {
        Intent intent = new Intent(context, LiveExamResultActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        context.startActivity(intent);
    }

    void showResult(ExamAnswerDetailModel.ResultBean result) {
        // The avatar is the logged-in user's portrait, not a field of the result.
        ImageLoader.load(this, SKApplication.getUserModel().getUser().getPortrait(), getAvatarView());
        getExamineeView().setText(result.getExaminee());
        getPaperNameView().setText(getPaperName());
        // The end and begin difference is scaled by 1000 in long arithmetic before formatting;
        // begin 100 and end 1900 pass 1,800,000.
        getCountDownView().setText(UIHelper.formatCountDown((result.getEndTime() - result.getBeginTime()) * 1000L));
        getScoreView().setText(result.getExamScore() + "分");

        // Fills the grid; tapping a cell then opens the question dialog.
        adapter.setData(result.getQuestions());
    }

    void showQuestionDialog(ExamAnswerDetailModel.ResultBean.QuestionsBean question) {
        // The dialog and its child views are built only on the first call; later calls just redraw
        // and show it.
        if (detailDialog == null) {
            detailDialog = new Dialog(this, R.style.DialogFullScreen);
            detailDialog.setCanceledOnTouchOutside(true);

            detailView = LayoutInflater.from(this).inflate(R.layout.activity_liveexamdetail, null);

            typeText = getChildView(detailView, R.id.type);
            prevButton = getChildView(detailView, R.id.prev);
            nextButton = getChildView(detailView, R.id.next);

            prevButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);

            noText = getChildView(detailView, R.id.no);
            titleText = getChildView(detailView, R.id.title);

            answerText = getChildView(detailView, R.id.answer);
            analysisText = getChildView(detailView, R.id.analysis);

            optionList = getChildView(detailView, R.id.optionList);
            // Vertical scrolling is turned off for the option list, so it does not scroll inside
            // the dialog.
            optionList.setLayoutManager(new NonScrollLinearLayoutManager(this, this));

            detailDialog.setContentView(detailView);

            Window dialogWindow = detailDialog.getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog spans the full width and 80 percent of the screen height, anchored to the
            // bottom; a 1920-pixel screen gives 1536.
            p.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
            p.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(p);
            dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        }
        // Called every time, so a reopened dialog shows the question just tapped.
        showQuestion(question);
        detailDialog.show();
    }
}
