/*
 * Shows the tapped chooser image in the poster fragment by passing the adapter's path at that
 * position to the activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

class PosterMPItemClickListener implements CommonAdapter.OnItemClickListener {
  final PosterMPActivity activity;

  PosterMPItemClickListener(PosterMPActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(View view, int position) {
    activity.refreshFragmentImage(activity.chooseAdapter.getData().get(position));
  }
}
