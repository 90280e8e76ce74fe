package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.ExamCommitModel;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;

/**
 * One ExamPaperFragment per question, in paper order. The pages are built up front and kept, so
 * the answer queries below read every page; they need each page's view to have been created.
 */
class ExamPaperFragmentAdapter extends FragmentPagerAdapter {
    private List<ExamPaperFragment> pages = new ArrayList<>();

    ExamPaperFragmentAdapter(FragmentManager fm, List<ExamCoursePaperDetailModel.ResultBean.QuestionsBean> questions) {
        super(fm);
        for (ExamCoursePaperDetailModel.ResultBean.QuestionsBean question : questions) {
            pages.add(ExamPaperFragment.newInstance(JSON.toJSONString(question)));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ExamPaperFragment page = (ExamPaperFragment) super.instantiateItem(container, position);
        pages.set(position, page);
        return page;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * 0-based positions of the questions that have at least one option chosen.
     */
    List<Integer> getAnsweredQuestions() {
        List<Integer> answered = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).hasAnswer()) {
                answered.add(i);
            }
        }
        return answered;
    }

    /**
     * 0-based positions of the questions with no option chosen.
     */
    List<Integer> getUnansweredPositions() {
        List<Integer> unanswered = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            if (!pages.get(i).hasAnswer()) {
                unanswered.add(i);
            }
        }
        return unanswered;
    }

    /**
     * One commit model per question, in paper order; unanswered questions carry an empty option
     * list.
     */
    List<ExamCommitModel> getCommitModels() {
        List<ExamCommitModel> models = new ArrayList<>();
        for (ExamPaperFragment page : pages) {
            models.add(page.buildCommitModel());
        }
        return models;
    }
}
