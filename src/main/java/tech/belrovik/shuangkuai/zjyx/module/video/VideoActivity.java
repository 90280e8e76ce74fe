/*
 * Base class for full-screen video screens. It replaces BaseActivity's content setup with the bare
 * layout and unlocks screen orientation.
 */
package tech.belrovik.shuangkuai.zjyx.module.video;

import android.content.pm.ActivityInfo;
import android.support.annotation.LayoutRes;
import android.view.View;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

/**
 * 全屏播放视频的页面（如 LiveVideoActivity）：不套带标题栏的 layout_base，可以横屏。
 * 打开其它页面时 BaseActivity 会把它关掉。
 */
public abstract class VideoActivity extends BaseActivity {

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating with no parent and passing the View selects the View overload, so this
        // override is not re-entered. The root's XML layout_* attributes are dropped, because
        // there is no parent to read them.
        setContentView(View.inflate(this, layoutResID, null));
        // BaseActivity 固定竖屏，视频页跟随设备方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
