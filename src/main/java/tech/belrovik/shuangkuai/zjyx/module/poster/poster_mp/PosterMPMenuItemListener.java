/*
 * Handles taps in the activity's options popup using a snapshot of the four OnlineStore flags and
 * the count of visible lines, taken at construction. Items 0 and 1 send save-to-album or
 * save-and-share to whichever fragment the pager shows. Items 2 to 5 toggle manager, phone,
 * company name and address on the first fragment and store all four flags as a JSON array under
 * ONLINE_STORE_PARAMS, which PosterMPFragment reads back in the same order. The popup is dismissed
 * after every tap.
 */
package tech.belrovik.shuangkuai.zjyx.module.poster.poster_mp;

import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

class PosterMPMenuItemListener implements CommonAdapter.OnItemClickListener {
  /**
   * The flags are final, so a second tap on the same listener still sees the values from
   * construction.
   */
  final boolean managerVisible;
  /**
   * Number of lines shown at construction, used to cap the lines shown at once at two.
   */
  final int visibleCount;
  final boolean phoneVisible;
  final boolean companyNameVisible;
  final boolean addressVisible;
  final PosterMPActivity activity;

  PosterMPMenuItemListener(PosterMPActivity activity, boolean managerVisible, int visibleCount, boolean phoneVisible, boolean companyNameVisible, boolean addressVisible) {
    this.activity = activity;
    this.managerVisible = managerVisible;
    this.visibleCount = visibleCount;
    this.phoneVisible = phoneVisible;
    this.companyNameVisible = companyNameVisible;
    this.addressVisible = addressVisible;
  }

  @Override public void onItemClick(View view, int position) {
    if (position == 0) {
      // Casts assume fragment 0 is a PosterMPFragment and fragment 1 is a PosterMP2Fragment. Any
      // other page index is ignored.
      switch (activity.viewPager.getCurrentItem()) {
        case 0:
          ((PosterMPFragment) activity.fragments.get(0)).showSaveDialog();
          break;
        case 1:
          ((PosterMP2Fragment) activity.fragments.get(1)).showSaveQrDialog();
          break;
      }
    } else if (position == 1) {
      switch (activity.viewPager.getCurrentItem()) {
        case 0:
          ((PosterMPFragment) activity.fragments.get(0)).savePoster();
          break;
        case 1:
          ((PosterMP2Fragment) activity.fragments.get(1)).savePosterAndShare();
          break;
      }
    } else if (position == 2) {
      List<Boolean> list = new ArrayList<>();
      // A visible line can always be hidden, but showing one needs fewer than two visible. For
      // example, visibleCount 2 with manager hidden shows the toast and saves nothing.
      if (managerVisible || visibleCount < 2) {
        // The order must stay manager, phone, company name, address to match the reader in
        // PosterMPFragment.
        list.add(!managerVisible);
        ((PosterMPFragment) activity.fragments.get(0)).setManagerVisible(!managerVisible);
        list.add(phoneVisible);
        list.add(companyNameVisible);
        list.add(addressVisible);
        SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));

      } else {
        UIHelper.showToast("最多只能同时显示两个");
      }

    } else if (position == 3) {
      List<Boolean> list = new ArrayList<>();
      if (phoneVisible || visibleCount < 2) {
        list.add(managerVisible);
        list.add(!phoneVisible);
        ((PosterMPFragment) activity.fragments.get(0)).setPhoneVisible(!phoneVisible);
        list.add(companyNameVisible);
        list.add(addressVisible);
        SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));
      } else {
        UIHelper.showToast("最多只能同时显示两个");
      }
    } else if (position == 4) {
      List<Boolean> list = new ArrayList<>();
      if (companyNameVisible || visibleCount < 2){
        list.add(managerVisible);
        list.add(phoneVisible);
        list.add(!companyNameVisible);
        ((PosterMPFragment) activity.fragments.get(0)).setCompanyNameVisible(!companyNameVisible);
        list.add(addressVisible);
        SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));
      }  else {
        UIHelper.showToast("最多只能同时显示两个");
      }
    } else if (position == 5) {
      List<Boolean> list = new ArrayList<>();
      if (addressVisible || visibleCount < 2) {
        list.add(managerVisible);
        list.add(phoneVisible);
        list.add(companyNameVisible);
        list.add(!addressVisible);
        ((PosterMPFragment) activity.fragments.get(0)).setAddressVisible(!addressVisible);
        SPUtils.save("ONLINE_STORE_PARAMS", JSON.toJSONString(list));
      } else {
        UIHelper.showToast("最多只能同时显示两个");
      }
    }
    // Runs after every branch, including a refused toggle.
    if (activity.popupWindow.isShowing()) {
      activity.popupWindow.dismiss();
    }
  }
}
