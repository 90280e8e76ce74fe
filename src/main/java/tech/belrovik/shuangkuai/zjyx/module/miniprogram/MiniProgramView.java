/*
 * View contract: receives its presenter through ResultCallback and displays the loaded code
 * bitmap.
 */
package tech.belrovik.shuangkuai.zjyx.module.miniprogram;

import android.graphics.Bitmap;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;

public interface MiniProgramView extends ResultCallback<MiniProgramPresenter> {

    void showQrcode(Bitmap bitmap);
}
