/*
 * Base activity that gives every screen a shared frame: a toolbar from layout_base with the
 * subclass layout added below it. onCreate locks portrait mode, registers the activity with
 * TaskManager, builds the frame through the overridden setContentView, calls initView, closes any
 * VideoActivity unless this activity is one, and reports the page to BigDataUtils. View lookups go
 * through viewCache, keyed by id, so repeated getView calls reuse the first result. finish, onBack
 * and onDestroy each hand the activity to TaskManager.finishActivity.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.video.VideoActivity;
import tech.belrovik.shuangkuai.zjyx.util.BigDataUtils;
import tech.belrovik.shuangkuai.zjyx.util.TaskManager;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;
import tech.belrovik.shuangkuai.zjyx.view.ExtensibleHeader;

public abstract class BaseActivity extends RxAppCompatActivity implements View.OnClickListener, ExtensibleHeader.OnBackListener {


    /**
     * Assigned in setContentView, so it is null until getLayoutId's layout has been set.
     */
    public CommonToolBar toolBar;

    public LinearLayout contentLayout;

    /**
     * 1. SparseArray其实使用两个数组实现的一个Map，专为key为int，value为对象的Map进行了优化。
     * 内部使用二分法对数据的key进行查找，返回index值，使用index检索到value值。
     */
    protected final SparseArray<View> viewCache = new SparseArray<>();

    /**
     * 2.在指定的父视图中查找子控件（不使用缓存）
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findChildViewById(View parent, int viewId) {
        return (T) parent.findViewById(viewId);
    }

    /**
     * 3.优先从缓存中获取对象，利用 findViewById(int layoutId) 进行连接 xml 文件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findCachedView(int layoutId) {
        View view = (View) viewCache.get(layoutId);
        // A missing id is stored as null, and because null counts as a miss the lookup runs again
        // on every later call.
        if (view == null) {
            view = findViewById(layoutId);
            viewCache.put(layoutId, view);
        }
        return (T) view;
    }

    /**
     * 3.利用上面方法，调用 T extends View 对象
     */
    public <T extends View> T getView(int id) {
        return findCachedView(id);
    }


    /**
     * 4.根据 id 查找 Fragment
     */
    @SuppressWarnings("unchecked")
    protected <T> T findFragment(int id) {
        // Unchecked cast: if the fragment at that id is not the type the caller expects, a
        // ClassCastException is raised where the caller uses it.
        return (T) getSupportFragmentManager().findFragmentById(id);
    }

    public int getDimenSize(@DimenRes int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    @Override
    /**
     * 5.销毁activity Finish
     */
    public void finish() {
        super.finish();
        // onDestroy calls finishActivity again for this same activity, so TaskManager must cope
        // with being asked twice.
        TaskManager.getInstance().finishActivity(this);
    }

    @Override
    public void onBack(View v) {
        // The back action does not call finish here itself; closing the screen is left to
        // TaskManager.
        TaskManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registered before the layout is built; finish and onDestroy are the matching removals.
        TaskManager.getInstance().addActivity(this);
        /**
         * 6.1.ActivityManager是android中的一个系统服务，定义在:android.content.Context的SYSTEM_SERVICE里面。它属于系统顶层的内存管理服务，
         * ActivityManager它可以显示一些正在运行的设备信息，包括运行的activity,内存信息等。
         */
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getLargeMemoryClass();
        // Goes through the overridden setContentView below, so every subclass layout ends up
        // inside layout_base; initView runs after that, so both toolBar and the subclass views can
        // be found there.
        setContentView(getLayoutId());
        initView();

        // Opening any other screen closes an open VideoActivity, but a VideoActivity never closes
        // itself here.
        if (!(this instanceof VideoActivity)) {
            TaskManager.getInstance().close(VideoActivity.class);
        }

        // getClass() is the concrete subclass, so each screen is reported under its own class.
        BigDataUtils.openPage(getClass());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    protected abstract int getLayoutId();

    /**
     * 7. 加载  xml 文件，并分别存到 contentLayout， toolBar 中
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The root of layout_base must be a LinearLayout, otherwise this cast throws.
        contentLayout = (LinearLayout) View.inflate(this, R.layout.layout_base, null);
        toolBar = getChildView(contentLayout, R.id.toolBar);
        View contentView = View.inflate(this, layoutResID, null);
        contentLayout.addView(contentView);
        // Must come after addView: a view inflated with a null parent has no layout params until
        // addView gives it defaults, so calling this earlier would throw NullPointerException.
        contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Calls the View overload, not this int override, so there is no recursion.
        setContentView(contentLayout);
        // Runs after the frame is attached, so the toolbar defaults apply to the view now on
        // screen.
        toolBar.applyDefaults(new BackButtonListener(this));
    }


    /**
     * 8.为多个 id 对应的控件设置点击监听
     *
     * @param ids             此函数为可变函数，即参数个数可变
     */
    protected void setClickListenerByIds(@Nullable View.OnClickListener onClickListener, @NonNull int... ids) {
        // The array is null only if a caller passes null explicitly; an empty call just gives an
        // empty array and the loop does nothing.
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            // An id not found in the layout returns null from getView, and this call then throws
            // NullPointerException.
            getView(id).setOnClickListener(onClickListener);
        }
    }

    /**
     * 9.设置多个事件监听
     */
    protected void setClickListenerViews(@Nullable View.OnClickListener onClickListener, @NonNull View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Empty default; subclasses that pass this to setClickListenerByIds override it to handle
     * clicks.
     */
    @Override
    public void onClick(View v) {

    }

    protected <T extends View> T getChildView(@NonNull View parentView, int id) {
        return findChildViewById(parentView, id);
    }

    protected void replaceFragment(@IdRes int id, @NonNull Fragment fragment) {
        // commit() only schedules the transaction, so the new fragment is not yet attached when
        // this method returns.
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    public void setLabelVisible(int id, boolean visible, String text) {
        // The view at id must contain a child R.id.labelView; its text is set even when visible is
        // false.
        View layout = getView(id);
        TextView labelView = getChildView(layout, R.id.labelView);
        labelView.setText(text);
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    protected abstract void initView();
}
