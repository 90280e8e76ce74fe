/*
 * Base fragment that inflates getLayoutId(), calls initViews, and offers cached view lookup,
 * host-intent helpers and wrappers for local broadcast registration. Because the instance is
 * retained, onCreateView runs again on each new host: it refreshes activity, the inflater and the
 * container, clears viewCache, and inflates a new rootView. findView and the click and label
 * helpers all depend on rootView, so they work only from initViews onward. Registering and
 * unregistering receivers log failures instead of passing them to the caller.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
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
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public abstract class BaseFragment extends RxFragment implements View.OnClickListener {

    /**
     * Together with mContainer, taken from the latest onCreateView; inflateView throws
     * NullPointerException if it is called before then.
     */
    private LayoutInflater layoutInflater;
    private ViewGroup mContainer;
    /**
     * Assigned in onCreateView rather than onAttach, so it is null until the first view is
     * created.
     */
    public Activity activity;
    protected View rootView;
    protected final SparseArray<View> viewCache = new SparseArray<>();

    protected Intent getActivityIntent() {
        return activity.getIntent();
    }

    protected <T extends View> T findViewCached(int viewId) {
        // Missing ids are stored as null and looked up again next time; rootView must be set
        // already, or this throws NullPointerException.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    protected <T extends View> T getChildView(@NonNull View parentView, int id) {
        return parentView.findViewById(id);
    }


    public CommonToolBar getToolBar() {
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        return ((BaseActivity) activity).toolBar;
    }

    public <T extends View> T findChildView(@NonNull View parentView, int id) {
        return getChildView(parentView, id);
    }

    protected View inflateView(int layoutId) {
        // attachToRoot is false, so the container only supplies layout params and the caller
        // decides where the view goes; a null container is allowed.
        return layoutInflater.inflate(layoutId, mContainer, false);
    }

    public int getDimenSize(@DimenRes int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    protected String getTextString(@IdRes int id) {
        // The view at id must be a TextView, or the cast throws.
        return ((TextView) findView(id)).getText().toString();
    }

    @Override
    @SuppressWarnings("all")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment instance survives configuration changes, so these fields persist across
        // them. onCreateView inflates a fresh rootView and clears the earlier viewCache
        // entries.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on each onCreateView, so once a retained instance gets a new host this points
        // to that new activity.
        activity = getActivity();
        this.layoutInflater = inflater;
        /**
         * Container 容器设置
         */
        this.mContainer = container;

        // Cleared before the new inflation so that no view from an earlier rootView is ever
        // returned.
        viewCache.clear();
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView is already assigned, so findView works inside initViews.
        initViews();

        return rootView;
    }

    abstract protected int getLayoutId();

    abstract protected void initViews();


    /**
     * 5. 所有的Fragment公共相关函数
     */
    protected String getStringExtra(String key) {
        return getActivityIntent().getStringExtra(key);
    }

    public void closeHost() {
        // Checks getActivity() rather than the activity field, so a detached fragment does nothing
        // here.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * 6. 使用findViewById 获取控件,使用viewCache.get（viewId）
     */
    public <T extends View> T findView(int id) {
        return findViewCached(id);
    }


    protected String[] getStringArray(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }


    /**
     * 7. 设置监听事件的函数，对接findView（int id）
     */
    protected void setClickListenerByIds(@Nullable View.OnClickListener listener, @NonNull int... ids) {
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            // A missing id gives null and then a NullPointerException; BaseViewPagerFragment skips
            // nulls, but this version does not.
            findView(id).setOnClickListener(listener);
        }
    }

    /**
     * parentView must be non-null whenever ids are given, because findChildView calls findViewById
     * on it.
     */
    protected void setClickListenerInView(@Nullable View parentView, @Nullable View.OnClickListener listener, @NonNull int... ids) {
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            findChildView(parentView, id).setOnClickListener(listener);
        }
    }

    protected void setClickListenerViews(@Nullable View.OnClickListener listener, @NonNull View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public void setLabelVisible(int id, boolean visible, String text) {
        View layout = findView(id);
        TextView labelView = findChildView(layout, R.id.labelView);
        labelView.setText(text);
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The view at id needs both an R.id.iconView and an R.id.labelView child; both are set even
     * when visible is false.
     */
    public void setIconLabelVisible(int id, boolean visible, @DrawableRes int iconId, String text) {
        View layout = findView(id);
        ImageView iconView = findChildView(layout, R.id.iconView);
        iconView.setImageResource(iconId);
        TextView labelView = findChildView(layout, R.id.labelView);
        labelView.setText(text);
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected int getIntExtra(String key, int defaultValue) {
        // defaultValue is returned when the host intent has no extra under key.
        return getActivityIntent().getIntExtra(key, defaultValue);
    }

    /**
     * 8. 寄存器广播接收机,利用 LocalBroadcastManager，registerReceiver函数
     *
     * @param receiver 信息接收机
     * @param filter   过滤器，也就是想要收集的动作
     */
    protected void registerLocalReceiver(@NonNull LocalBroadcastManager localBroadcastManager, @NonNull BroadcastReceiver receiver, @NonNull IntentFilter filter) {
        try {
            // Any exception is logged and swallowed, so the caller is never told that registration
            // failed.
            localBroadcastManager.registerReceiver(receiver, filter);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    /**
     * 9. 解开注册广播接收器
     */
    protected void unregisterLocalReceiver(@NonNull LocalBroadcastManager localBroadcastManager, @NonNull BroadcastReceiver receiver) {
        try {
            // Failures are logged and swallowed here as well, so a later call with the same
            // receiver has no visible effect on the caller.
            localBroadcastManager.unregisterReceiver(receiver);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }
}
