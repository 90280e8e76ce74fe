/*
 * Renders one poster template inside the activity's pager; a Mode picks the layout and where the
 * QR code, logo and contact text go. newInstance stores the mode and layout id in the arguments,
 * getLayoutId restores them, and initData looks up views and loads the double-QR background. The
 * first layout pass sets scale from the poster width against a 640 base, and setQrCodeBitmap and
 * setLogoImage then size views from it. PersonalCard mode skips the template views and fills a
 * sales card through bindSalesCard. Save and share first pass through a health check that wraps
 * this fragment in a callback.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_product_v2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.model.ShareBean;
import tech.belrovik.shuangkuai.zjyx.util.HealthCodeUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

public class PosterProductFragment extends BaseViewPagerFragment implements PosterProductContract, View.OnLayoutChangeListener {
    /**
     * The single background variants are loaded when no logo path is set and the double ones when
     * a logo is set; loadBackground chooses among them.
     */
    private String baseUrl = "https://static.example/poster/";
    private String firstSingleQrBackground = baseUrl + "bg_product_poster_bottom_single_qr_code_4.png";
    private String firstDoubleQrBackground = baseUrl + "bg_product_poster_bottom_double_qr_code_4.png";
    private String secondSingleQrBackground = baseUrl + "bg_product_poster_bottom_single_qr_code_2.png";
    private String secondDoubleQrBackground = baseUrl + "bg_product_poster_bottom_double_qr_code_2.png";
    private String thirdDoubleQrBackground = baseUrl + "bg_product_poster_bottom_double_qr_code_3.png";
    private String fiftySingleQrBackground = baseUrl + "bg_product_poster_bottom_single_qr_code_5.jpg";


    private ImageView productImage;
    private ImageView qrCodeImage;
    private ImageView backgroundImage;
    private LinearLayout qrCodeLayout;
    private ImageView logoImage;
    private LinearLayout logoLayout;
    private RelativeLayout infoLayout;
    private TextView phoneText;
    /**
     * Pixels per unit of a 640-wide design; it stays 0 until the first layout pass, so any size
     * computed before that comes out as 0.
     */
    private float scale;
    /**
     * Default only; newInstance and getLayoutId replace it with the mode stored in the arguments.
     */
    private Mode mode = Mode.First;
    private PosterProductContract.Callback listener;
    View posterView;
    ShareBean shareBean;

    /**
     * Each constant carries the layout resource that is inflated for its template.
     */
    enum Mode {
        First(R.layout.fragment_poster_product_first_layout),
        Second(R.layout.fragment_poster_product_second_layout),
        Third(R.layout.fragment_poster_product_third_layout),
        Fifty(R.layout.fragment_poster_product_fifty_layout),
        /**
         * 对应个人名片
         */
        PersonalCard(R.layout.fragment_card_personal_card_layout);

        private int id;

        Mode(@LayoutRes int id) {
            this.id = id;
        }
    }

    @Override
    protected int getLayoutId() {
        // Reading the mode back from the arguments restores it after the system recreates the
        // fragment, when the field would be back at First; the arguments must come from
        // newInstance, or getArguments returns null.
        Mode savedMode = (Mode) getArguments().getSerializable("mode");
        if (null != savedMode) {
            mode = savedMode;
        }
        return getArguments().getInt("layout_id");
    }

    /**
     * The layout id and the mode go into the arguments bundle.
     */
    public static PosterProductFragment newInstance(Mode mode) {
        PosterProductFragment fragment = new PosterProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", mode.id);
        bundle.putSerializable("mode", mode);
        fragment.setArguments(bundle);
        // Setting the field as well gives the right mode even before getLayoutId has run.
        fragment.mode = mode;
        return fragment;
    }

    @Override
    protected void initData() {
        qrCodeImage = findView(R.id.image_view_qr_code);
        // A PersonalCard layout needs only the QR image and the poster root; the other branch
        // wires up the template views.
        if (dispatchVisible()) {
            posterView = findView(R.id.layout_poster);
        } else {
            productImage = findView(R.id.image_view_product_image);
            backgroundImage = findView(R.id.image_view_background);
            qrCodeLayout = findView(R.id.layout_qr_code);
            logoImage = findView(R.id.image_view_shop_logo);
            logoLayout = findView(R.id.layout_logo);
            infoLayout = findView(R.id.rl_contact_info);
            phoneText = findView(R.id.text_view_poster_phone);
            if (null != phoneText) {
                String phone = SKApplication.getUserModel().getUser().getPhone();
                // First shows the bare phone number, Second and Third put a label before it, and
                // PersonalCard and Fifty keep the layout's own text.
                switch (mode) {
                    case First:
                        phoneText.setText(phone);
                        break;
                    case PersonalCard:
                        break;
                    case Second:
                    case Third:
                        phoneText.setText("电信顾问：" + phone);
                        break;
                    default:
                        break;
                }
            }

            posterView = findView(R.id.layout_poster);
            // The listener computes scale once the poster has been measured and then removes
            // itself.
            posterView.addOnLayoutChangeListener(this);
            setClickListenerByIds(this, R.id.image_view_shop_logo);
            // Starts with the double-QR background; setLogoImage later switches it depending on
            // whether a logo path is present.
            loadBackground(false);
        }
    }

    private TextView getNameText() {
        return findView(R.id.text_view_name);
    }

    private ImageView getPortraitView() {
        return findView(R.id.image_view_portrait);
    }

    private TextView getPositionText() {
        return findView(R.id.text_view_position);
    }

    private TextView getWorkTimeText() {
        return findView(R.id.text_view_work_time);
    }

    private TextView getEmailText() {
        return findView(R.id.text_view_email);
    }

    private TextView getPhoneText() {
        return findView(R.id.text_view_phone);
    }

    private void loadBackground(boolean singleQrCode) {
        // Third and PersonalCard keep this default, and Fifty always gets its single image
        // whatever the argument; for example, First with singleQrCode true loads the single image
        // of template 4.
        String background = thirdDoubleQrBackground;
        switch (mode) {
            case First:
                background = singleQrCode ? firstSingleQrBackground : firstDoubleQrBackground;
                break;
            case Second:
                background = singleQrCode ? secondSingleQrBackground : secondDoubleQrBackground;
                break;
            case PersonalCard:
                break;
            case Third:
                break;
            case Fifty:
                background = fiftySingleQrBackground;
                break;
            default:
                break;
        }
        // Loading is skipped while the fragment is not added.
        if (isAdded())
            ImageLoader.loadNoCache(activity, background, backgroundImage);
    }

    public void checkHealthThenShare() {
        // A null posterView means initData has not run yet, so the request is dropped.
        if (null != posterView) {
            HealthCodeUtils.check(new SharePosterCallback(this), activity);
        }
    }

    public void checkHealthThenSave() {
        // Same guard as checkHealthThenShare, but the check is given a save-dialog callback
        // instead of the share callback.
        if (null != posterView) {
            HealthCodeUtils.check(new ShowSaveDialogCallback(this), activity);
        }
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image_view_shop_logo) {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) { //以640宽为基准计算缩放比例
        // Example: a poster 1080 px wide gives a scale of 1.6875, so the info block gets a 278 px
        // top margin and a 54 px right margin.
        scale = posterView.getMeasuredWidth() / 640f;
        // Removing the listener at once stops later layouts from recomputing scale or setting the
        // margins again.
        posterView.removeOnLayoutChangeListener(this);

        if (null != infoLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
            params.setMargins(0, (int) (165 * scale), (int) (32 * scale), 0);
        }

        // Only Second and Third give the phone text a top margin of 24 units.
        switch (mode) {
            case Second:
            case Third:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) phoneText.getLayoutParams();
                layoutParams.setMargins(0, (int) (24 * scale), 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * True only for Fifty; the activity hides its hint layout for such pages.
     */
    public boolean dispatchInvisible() {
        return mode == Mode.Fifty;
    }


    /**
     * Places a single QR code 130 units square at left 255 and top 100 units; at scale 1.5 that is
     * a 195 px square at 382, 150.
     */
    private void adjustSecondLayout() {
        if (null != qrCodeImage) {
            int size = (int) (130 * scale);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrCodeImage.getLayoutParams();
            params.width = size;
            params.height = size;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrCodeLayout.getLayoutParams();
            layoutParams.setMargins((int) (255 * scale), (int) (100 * scale), 0, 0);
        }
    }

    /**
     * Does nothing while the fragment is not added or when the url is empty; a PersonalCard page
     * puts the image into the portrait view, any other page into the product image without
     * caching.
     */
    public void loadImage(String url) {
        if (isAdded()) {
            if (!TextUtils.isEmpty(url)) {
                if (dispatchVisible()) {
                    ImageLoader.loadNoFormat(activity, url, getPortraitView());
                } else {
                    ImageLoader.loadNoCache(activity, url, productImage);
                }
            }
        }
    }

    public void setQrCodeBitmap(Bitmap bitmap) {

        // A recycled bitmap counts as empty, so the view is cleared instead of drawing it.
        boolean empty = bitmap == null || bitmap.isRecycled();
        if (isAdded()) {
            if (empty) {
                qrCodeImage.setImageBitmap(null);
            } else {
                qrCodeImage.setImageBitmap(bitmap);
            }
        }
        // The card caption shows only when the fragment is added and a usable bitmap was given;
        // otherwise it is INVISIBLE and keeps its space.
        TextView cardText = findView(R.id.text_view_poster_card);
        if (null != cardText) {
            cardText.setVisibility(isAdded() && !empty ? View.VISIBLE : View.INVISIBLE);
        }
        // Sizes depend on scale, so this must run after the first layout pass; for example, First
        // at scale 2 gives a 220 px QR at left 122, top 240.
        switch (mode) {
            case First:
                if (null != qrCodeImage) {
                    int size = (int) (110 * scale);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrCodeImage.getLayoutParams();
                    params.width = size;
                    params.height = size;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrCodeLayout.getLayoutParams();
                    layoutParams.setMargins((int) (61 * scale), (int) (120 * scale), 0, 0);
                }
                break;
            case PersonalCard:
                break;
            case Second:
            case Third:
                adjustSecondLayout();
                break;
            case Fifty:
                if (null != qrCodeImage) {
                    int size = (int) (112 * scale);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrCodeImage.getLayoutParams();
                    params.width = size;
                    params.height = size;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrCodeLayout.getLayoutParams();
                    layoutParams.setMargins((int) (307 * scale), (int) (106 * scale), 0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns this, so it can be chained after newInstance.
     */
    public PosterProductFragment withListener(PosterProductContract.Callback listener) {
        this.listener = listener;
        return this;
    }

    public void setLogoImage(String path) {
        // With a logo, the QR code and the logo sit side by side and the double background is
        // used; with no logo, the logo block is hidden and the single background is used.
        boolean empty = TextUtils.isEmpty(path);
        if (!empty) {
            if (isAdded() && null != logoImage) {
                // The file is decoded at full size, synchronously, from the given path.
                logoImage.setImageBitmap(BitmapFactory.decodeFile(path));
            }
            switch (mode) {
                case First:
                    if (null != logoImage) {
                        int size = (int) (110 * scale);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) logoImage.getLayoutParams();
                        params.width = size;
                        params.height = size;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoLayout.getLayoutParams();
                        layoutParams.setMargins((int) (50 * scale), (int) (120 * scale), 0, 0);
                    }
                    break;
                case PersonalCard:
                    break;
                case Second:
                case Third:
                    // Second and Third mirror two 130-unit squares: the QR code 151 units from the
                    // left, the logo 151 units from the right, both 100 units from the top.
                    int size = (int) (130 * scale);
                    if (null != qrCodeImage) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrCodeImage.getLayoutParams();
                        params.width = size;
                        params.height = size;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qrCodeLayout.getLayoutParams();
                        layoutParams.setMargins((int) (scale * 151), (int) (scale * 100), 0, 0);
                    }
                    if (null != logoImage) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) logoImage.getLayoutParams();
                        params.width = size;
                        params.height = size;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoLayout.getLayoutParams();
                        layoutParams.setMargins(0, (int) (scale * 100), (int) (scale * 151), 0);
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (mode) {
                case Second:
                case Third:
                    // With no logo, the QR code goes back to the single placement set by
                    // adjustSecondLayout.
                    adjustSecondLayout();
                    break;
                default:
                    break;
            }
        }
        if (null != logoLayout) {
            logoLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        // An empty path selects the single-QR background; for example, Second with no logo loads
        // the single image of template 2.
        loadBackground(empty);
    }

    /**
     * Uses INVISIBLE rather than GONE, so hiding the contact block and the phone does not shift
     * the rest of the poster; each view has its own try, so a failure on one does not skip the
     * other.
     */
    public void setControlsVisible(boolean visible) {
        try {
            findView(R.id.rl_contact_info).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

        try {
            findView(R.id.text_view_poster_phone).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * True only for PersonalCard; both this fragment and the activity use it to choose the
     * sales-card path.
     */
    public boolean dispatchVisible() {
        return mode == Mode.PersonalCard;
    }

    public void bindSalesCard(SalesBizCardDetailModel.ResultBean data) {
        // An empty sales name or portrait falls back to the values from the application's user
        // model.
        getNameText().setText(TextUtils.isEmpty(data.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : data.getSalesName());
        if (TextUtils.isEmpty(data.getPortrait())) {
            ImageLoader.loadNoFormat(activity, SKApplication.getUserModel().getUser().getPortrait(), getPortraitView());
        } else {
            ImageLoader.loadNoFormat(activity, data.getPortrait(), getPortraitView());
        }
        getPositionText().setText(data.getPosition());
        getPhoneText().setText("电话：" + data.getSalesPhone());
        getEmailText().setText("邮箱：" + data.getEmail());
        getWorkTimeText().setText("工作时间：" + data.getWorkTime());
        // Defaults: each row shows only when its value is non-empty; position uses INVISIBLE to
        // keep its space, while the other rows collapse.
        findView(R.id.layout_phone).setVisibility(TextUtils.isEmpty(data.getSalesPhone()) ? View.GONE : View.VISIBLE);
        getPositionText().setVisibility(TextUtils.isEmpty(data.getPosition()) ? View.INVISIBLE : View.VISIBLE);
        findView(R.id.layout_email).setVisibility(TextUtils.isEmpty(data.getEmail()) ? View.GONE : View.VISIBLE);
        findView(R.id.layout_work_time).setVisibility(TextUtils.isEmpty(data.getWorkTime()) ? View.GONE : View.VISIBLE);
        // View settings then override those defaults key by key: a false display hides the row, an
        // empty value stays hidden even when display is true, unknown keys are ignored, and a
        // later entry for the same key wins.
        List<SalesBizCardDetailModel.ResultBean.ViewSettingsBean> list = data.getViewSettings();
        if (null != list && list.size() > 0) {
            for (SalesBizCardDetailModel.ResultBean.ViewSettingsBean model : list) {
                boolean display = model.isDisplay();
                String key = model.getItemKey();
                switch (key) {
                    case "salesPhone":
                        findView(R.id.layout_phone).setVisibility(display && !TextUtils.isEmpty(data.getSalesPhone()) ? View.VISIBLE : View.GONE);
                        break;
                    case "position":
                        getPositionText().setVisibility(display && !TextUtils.isEmpty(data.getPosition()) ? View.VISIBLE : View.INVISIBLE);
                        break;
                    case "email":
                        findView(R.id.layout_email).setVisibility(display && !TextUtils.isEmpty(data.getEmail()) ? View.VISIBLE : View.GONE);
                        break;
                    case "workTime":
                        findView(R.id.layout_work_time).setVisibility(display && !TextUtils.isEmpty(data.getWorkTime()) ? View.VISIBLE : View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onResult(PosterProductPresenter presenter) {
    }
}
