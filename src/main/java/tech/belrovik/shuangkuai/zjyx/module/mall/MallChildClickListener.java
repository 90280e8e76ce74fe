/*
 * Routes parent-row and child-row clicks from the category adapter into the fragment's
 * selectSubCategory, passing -1 as the child index for a parent click.
 */
package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.view.View;

class MallChildClickListener implements MallMainClassChildrenLevelAdapter.OnChildrenLevelItemClickListener {
    final MallFragment fragment;

    MallChildClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParentItemClick(View view, int position) {
        try {
            fragment.selectSubCategory(position, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChildItemClick(View view, int parentPosition, int childPosition) {
        // Exceptions from the selection are printed and swallowed so they stay inside the click
        // callback.
        try {
            fragment.selectSubCategory(parentPosition, childPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
