/*
 * Pager of zoomable images whose paths arrive as a JSON array in the host's intent, opened at a
 * given index. The activity creates a presenter, which gives itself to this fragment through
 * onResult. Toolbar taps then pass the current page's path to that presenter to share or save it.
 * Each page loads its bitmap asynchronously into a PhotoView through BitmapTarget.
 */
package tech.belrovik.shuangkuai.zjyx.module.largerimage;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class LargerImageFragment extends BaseFragment
        implements LargerImageView, CommonToolBar.TitleClickListener, CommonToolBar.MenuTextClickListener {

    /**
     * Copy of paths that backs the adapter; both lists hold the same entries, so a page index is
     * valid in either.
     */
    private ArrayList<String> images = new ArrayList<>();
    private LargerImagePresenter presenter;

    private ViewPager viewPager;

    private List<String> paths;

    public static LargerImageFragment newInstance() {
        return new LargerImageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_larger_image;
    }

    @Override
    public void showMessage(String message) {
        // Posted to the UI thread because the save flow calls this from a background thread.
        activity.runOnUiThread(new ShowToastRunnable(this, message));
    }

    @Override
    protected void initViews() {

        String paths = getStringExtra("KEY_LARGER_IMAGE_PATHS");
        int index = getActivityIntent().getIntExtra("KEY_LARGER_IMAGE_INDEX", 0);

        // A missing or empty extra leaves nothing to show, so the host activity closes.
        if (TextUtils.isEmpty(paths)) {
            closeHost();
            return;
        }

        this.paths = JSON.parseArray(paths, String.class);

        // A parse that yields null or no entries closes the host as well.
        if (this.paths == null || this.paths.isEmpty()) {
            closeHost();
            return;
        }

        this.images.addAll(this.paths);

        viewPager = findView(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        // ViewPager clamps the index into range, so for ["a.jpg","b.jpg"] an index of 5 opens the
        // second page, and a missing extra opens the first.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onMenuClick(View v) {
        // Both toolbar handlers take the entry at the current pager position and pass it on to the
        // presenter.
        presenter.share(paths.get(viewPager.getCurrentItem()));
    }

    @Override
    public void onMenuTextClick(View v) {
        presenter.saveToAlbum(images.get(viewPager.getCurrentItem()));
    }

    @Override
    public void onResult(LargerImagePresenter presenter) {
        this.presenter = presenter;
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own root view, as returned by instantiateItem, so an
            // identity check is enough.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_larger_image, container, false);

            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Lets the user zoom up to a scale of 15.
            photoView.setMaximumScale(15f);

            // The image arrives later through BitmapTarget, so the page is added and shown before
            // its image appears.
            ImageLoader.getBitmap(activity, images.get(position), new BitmapTarget(this, photoView));

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the root view that instantiateItem returned as this page's key.
            container.removeView((View) object);
        }

    }


}
