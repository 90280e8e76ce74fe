/*
 * Shows a swipeable guide of four center-cropped slides with an "n of total" indicator and a
 * continue control, then moves on to the login screen. initViews builds the ImageViews and
 * attaches the adapter and both listeners, which read and write this fragment's package-visible
 * fields. The presenter arrives through onResult. Tapping continue or swiping past the last slide
 * goes to the presenter, which calls back onContinue to navigate and close the host.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class NewVersionFragment extends BaseFragment implements NewVersionView {

    ViewPager viewPager;
    TextView indicator;
    /**
     * Filled once in initViews; the adapter indexes it by page position.
     */
    List<ImageView> imageViews = new ArrayList<>();
    /**
     * Number of slides; it drives the adapter count, the indicator text and the last-page check.
     */
    int pageCount;
    NewVersionPresenter presenter;
    /**
     * X of the latest ACTION_DOWN, written and read only by LastPageSwipeListener.
     */
    float touchStartX;

    public static NewVersionFragment newInstance() {
        return new NewVersionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_version;
    }

    @Override
    protected void initViews() {
        setClickListenerByIds(this, R.id.tv_continue);

        int[] drawableIds = new int[]{R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3, R.drawable.slide_4};
        // Taken from the array length, so adding a drawable id updates the count, the indicator
        // and the last-page test together.
        pageCount = drawableIds.length;
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(drawableIds[i]);
            imageViews.add(imageView);
        }

        indicator = findView(R.id.tv_indicator);
        // The first slide is labeled "1 of 4" before any page-change event fires.
        indicator.setText("1 of " + pageCount);

        viewPager = findView(R.id.vp_new_version);
        // Keeps up to pageCount pages alive on each side of the current one, which with four
        // slides covers them all.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        viewPager.setOnTouchListener(new LastPageSwipeListener(this));
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue:
                presenter.onContinue();
                break;
        }
    }

    @Override
    public void onResult(NewVersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onContinue() {
        CommonsUtils.to(this, LoginActivity.class);
        closeHost();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResult having already set presenter.
        presenter.onStop();
    }
}
