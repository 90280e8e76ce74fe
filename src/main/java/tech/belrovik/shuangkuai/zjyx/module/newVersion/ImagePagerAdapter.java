/*
 * Feeds the guide fragment's prebuilt slide ImageViews to a ViewPager, one page per view. Both the
 * page count and the views are read from the owning fragment, so its image list must be filled
 * before this adapter is attached.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class ImagePagerAdapter extends PagerAdapter {

    final NewVersionFragment outerFragment;

    ImagePagerAdapter(NewVersionFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public int getCount() {
        return outerFragment.pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key object is the ImageView itself, because instantiateItem returns that view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same list entry that instantiateItem added for this position.
        container.removeView(outerFragment.imageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = outerFragment.imageViews.get(position);
        container.addView(imageView);
        return imageView;
    }
}
