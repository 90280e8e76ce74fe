/*
 * Jumping from the index grid highlights the tapped cell, moves the pager to that question and
 * collapses the index, which also drops the mask's click listener.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.view.View;

class QuestionIndexClickListener implements LiveExamIndexAdapter.OnItemClickListener {
  final LiveExamFragment fragment;

  QuestionIndexClickListener(LiveExamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, final int position) {
    fragment.indexAdapter.setSelectedPosition(position);
    fragment.viewPager.setCurrentItem(position);
    fragment.hideIndex();
  }
}
