/*
 * Edits a personal card. It loads the saved card into form fields, lets the user pick a portrait
 * and a life image, choose a work time range and manage tags, and then hands everything to the
 * presenter on save. The pickTarget field ties the photo flow together: onClick sets it,
 * onActivityResult and onRequestPermissionsResult use it to choose a file path, and
 * onImageUploaded stores the URL for that target and resets it. The presenter arrives through
 * onResult, and the tag list always ends with an add tile that is dropped before submit.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public class PersonalCardEditFragment extends BaseFragment implements PersonalCardEditView {


    /**
     * 电话
     */
    public EditText getPhoneEdit() {
        return findView(2131297740);
    }

    /**
     * 姓名
     */
    public EditText getNameEdit() {
        return findView(2131297513);
    }

    /**
     * 头像
     */
    public CircleImageView getAvatarView() {
        return findView(2131297759);
    }


    /**
     * 生活图片
     */
    public ImageView getBgImageView() {
        return findView(2131297264);
    }

    /**
     * 电子邮箱
     */
    public EditText getEmailEdit() {
        return findView(2131296740);
    }

    /**
     * 职位
     */
    public EditText getPositionEdit() {
        return findView(2131297760);
    }

    /**
     * 工作时间
     */
    public TextView getWorkTimeText() {
        return findView(R.id.time);
    }

    /**
     * 标签
     */
    public RecyclerView getTagList() {
        return findView(2131298007);
    }

    /**
     * Created lazily by showLoading and reused on every later call.
     */
    private MaterialDialog loadingDialog;
    PersonalCardEditPresenter presenter;
    /**
     * Both image fields hold a URL after showCardDetail or onImageUploaded, or an empty string
     * when the card has none.
     */
    private String bgImagePath;
    private String portraitPath;
    /**
     * Labels for the minute picker, whose indices 0 to 3 show quarter hours; index 2 shows 30.
     */
    private String[] minuteOptions = new String[]{"00", "15", "30", "45"};
    // 让选择的是头像还是生活图片，如果是头像imagePath赋值给portraitPath,图片赋值给bgImagePath
    private int pickTarget = -1;
    /**
     * Cached so both time pickers are inflated and set up only once.
     */
    private View timePickerView;

    TagAdapter tagAdapter;

    public static PersonalCardEditFragment newInstance() {
        return new PersonalCardEditFragment();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    protected void initViews() {

        // Flex direction 0 with wrap 1 lays the tags out in rows that wrap, and free space is
        // spread around each tag.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, 0, 1);
        layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        getTagList().setLayoutManager(layoutManager);
        tagAdapter = new TagAdapter();
        getTagList().setAdapter(tagAdapter);
        tagAdapter.setOnDeleteListener(new TagDeleteListener(this));
        tagAdapter.setOnItemClickListener(new TagItemClickListener(this));

        setClickListenerByIds(this, new int[]{2131297759, 2131297264, R.id.time});

        // Loads data only when onResult has already supplied a presenter; otherwise the form stays
        // empty.
        if (presenter != null) {
            presenter.loadCardData();
        }

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等候...");
        }
        loadingDialog.show();
    }

    /**
     * 获取生活图片
     */
    private String getLifeImagePath() {
        // Each kind of image gets a fixed file name in the user directory, so every pick of the
        // same kind gets the same path; the directory is created on each call in case it is
        // missing.
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "personal_card_image_life.jpg";
    }

    /**
     * 获取头像
     */
    private String getPortraitImagePath() {
        FileUtils.createDir(FilesPath.USER_DIR);
        return FilesPath.USER_DIR + "personal_card_image_portrait.jpg";
    }

    /**
     * 获取简单时间选择器的View
     */
    @NonNull
    private View getTimePickerView() {
        // Inflated on first use; both pickers use 24-hour mode and quarter-hour minutes.
        if (timePickerView == null) {
            timePickerView = View.inflate(activity, 2131493027, null);
            TimePicker startTimePicker = (TimePicker) timePickerView.findViewById(2131296708);
            TimePicker endTimePicker = (TimePicker) timePickerView.findViewById(2131296707);
            startTimePicker.setIs24HourView(true);
            endTimePicker.setIs24HourView(true);
            setupMinutePicker(startTimePicker);
            setupMinutePicker(endTimePicker);
        }
        return timePickerView;
    }

    public void submitCard() {
        // A portrait is required; without one the user gets a toast and nothing is sent.
        if (TextUtils.isEmpty(portraitPath)) {
            UIHelper.showToast("请选择头像");
            return;
        }
        if (presenter != null) {
            // Work time that still reads 请选择 is sent as empty. The tag list drops its last entry,
            // the add tile, so for data a, b, +标签 only a and b are submitted.
            presenter.submitCard(UIHelper.getString(getPhoneEdit()),
                    UIHelper.getString(getNameEdit()),
                    UIHelper.getString(getEmailEdit()),
                    UIHelper.getString(getPositionEdit()),
                    TextUtils.equals("请选择", UIHelper.getString(getWorkTimeText())) ? "" : UIHelper.getString(getWorkTimeText()),
                    bgImagePath,
                    portraitPath,
                    tagAdapter.getData().subList(0, tagAdapter.getData().size() - 1));
        }
    }

    @Override
    public void onResult(PersonalCardEditPresenter result) {
        // This is the only place the presenter is set, and loadCardData in initViews depends on it
        // having run first.
        presenter = result;
    }

    @Override
    public void showCardDetail(SalesBizCardDetailModel.ResultBean bean) {
        // An empty portrait is still passed to the loader, while an empty life image skips loading
        // and leaves that view as it was.
        if (TextUtils.isEmpty(bean.getPortrait())) {
            portraitPath = "";
        } else {
            portraitPath = bean.getPortrait();
        }
        ImageLoader.load(activity, portraitPath, getAvatarView());
        if (TextUtils.isEmpty(bean.getBgImage())) {
            bgImagePath = "";
        } else {
            bgImagePath = bean.getBgImage();
            ImageLoader.load(activity, bgImagePath, getBgImageView());
        }
        // A blank name or phone falls back to the logged-in user's own values.
        getNameEdit().setText(TextUtils.isEmpty(bean.getSalesName()) ? SKApplication.getUserModel().getUser().getName() : bean.getSalesName());
        getPhoneEdit().setText(TextUtils.isEmpty(bean.getSalesPhone()) ? SKApplication.getUserModel().getUser().getPhone() : bean.getSalesPhone());
        getPositionEdit().setText(bean.getPosition());
        getEmailEdit().setText(bean.getEmail());
        getWorkTimeText().setText(bean.getWorkTime());

        // When the bean has a tag list, the add tile is appended to that same list, and it must
        // stay last for submitCard and the tag listeners.
        List<String> dataList = bean.getTags() == null ? new ArrayList<String>() : bean.getTags();
        dataList.add("+标签");
        tagAdapter.setData(dataList);
    }


    @Override
    public void onSaveSuccess() {
        UIHelper.showToast("保存成功");
        // Returns RESULT_OK with the activity's intent before closing.
        activity.setResult(Activity.RESULT_OK, getActivityIntent());
        closeHost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the picker result to the path and crop callback of the current target; when no
        // pick is in progress the result is ignored.
        if (pickTarget == 0) {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, activity,
                    getPortraitImagePath(), "", new PhotoCropCallbackOne(this));
        } else if (pickTarget == 1) {
            PhotoUtils.onActivityResult(requestCode, resultCode, data, activity,
                    getLifeImagePath(), "", new PhotoCropCallbackTwo(this));
        }
    }

    @Override
    public void onImageUploaded(String imageSelected, String imageUrl) {
        if (pickTarget == 0) {
            // Stores the uploaded URL rather than the local file, so submitCard sends the URL;
            // after the reset, a call with no pick in progress changes nothing.
            portraitPath = imageUrl;
            ImageLoader.load(activity, portraitPath, getAvatarView());
        } else if (pickTarget == 1) {
            bgImagePath = imageUrl;
            ImageLoader.load(activity, bgImagePath, getBgImageView());

        }
        pickTarget = -1;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the file path of the current target along with the permission result.
        if (pickTarget == 0) {
            UIHelper.onRequestPermissionsResult(activity, getPortraitImagePath(), requestCode, permissions, grantResults);
        } else if (pickTarget == 1) {
            UIHelper.onRequestPermissionsResult(activity, getLifeImagePath(), requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131297759:
                // The target is set before the picker starts so the later result callbacks know
                // which image is meant.
                pickTarget = 0;
                UIHelper.imageUpload(activity, getPortraitImagePath());
                break;
            case 2131297264:
                pickTarget = 1;
                UIHelper.imageUpload(activity, getLifeImagePath());
                break;
            case R.id.time:
                View timePickerView = getTimePickerView();
                // Not cancelable, so it closes only through its buttons; SelectTimeRangeListener
                // handles the positive one.
                new MaterialDialog.Builder(activity)
                        .customView(timePickerView, false)
                        .positiveText(2131689605)
                        .onPositive(new SelectTimeRangeListener(this))
                        .negativeText(2131689571)
                        .cancelable(false)
                        .show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131493157;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
    }


    /**
     * Collects NumberPicker children depth first, but stops at the first nested LinearLayout that
     * yields any pickers and returns only those; a null group gives an empty list.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    private void setupMinutePicker(ViewGroup parent) {
        List<NumberPicker> minutePickers = findNumberPickers(parent);
        if (minutePickers != null) {
            for (NumberPicker minutePicker : minutePickers) {
                // Matches the minute picker by the id text in its toString, then shows four values
                // instead of 0 to 59, so picker value 1 shows 15.
                if (minutePicker.toString().contains("id/minute")) {
                    minutePicker.setMinValue(0);
                    minutePicker.setMaxValue(minuteOptions.length - 1);
                    minutePicker.setDisplayedValues(minuteOptions);
                }
            }
        }
    }


}
