/*
 * Shows the first poster page, built from the string arguments that newInstance stores. initViews
 * loads the first entry of the JSON image list and loads the qrCode URL into the background view.
 * For OnlineStore it then fills four text lines whose visibility comes from stored flags;
 * otherwise it loads the icon into the QR view. showSaveDialog leads to PosterSaveCallback, which
 * saves to the album, while savePoster writes a name-based file and shares it. The presenter
 * arrives through onResult and is stopped in onDestroy.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.constant.FilesPath;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.ImageUtil;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.ShareUtil;

public class PosterMPFragment extends BaseFragment implements PosterMPView {
  private  PosterMPPresenter presenter;
  @Override protected int getLayoutId() {
    // OnlineStore uses fragment_poster_mp3. Any other module value, including a missing one, uses
    // fragment_poster_mp.
    if (TextUtils.equals("OnlineStore",getArguments().getString("module"))){
      return R.layout.fragment_poster_mp3;
    }
    return R.layout.fragment_poster_mp;
  }

  @Override protected void initViews() {

    List<String> list  = getImages();
    // If the list is null or empty, the poster image view is left untouched.
    if (list!=null&&getImages().size() > 0) {
      loadPosterImage(getImages().get(0));
    }
    // The qrCode argument goes into the background view, not the QR view.
    ImageLoader.loadNoFormat(activity, getQrCode(), getBackgroundView());

    if (TextUtils.equals("OnlineStore",getArguments().getString("module"))){
      getManagerView().setText(String.format("业务经理：%s", getName()));
      getPhoneView().setText(String.format("电话：%s", getPhone()));
      getCompanyNameView().setText(String.format("营业厅名：%s", SKApplication.getUserModel().getUser().getCompanyName()));
      getAddressView().setText(String.format("地址：%s", SKApplication.getUserModel().getUser().getAddress()));
      // Stored order: manager, phone, company name, address
      List<Boolean> params= JSON.parseArray((String) SPUtils.get("ONLINE_STORE_PARAMS", ""),Boolean.class);
      boolean managerVisible,phoneVisible,companyNameVisible,addressVisible;
      // If no valid list is stored, or it has fewer than four flags, all four lines are hidden;
      // e.g. [true,false] hides everything.
      if (params!=null&&params.size()>=4){
        managerVisible=params.get(0);
        phoneVisible=params.get(1);
        companyNameVisible=params.get(2);
        addressVisible=params.get(3);
      }else{
        managerVisible=false;
        phoneVisible=false;
        companyNameVisible=false;
        addressVisible=false;
      }
      setManagerVisible(managerVisible);
      setPhoneVisible(phoneVisible);
      setCompanyNameVisible(companyNameVisible);
      setAddressVisible(addressVisible);
    }else {
      ImageLoader.loadNoFormat(activity, getIcon(), getQrCodeView());
    }
  }

  /**
   * GONE rather than INVISIBLE, so a hidden line frees its layout space. PosterMPMenuItemListener
   * also calls these setters when toggling.
   */
  public void setManagerVisible(boolean managerVisible) {
    getManagerView().setVisibility(managerVisible ? View.VISIBLE : View.GONE);
  }


  public void setAddressVisible(boolean addressVisible) {
    getAddressView().setVisibility(addressVisible ? View.VISIBLE : View.GONE);
  }


  public void setPhoneVisible(boolean phoneVisible) {
    getPhoneView().setVisibility(phoneVisible ? View.VISIBLE : View.GONE);
  }





  public void setCompanyNameVisible(boolean companyNameVisible  ) {
    getCompanyNameView().setVisibility(companyNameVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Parses the images argument as a JSON string array, anew on each call.
   */
  public List<String> getImages() {
    return JSON.parseArray(getArguments().getString("images"), String.class);
  }

  public String getPhone() {
    return getArguments().getString("phone");
  }

  public String getName() {
    return getArguments().getString("name");
  }

  public String getIcon() {
    return getArguments().getString("icon");
  }

  public String getQrCode() {
    return getArguments().getString("qrCode");
  }

  /**
   * Every value is stored as a string argument. images must be a JSON array of strings, e.g.
   * ["a.jpg","b.jpg"].
   */
  public static PosterMPFragment newInstance(String module, String icon, String qrCode, String name, String phone, String images) {
    PosterMPFragment fragment = new PosterMPFragment();
    Bundle bundle = new Bundle();
    bundle.putString("module", module);
    bundle.putString("icon", icon);
    bundle.putString("qrCode", qrCode);
    bundle.putString("name", name);
    bundle.putString("phone", phone);
    bundle.putString("images", images);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {

    }
  }


  /**
   * View getters look up their view by id on every call instead of caching it.
   */
  public ImageView getQrCodeView() {
    return findView(R.id.poster_img_qr);
  }

  public TextView getAddressView() {
    return findView(R.id.poster_text_address);
  }

  public TextView getPhoneView() {
    return findView(R.id.poster_text_phone);
  }

  public TextView getManagerView() {
    return findView(R.id.poster_text_manager);
  }

  public TextView getCompanyNameView() {
    return findView(R.id.poster_text_company_name);
  }


  public ImageView getBackgroundView() {
    return findView(R.id.poster_img_bg);
  }

  public ImageView getPosterImageView() {
    return findView(R.id.poster_img_poster);
  }

  /**
   * presenter is only set through onResult, so it may still be null here.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onStop();
    }
  }

  /**
   * Starts loading url into the poster view without cache and then makes the view visible.
   */
  public void loadPosterImage(String url) {
    ImageLoader.loadNoCache(activity, url, getPosterImageView());
    getPosterImageView().setVisibility(View.VISIBLE);
  }

  /**
   * Takes the same steps as loadPosterImage.
   */
  public void reloadPosterImage(String url) {
    ImageLoader.loadNoCache(activity, url, getPosterImageView());
    getPosterImageView().setVisibility(View.VISIBLE);
  }

  /**
   * Only the positive button runs PosterSaveCallback, which writes a timestamped file into the
   * album.
   */
  public void showSaveDialog() {
    new MaterialDialog.Builder(activity).content("是否保存二维码进相册？")
        .positiveText(R.string.md_btn_positive)
        .negativeText(R.string.md_btn_negative)
        .onPositive(new PosterSaveCallback(this))
        .show();
  }

  /**
   * Unlike PosterSaveCallback, this file name has no timestamp, so saving the same name again
   * overwrites the earlier file. URL-encoding keeps the name a single path segment, e.g. "A B/C"
   * becomes "A+B%2FC".
   */
  public void savePoster() {
    View root = findView(R.id.poster_layout);
    FileUtils.createDir(FilesPath.PHOTO_DIR);
    File dest = new File(FilesPath.PHOTO_DIR, URLEncoder.encode(getName()) + ".jpg");
    Bitmap bitmap = ImageUtil.getBitmapFromView(root, root.getTop(), root.getLeft());
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(dest);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
      // The file is shared as a local image by its absolute path, with the other share fields
      // passed as null.
      ShareUtil.Companion.getInstance()
              .shareMain(activity, ShareUtil.Companion.getTYPE_LOCAL_IMAGE(),null,null,null,null,dest.getAbsolutePath(),null);
    } catch (IOException e) {
      LogUtils.e("Exception:%s", e);
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          LogUtils.e("Exception:%s", e);
        }
      }
    }
  }

  /**
   * Stores the presenter handed over by the view contract so onDestroy can stop it.
   */
  @Override
  public void onResult(PosterMPPresenter presenter) {
    this.presenter = presenter;
  }
}
