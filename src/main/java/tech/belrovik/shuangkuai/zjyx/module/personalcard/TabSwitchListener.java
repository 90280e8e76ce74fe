/*
 * Reacts to a tap in the chooser list by switching the card preview to the matching template page.
 * Items named "module" choose a template by their position, while "cache" and "network" items both
 * use PersonalCardFragment. If page 0 is already the wanted type, only its preview image changes.
 * Otherwise the pager is reset to a new instance of that type, then the preview and the stored
 * card detail are applied again, in that order.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ChooseBean;

class TabSwitchListener implements CommonAdapter.OnItemClickListener {
    final PersonalCardActivity activity;

    TabSwitchListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        ChooseBean chooseBean = activity.chooseAdapter.getData().get(position);
        // Only the first page is inspected to decide whether a template switch is needed.
        PersonalCardView2 currentView = activity.pages.get(0);
        Object show = activity.chooseAdapter.getData().get(position).getPath();
        // Names other than the three cases are ignored. A null name throws NullPointerException,
        // as any string switch does.
        switch (chooseBean.getName()) {
            case "module":
                // Module positions 0 to 3 map to templates 4 to 7 in order; for example, position
                // 2 selects PersonalCardFragment6. Every module at position 4 or later uses
                // PersonalCardFragment3.
                if (position < 4) {
                    if (position == 0) {
                        if (currentView instanceof PersonalCardFragment4) {
                            currentView.showPreviewImage(show);
                        } else {
                            // The fresh page holds no data, so the preview and card detail must be
                            // pushed again after the reset.
                            activity.pagerAdapter.resetFragments(PersonalCardFragment4.newInstance());
                            activity.refreshPreviewImage(show);
                            activity.showCardDetail(activity.cardDetail);
                        }
                    } else if (position == 1) {
                        if (currentView instanceof PersonalCardFragment5) {
                            currentView.showPreviewImage(show);
                        } else {
                            activity.pagerAdapter.resetFragments(PersonalCardFragment5.newInstance());
                            activity.refreshPreviewImage(show);
                            activity.showCardDetail(activity.cardDetail);
                        }
                    } else if (position == 2) {
                        if (currentView instanceof PersonalCardFragment6) {
                            currentView.showPreviewImage(show);
                        } else {
                            activity.pagerAdapter.resetFragments(PersonalCardFragment6.newInstance());
                            activity.refreshPreviewImage(show);
                            activity.showCardDetail(activity.cardDetail);
                        }
                    } else if (position == 3) {
                        if (currentView instanceof PersonalCardFragment7) {
                            currentView.showPreviewImage(show);
                        } else {
                            activity.pagerAdapter.resetFragments(PersonalCardFragment7.newInstance());
                            activity.refreshPreviewImage(show);
                            activity.showCardDetail(activity.cardDetail);
                        }
                    }
                } else {
                    // Reusing an existing PersonalCardFragment3 page keeps its card detail and
                    // only swaps the preview.
                    if (currentView instanceof PersonalCardFragment3) {
                        currentView.showPreviewImage(show);
                    } else {
                        activity.pagerAdapter.resetFragments(PersonalCardFragment3.newInstance());
                        activity.refreshPreviewImage(show);
                        activity.showCardDetail(activity.cardDetail);
                    }
                }
                break;
            // "cache" falls through to "network", so both show the image in PersonalCardFragment;
            // CardCropCallback switches to the same template after a crop.
            case "cache":
            case "network":
                if (currentView instanceof PersonalCardFragment) {
                    currentView.showPreviewImage(show);
                } else {
                    activity.pagerAdapter.resetFragments(PersonalCardFragment.newInstance());
                    activity.refreshPreviewImage(show);
                    activity.showCardDetail(activity.cardDetail);
                }
                break;
        }
    }
}
