/*
 * Base fragment for pages in a ViewPager that tells a page's first visible resume apart from later
 * ones. onCreateView inflates the layout only once and reuses rootView, and onActivityCreated sets
 * viewCreated and calls initData. setUserVisibleHint stores the visibility and, once the view
 * exists, calls onResume or onPause directly; isResumedVisible makes sure a visible hint leads to
 * only one onResume. onResume then calls onFirstVisible the first time the page is created and
 * visible, and onVisibleAgain after that.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxFragment;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

public abstract class BaseViewPagerFragment extends RxFragment implements View.OnClickListener {
    /**
     * Set in onCreate and never refreshed, so it keeps the activity the fragment had when it was
     * created.
     */
    public Activity activity;
    protected View rootView;
    protected final SparseArray<View> viewCache = new SparseArray<>();

    /**
     * Becomes true in onActivityCreated and is never reset; until then visibility changes call
     * neither onResume nor onPause.
     */
    private boolean viewCreated;

    /**
     * Calls this fragment's own onPause directly, not through the system, and clears
     * isResumedVisible so that the next visible hint can resume the page again.
     */
    private void dispatchInvisible() {
        if (viewCreated && !visibleToUser) {
            onPause();
            isResumedVisible = false;
        }
    }
    private void dispatchVisible() {
        // Example: hint true brings onResume and onFirstVisible; another true is ignored; false
        // runs onPause; true again runs onResume and then onVisibleAgain.
        if (viewCreated && visibleToUser && !isResumedVisible) {
            isResumedVisible = true;
            onResume();
        }
    }


    protected <T extends View> T findViewCached(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            // With no rootView yet it returns null without caching, so the lookup is tried again
            // once the layout exists.
            if (rootView != null) {
                view = rootView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
        }
        return (T) view;
    }

    protected <T extends View> T getChildView(@NonNull View parentView, int id) {
        return parentView.findViewById(id);
    }

    protected <T extends View> T findChildView(@NonNull View parentView, int id) {
        return getChildView(parentView, id);
    }

    /**
     * 1.2 Activity 创建完成后标记视图已创建，并调用 initData 初始化数据
     */

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initData, so a visibility hint received from here on can trigger onResume.
        viewCreated = true;
        /**
         * 通用：具体事项在具体应用中实现 initData();
         */
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    /**
     * 1.2.2 onCreateView在onCreate之后
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /**
         * 布局只加载一次，之后复用 rootView
         */

        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }



    /**
     * Starts false and changes only in setUserVisibleHint, so a fragment that never gets a true
     * hint never reaches onFirstVisible or onVisibleAgain.
     */
    protected boolean visibleToUser;
    /**
     * Never reset, so onFirstVisible runs at most once per instance.
     */
    private boolean firstLoadDone;
    private boolean isResumedVisible;

    @Override
    public void onResume() {
        super.onResume();
        // A hint that arrives before the view exists does nothing, so a system onResume after
        // onActivityCreated is where onFirstVisible fires.
        if (viewCreated && visibleToUser && !firstLoadDone) {
            firstLoadDone = true;
            onFirstVisible();
        }
        else if (viewCreated && visibleToUser) {
            onVisibleAgain();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = getUserVisibleHint();
        if (visibleToUser) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    /**
     * 1.2.3 布局等初始化工作
     *
     */
    abstract protected void initData();

    /**
     * 第一次可见的时候调用
     */
    abstract protected void onFirstVisible();

    /**
     * Empty by default; override it to refresh a page each time it comes back into view after the
     * first time.
     */
    protected void onVisibleAgain() {

    }

    abstract protected int getLayoutId();


    // region 缓存操作


    public <T extends View> T findView(int id) {
        return findViewCached(id);
    }


    /**
     * @param listener onClick 的 View 事件
     * @param ids      contentView 中添加 onClick
     */
    protected void setClickListenerByIds(@Nullable View.OnClickListener listener, @NonNull int... ids) {
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            View view = findView(id);
            // Ids not found, or looked up before rootView exists, are skipped instead of throwing.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    //endregion

    //region 广播相关操作


    /**
     * 寄存器广播接收机
     *
     * @param receiver 信息接收机
     * @param filter   过滤器，也就是想要收集的动作
     */
    protected void registerLocalReceiver(@NonNull LocalBroadcastManager localBroadcastManager, @NonNull BroadcastReceiver receiver, @NonNull IntentFilter filter) {
        try {
            // Exceptions are logged and swallowed, so the caller cannot tell whether registration
            // worked.
            localBroadcastManager.registerReceiver(receiver, filter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * 解开注册广播接收器
     */
    protected void unregisterLocalReceiver(@NonNull LocalBroadcastManager localBroadcastManager, @NonNull BroadcastReceiver receiver) {
        try {
            localBroadcastManager.unregisterReceiver(receiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    //endregion


    protected void setLabelVisible(int id, boolean visible, String text) {
        // Unlike setClickListenerByIds this does no null check, so a missing id or a call made
        // before inflation throws NullPointerException.
        View layout = findView(id);
        TextView labelView = findChildView(layout, R.id.labelView);
        labelView.setText(text);
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The view at id must have both R.id.iconView and R.id.labelView children; both are set even
     * when visible is false.
     */
    protected void setIconLabelVisible(int id, boolean visible, @DrawableRes int iconId, String text) {
        View layout = findView(id);
        ImageView iconView = findChildView(layout, R.id.iconView);
        iconView.setImageResource(iconId);
        TextView labelView = findChildView(layout, R.id.labelView);
        labelView.setText(text);
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
