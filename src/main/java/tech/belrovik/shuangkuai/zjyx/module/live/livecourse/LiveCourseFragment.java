/*
 * Course-detail screen: a banner pager, two text tabs rendered in one WebView, comment and
 * collection counts, and a bottom comment dialog. The presenter, handed over through onResult,
 * calls setCourse and then the show and load methods. showCourseStats, showBanner,
 * loadSellingPoint and CourseTabListener all read course, so setCourse must come first. initViews
 * builds the views and starts the presenter if one is attached; onDestroy tears down the WebView
 * and stops the presenter. The comment-count and empty views exist only after showCommentDialog
 * has built the dialog once.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperModel;
import tech.belrovik.shuangkuai.zjyx.module.live.liveexam.LiveExamActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

public class LiveCourseFragment extends BaseFragment implements LiveCourseView {
    /**
     * Package-visible so CourseTabListener can load tab content into it; null after onDestroy.
     */
    WebView webView;
    private TopViewPager bannerPager;
    private TextView commentCountView;
    private LiveCourseCommentAdapter commentAdapter;
    /**
     * Built on the first showCommentDialog call and reused afterwards.
     */
    private Dialog commentDialog;
    /**
     * commentCountView and emptyView are assigned only when the comment dialog is built.
     */
    private View emptyView;
    /**
     * Created lazily by showLoading and reused.
     */
    private MaterialDialog loadingDialog;


    private void initTabs() {
        TabLayout tabLayout = findView(R.id.tl_live_detail);
        tabLayout.addTab(tabLayout.newTab().setText("卖点速记"));
        tabLayout.addTab(tabLayout.newTab().setText("销售话术"));
        // Two tabs are added, so CourseTabListener receives positions 0 and 1 from them.
        tabLayout.addOnTabSelectedListener(new CourseTabListener(this));
    }

    private void initBannerView() {
        bannerPager = findView(R.id.vp_course_overview);
    }

    private void initWebView() {
        webView = findView(R.id.wv_selling_point);
        UIHelper.initWebView(webView);
        webView.setWebViewClient(new CourseWebViewClient(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_course;
    }

    public static LiveCourseFragment newInstance(int course) {
        LiveCourseFragment fragment = new LiveCourseFragment();
        Bundle args = new Bundle();
        // Stored under courseId so getCourseId can read it back.
        args.putInt("courseId", course);
        fragment.setArguments(args);
        return fragment;
    }

    LiveCourseCommentPresenter presenter;
    /**
     * Course detail set by the presenter via setCourse. The stats, banner, selling-point and tab
     * code all read it.
     */
    ExamCourseDetailModel.ResultBean course;

    private void initAdapter() {
        commentAdapter = new LiveCourseCommentAdapter();
    }

    @Override
    protected void initViews() {
        initBannerView();
        initTabs();
        initWebView();
        initAdapter();
        setClickListenerByIds(this,
                R.id.btn_view_comments,
                R.id.btn_collection,
                R.id.btn_send_comment);
        // The presenter is started here only if it was attached before the views were built.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public TextView getCollectionView() {
        return findView(R.id.tv_course_collections);
    }

    public TextView getCommentView() {
        return findView(R.id.tv_course_comments);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_view_comments:
                presenter.getComment();
                break;
            case R.id.btn_collection:

                break;
            case R.id.btn_send_comment:
                presenter.submitComment();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is blanked and its history and cache are cleared. It is then removed
            // from its parent before destroy(), so the destroyed view is no longer in the layout.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public int getCourseId() {
        // Returns the value newInstance stored. Bundle.getInt gives 0 if the key is absent, and
        // getArguments() is null for an instance not made by newInstance.
        return getArguments().getInt("courseId");
    }

    @Override
    public void setCourse(ExamCourseDetailModel.ResultBean course) {
        this.course = course;
    }

    @Override
    public void showComments(List<ExamCommentModel.ResultBean> comments) {
        // This needs commentCountView and emptyView, which exist only after showCommentDialog has
        // built the dialog. For example, 3 comments set both count labels to 3 and hide the empty
        // view.
        commentAdapter.setData(comments);
        getCommentView().setText("评论 " + comments.size());
        commentCountView.setText("评论(" + comments.size() + ")");
        if (comments.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCourseStats() {
        // Uses the counts carried on course, not the size of any loaded comment list.
        getCommentView().setText("评论 " + course.getComments());
        getCollectionView().setText("收藏 " + course.getCollections());
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        // The guard stops repeated calls from showing the dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onResult(LiveCourseCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCommentDialog(List<ExamCommentModel.ResultBean> comments) {
        commentAdapter.setData(comments);
        // The dialog is built once; later calls only refresh the adapter data, the count and the
        // empty view.
        if (commentDialog == null) {
            commentDialog = new Dialog(activity, R.style.Transparent);
            commentDialog.setCanceledOnTouchOutside(true);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View v = inflater.inflate(R.layout.dialog_bottom_comment, null);
            commentCountView = findChildView(v, R.id.tv_comment_total);
            RecyclerView recyclerView = findChildView(v, R.id.rv_comments_all);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(commentAdapter);
            emptyView = findChildView(v, R.id.ll_empty);
            EditText commentContentView = findChildView(v, R.id.et_comment_inner);
            commentContentView.setOnKeyListener(new CommentKeyListener(this, commentContentView));
            findChildView(v, R.id.btn_send_comment_inner).setOnClickListener(new CommentClickListener(this, commentContentView));
            commentDialog.setContentView(v);
            Window window = commentDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog is full width, anchored at the bottom, and three quarters of the screen
            // height; a 1920 px screen gives 1440.
            params.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.75d);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.SlideOutInBottom);
        }
        // The count comes from the adapter's data, which was just set from comments.
        commentCountView.setText("评论" + "(" + commentAdapter.getData().size() + ")");
        if (commentAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        commentDialog.show();

    }

    @Override
    public void showBanner(List<String> imgs) {
        // Copied so the caller's list is left unchanged when the video entry is added.
        LinkedList<String> list = new LinkedList<>(imgs);
        // the video entry goes first when the course has a video
        if (!TextUtils.isEmpty(course.getVideoPath())) {
            list.addFirst("video");
        }
        // An empty list collapses the banner to zero height. Otherwise it is half the screen width
        // tall; a 1080 px width gives 540.
        if (list.size() > 0) {
            bannerPager.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 2;
            // The click listener gets the same list, including any video entry, so its positions
            // match the pager's.
            bannerPager.setImages(list, 1, false, ImageView.ScaleType.FIT_XY, new ImagePageClickListener(this, list));
        } else
            bannerPager.getLayoutParams().height = 0;
    }

    @Override
    public void loadSellingPoint() {
        // Same content as the first tab in CourseTabListener.
        webView.loadDataWithBaseURL(null, course.getSellingPoint(), "text/html;charset=UTF-8", "UTF-8", null);
    }

    @Override

    public void openExam(List<ExamCoursePaperModel.ResultBean> resultBeans) {
        // Only the first paper is opened; an empty list shows a toast instead.
        if (resultBeans.size() > 0) {
            LiveExamActivity.start(activity, resultBeans.get(0).getId());
        } else {
            UIHelper.showToast("该课程暂无考卷");
        }
    }
}
