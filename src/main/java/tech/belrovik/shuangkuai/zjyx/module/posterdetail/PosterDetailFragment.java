/*
 * Renders a shareable poster inside posterLayout: the chosen poster image, the user's avatar and
 * greeting, and a QR code for the mall URL. The presenter arrives through onResult. The toolbar's
 * share icon calls onMenuClick, which asks the presenter to capture posterLayout and share it. The
 * presenter is told to stop whenever the fragment pauses.
 */
package tech.belrovik.shuangkuai.zjyx.module.posterdetail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.module.qrcode.QrCodeEncoder;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

/**
 * 海报详情页UI
 * <p>
 */
public class PosterDetailFragment extends BaseFragment implements PosterDetailView, CommonToolBar.TitleClickListener {
    private ImageView posterImageView;//海报
    private ImageView avatarImageView;//头像
    private ImageView qrCodeImageView;//商城二维码
    private TextView greetingText;//寒暄Text
    /**
     * Set by onResult when the presenter is constructed; onMenuClick depends on it being set.
     */
    private PosterDetailPresenter presenter;
    /**
     * The layout that getPosterView exposes and that the presenter turns into the saved image.
     */
    private LinearLayout posterLayout;
    private LinearLayout bottomLayout;
    private String imageUrl;
    private String posterName;

    public static PosterDetailFragment newInstance() {
        PosterDetailFragment instance = new PosterDetailFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster_detail;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    protected void initViews() {
        // Both values are read through the base fragment; the image URL also helps name the saved
        // file.
        imageUrl = getStringExtra("KEY_POSTER_IMAGE");
        posterName = getStringExtra("KEY_POSTER_NAME");
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        posterImageView = findView(R.id.posterImageView);
        avatarImageView = findView(R.id.avatarImageView);
        greetingText = findView(R.id.greetingText);
        qrCodeImageView = findView(R.id.qrCodeImageView);
        posterLayout = findView(R.id.posterLayout);
        bottomLayout = findView(R.id.bottomItemsLayout);
        // Names longer than 10 characters are cut to their first 10 characters plus an ellipsis,
        // so a 14-character name shows as 10 characters and "...".
        if (posterName.length() > 10) {
            posterName = posterName.substring(0, 10) + "...";
        }
        // Replaces the empty title that the activity set.
        getToolBar().setTitle(posterName);
        ImageLoader.load(getContext(), imageUrl, posterImageView);
        ImageLoader.load(getContext(), user.getPortrait(), avatarImageView);
        Bitmap bitmap = null;
        // The QR code is drawn at the x320 dimension; if encoding throws, the error is logged and
        // the image view keeps its layout default.
        try {
            bitmap = QrCodeEncoder.createQrCode(HtmlUrlUtils.getURL_SK_Mall(),
                    getDimenSize(R.dimen.x320),
                    true);
        } catch (WriterException e) {
            LogUtils.e("Exception:%s", e);
        }
        if (bitmap != null) {
            qrCodeImageView.setImageBitmap(bitmap);
        }
        greetingText.setText("尊敬的客户\n您好，我是您可信赖的朋友——" +
                user.getName() + "，\n长按识别右边二维码，会有更多惊喜哦！");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onMenuClick(View v) {
        presenter.savePoster();
    }

    @Override
    public View getPosterView() {
        return posterLayout;
    }

    @Override
    public void onResult(PosterDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded so a pause before onResult does not fail.
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
