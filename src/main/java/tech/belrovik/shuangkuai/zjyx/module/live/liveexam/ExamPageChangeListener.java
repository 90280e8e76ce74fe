/*
 * Keeps the exam controls in step with the pager: on each page change it hides the previous button
 * on the first page and the next button on the last, rewrites the progress text and highlights the
 * same cell in the index grid.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.v4.view.ViewPager;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;

class ExamPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final LiveExamFragment fragment;

  ExamPageChangeListener(LiveExamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    fragment.findView(R.id.exam_prev_btn).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    fragment.findView(R.id.exam_next_btn).setVisibility(position == fragment.paperAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    // Positions are zero-based, so page 0 of 10 reads "1/10".
    fragment.getProgressText().setText((position + 1) + "/" + fragment.paperAdapter.getCount());
    fragment.indexAdapter.setSelectedPosition(position);
  }
}
