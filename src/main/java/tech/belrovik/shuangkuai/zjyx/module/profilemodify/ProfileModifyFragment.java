/*
 * Shows a user's profile fields and, in edit mode, turns row clicks into presenter calls or
 * dialogs whose listener classes feed the chosen value back through presenter.updateField. The
 * presenter arrives through onResult, is started on each resume and stopped on destroy, and pushes
 * data back through the ProfileModifyView setters. Avatar changes run source dialog → permission
 * check → camera or album → onActivityResult → PortraitCropListener → presenter.uploadAvatar.
 * Several paths read SKApplication.getUserModel().getUser() directly, so they depend on a
 * logged-in user.
 */
package tech.belrovik.shuangkuai.zjyx.module.profilemodify;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.module.healthcode.HealthCodeActivity;
import tech.belrovik.shuangkuai.zjyx.module.partner.partnerupload.PartnerUploadActivity;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.PhotoUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 说明：个人信息
 */

public class ProfileModifyFragment extends BaseFragment implements ProfileModifyView {

    private ImageView avatarView;
    private TextView nicknameView;

    private TextView phoneView;
    private TextView genderView;
    private TextView birthdayView;
    private TextView addressView;
    private TextView industryView;
    private TextView companyView;
    private TextView jobView;
    private TextView positionView;
    private TextView emailView;
    private TextView educationView;
    private TextView signatureView;
    private TextView hobbyView;
    private TextView healthCodeView;

    private MaterialDialog loadingDialog;
    /**
     * Package-private so the dialog listener classes in this package can reach it. It is null
     * until onResult runs, which is why onResume and onDestroy check it.
     */
    ProfileModifyPresenter presenter;
    /**
     * Read from the "isEdit" argument. When false, no row click listeners are registered, so the
     * screen is read-only.
     */
    private boolean editMode;
    private File photoFile;
    private String industryCode; //合伙人设置页需要的行业参数
    /**
     * Last URL passed to setAvatar, reused for the personal QR code; it is null until setAvatar
     * has run.
     */
    private String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_information;
    }

    @Override
    protected void initViews() {
        // Requires arguments to be set, which newInstance always does.
        editMode = getArguments().getBoolean("isEdit", false);
        avatarView = findView(R.id.pif_avatar_iv);
        nicknameView = findView(R.id.pif_nickname_tv);
        phoneView = findView(R.id.pif_phone_tv);
        genderView = findView(R.id.pif_gender_tv);
        birthdayView = findView(R.id.pif_birthday_tv);
        addressView = findView(R.id.pif_address_tv);
        industryView = findView(R.id.pif_industry_tv);
        companyView = findView(R.id.pif_company_tv);
        jobView = findView(R.id.pif_job_tv);
        positionView = findView(R.id.pif_position_tv);
        emailView = findView(R.id.pif_email_tv);
        educationView = findView(R.id.pif_education_tv);
        signatureView = findView(R.id.pif_signature_tv);
        hobbyView = findView(R.id.pif_hobby_tv);
        healthCodeView = findView(R.id.pif_healthcode_tv);

        // Only edit mode registers the row click targets, so the QR code, health-code and
        // partner-settings actions in onClick are reachable only in edit mode.
        if (editMode) {
            setEditViewsVisible(true);
            setClickListenerByIds(this, new int[]{R.id.pif_avatar_rl, R.id.pif_nickname_rl, R.id.pif_gender_rl, R.id.pif_address_rl, R.id.pif_industry_rl, R.id.pif_phone_rl,
                    R.id.pif_job_rl, R.id.pif_qrcode_rl, R.id.pif_position_rl, R.id.pif_email_rl, R.id.pif_partner_settings_rl, R.id.pif_healthcode_control});
        } else {
            setEditViewsVisible(false);
        }

        // Without a logged-in user this goes to login, because later code reads
        // SKApplication.getUserModel().getUser() without a null check.
        if (SKApplication.getUserModel() == null || SKApplication.getUserModel().getUser() == null) {
            CommonsUtils.toLoginAndClear(activity);
        } else {
            // The partner settings row is visible only for users whose isLevelSecond() is true.
            // Its click handler still exists only in edit mode.
            if (SKApplication.getUserModel().getUser().isLevelSecond()) {
                findView(R.id.pif_partner_settings_rl).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.pif_partner_settings_rl).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles all ten row arrows together. The inverted condition on arrow10 gives the same result
     * as the other nine.
     */
    private void setEditViewsVisible(boolean visible) {
        findView(R.id.arrow1).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow2).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow3).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow4).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow5).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow6).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow7).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow8).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow9).setVisibility(visible ? View.VISIBLE : View.GONE);
        findView(R.id.arrow10).setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one presenter change* call or a navigation; ids not listed fall
        // through to default and do nothing.
        switch (v.getId()) {
            case R.id.pif_avatar_rl:  //头像设置
                showAvatarSourceDialog();
                break;
            case R.id.pif_nickname_rl: //修改昵称
                presenter.changeNickname();
                break;
            case R.id.pif_industry_rl:  //用户行业
                presenter.changeIndustry();
                break;
            case R.id.pif_job_rl:
                presenter.changeJob();
                break;
            case R.id.pif_position_rl:
                presenter.changePosition();
                break;
            case R.id.pif_address_rl:
                presenter.changeAddress();
                break;
            case R.id.pif_gender_rl:
                presenter.changeGender();
                break;
            case R.id.pif_email_rl:
                presenter.changeEmail();
                break;
            case R.id.pif_phone_rl:
                presenter.changePhone();
                break;
            case R.id.pif_qrcode_rl:  //个人二维码
                // Uses the logged-in user's id, the nickname currently on screen and the last
                // avatarUrl, not the userId argument.
                CommonsUtils.toPersonalQrcode(this, SKApplication.getUserModel().getUser().getUserid(), nicknameView.getText().toString(), avatarUrl);
                break;
            case R.id.pif_healthcode_control:
                CommonsUtils.to(this, HealthCodeActivity.class);
                break;
            case R.id.pif_partner_settings_rl:  //合伙人设置
                // Passes the userId argument and the industry code the presenter set through
                // setIndustryCode; the code is null if that has not happened yet.
                PartnerUploadActivity.start(activity, getUserId(), getIndustryCode());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter's onStart can fire several
        // times over the fragment's life.
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public String getUserId() {
        // The fallback to the current user's id applies only when the arguments lack "userId";
        // newInstance always puts one in.
        return getArguments().getString("userId", SKApplication.getUserModel().getUser().getUserid());
    }

    @Override
    public void setAvatar(String avatarUrl) {
        // The URL is kept for the QR code action before the image load starts.
        this.avatarUrl = avatarUrl;
        ImageLoader.load(activity, avatarUrl, avatarView);
    }

    @Override
    public void setNickname(String nickname) {
        nicknameView.setText(nickname);
    }

    @Override
    public void setPhone(String phone) {
        phoneView.setText(phone);
    }

    @Override
    public void setGender(String gender) {
        genderView.setText(gender);
    }

    @Override
    public void setBirthday(String birthday) {
        birthdayView.setText(birthday);
    }

    @Override
    public void setAddress(String address) {
        addressView.setText(address);
    }

    @Override
    public void setIndustry(String industry) {
        industryView.setText(industry);
    }

    @Override
    public void setCompany(String company) {
        companyView.setText(company);
    }

    @Override
    public void setJob(String job) {
        jobView.setText(job);
    }

    @Override
    public void setPosition(String position) {
        positionView.setText(position);
    }

    @Override
    public void setEmail(String email) {
        emailView.setText(email);
    }

    @Override
    public void setEducation(String education) {
        educationView.setText(education);
    }

    @Override
    public void setSignature(String signature) {
        // An empty or null signature is shown as "无"; setHobby follows the same rule.
        signatureView.setText(TextUtils.isEmpty(signature) ? "无" : signature);
    }

    @Override
    public void setHobby(String hobby) {
        hobbyView.setText(TextUtils.isEmpty(hobby) ? "无" : hobby);
    }

    @Override
    public void onResult(ProfileModifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and then reused for later calls.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // loadingDialog may still be null here if showLoading never ran.
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils handles the camera and album request codes itself, using the same
        // getPhotoPath() that takePhoto wrote to, and hands the cropped file to
        // PortraitCropListener.
        PhotoUtils.onActivityResult(requestCode, resultCode, data, activity, getPhotoPath(), 1, 1, new PortraitCropListener(this));
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content(message)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void showInputDialog(String title, String prefill, int maxLength) {
        int inputType;
        // A negative maxLength selects phone input capped at 20 characters. Example: -1 gives a
        // phone keyboard accepting 1 to 20 characters, and 30 gives text input accepting 1 to 30.
        if (maxLength < 0) {
            inputType = InputType.TYPE_CLASS_PHONE;
            maxLength = 20;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        // inputRange(1, maxLength) and the false allow-empty flag keep empty input from being
        // confirmed. The confirmed text goes to ProfileInputListener.
        new MaterialDialog.Builder(activity)
                .title(title)
                .inputType(inputType)
                .inputRange(1, maxLength)
                .input(prefill, "", false, new ProfileInputListener(this))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void setHealthCode(String healthCode, boolean visible) {
        healthCodeView.setText(healthCode);
        // The visible flag hides or shows the whole health-code row, which is also the click
        // target that opens HealthCodeActivity.
        findView(R.id.pif_healthcode_control).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGenderDialog() {
        new MaterialDialog.Builder(activity)
                .title("性别选择")
                .items(R.array.genders)
                .itemsCallback(new GenderSelectListener(this))
                .show();
    }

    @Override
    public void showIndustryDialog(List<String> industryTags) {
        new MaterialDialog.Builder(activity)
                .title("行业选择")
                .items(industryTags)
                .itemsCallbackSingleChoice(-1, new IndustrySelectListener(this, industryTags))
                .show();
    }

    @Override
    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    @Override
    public void showLoadUserInfoError() {
        new MaterialDialog.Builder(activity)
                .title("提醒")
                .content("该用户信息获取失败，请稍后再试。")
                .positiveText(R.string.confirm)
                .onPositive(new ReloadClickListener(this))
                .show();
    }

    public void reloadUserInfo() {
        // Calls closeHost(), so confirming the load-error dialog leaves this screen.
        closeHost();
    }

    public static ProfileModifyFragment newInstance(boolean editMode, String userId) {
        ProfileModifyFragment fragment = new ProfileModifyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", editMode);
        // An empty or null userId falls back to the logged-in user's id, so "userId" is always
        // present in the arguments. That fallback requires a logged-in user.
        if (TextUtils.isEmpty(userId))
            bundle.putString("userId", SKApplication.getUserModel().getUser().getUserid());
        else
            bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 说明：设置头像
     */
    public void showAvatarSourceDialog() {
        // In AvatarSourceListener, item 0 of R.array.avatars leads to the camera and item 1 to the
        // album.
        new MaterialDialog.Builder(activity)
                .title(R.string.avatar_source)
                .items(R.array.avatars)
                .itemsCallback(new AvatarSourceListener(this))
                .show();

    }

    /**
     * 说明：请求相册权限
     */
    final void requestAlbumPermission() {
        // Request code 2 is matched in onRequestPermissionsResult so that openAlbum runs after a
        // grant. When the permission is already held, the album opens directly.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);
        } else {
            openAlbum();
        }
    }

    /**
     * 说明：请求相机权限
     */
    final void requestCameraPermission() {
        // Request code 1 is matched in onRequestPermissionsResult so that takePhoto runs after a
        // grant.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 2 are the ones used by requestCameraPermission and requestAlbumPermission.
        // An empty grantResults array counts as a denial and shows the toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UIHelper.showToast("您已取消授权相关功能");
                }
                break;
            default:
                break;
        }
    }

    public void takePhoto() {
        // The photo is written to getPhotoPath(), where onActivityResult later reads it for
        // cropping.
        photoFile = PhotoUtils.takePhoto(activity, getPhotoPath(), PhotoUtils.REQUEST_CAMERA);
    }

    public void openAlbum() {
        PhotoUtils.openAlbum(activity, PhotoUtils.REQUEST_ALBUM);
    }

    public String getPhotoPath() {
        // 转成头像路径
        FileUtils.createDir(FilesPath.USER_DIR);
        // The directory is created first. Example: a user id of u1 gives USER_DIR +
        // "u1_image.jpg", so each new photo for that user overwrites the previous one.
        return FilesPath.USER_DIR + SKApplication.getUserModel().getUser().getUserid() + "_image.jpg";
    }

    public String getIndustryCode() {
        return industryCode;
    }
}
