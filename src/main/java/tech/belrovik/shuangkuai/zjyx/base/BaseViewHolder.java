/*
 * RecyclerView holder that caches child views by id and offers setters returning this, so bind
 * code can chain calls. Every setter and image loader resolves its view through getView, which
 * searches rootView once per id and then reuses the result. Images are loaded through ImageLoader
 * with the context stored at construction. The holder also keeps a CountDownTimer slot for callers
 * that attach a timer to a row.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

@SuppressWarnings("unchecked")
public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    private View rootView;
    /**
     * One cache per holder; rootView never changes, so cached views stay valid however many times
     * the holder is rebound.
     */
    private SparseArray<View> viewCache;

    public BaseViewHolder(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;

        viewCache = new SparseArray<>();

    }

    /**
     * 2.通过 context 和 Rootview 创建 BaseViewHolder
     */
    public static BaseViewHolder create(Context context, View rootView) {
        return new BaseViewHolder(context, rootView);
    }

    /**
     * 3.按 View 的 id 加载 model 对应的圆形图片
     */
    public BaseViewHolder loadCircleImage(@IdRes int id, @Nullable Object model) {
        ImageView iv1 = getView(id);
        ImageLoader.loadCircle(context, model, iv1);
        return this;
    }

    /**
     * 4.按 View 的 id 加载 model 对应的图片
     */
    public BaseViewHolder loadImage(@IdRes int id, @Nullable Object model) {
        ImageView iv2 = getView(id);
        ImageLoader.load(context, model, iv2);
        return this;
    }


    /**
     * 5.根据布局资源创建 BaseViewHolder
     */

    public static BaseViewHolder createFromLayout(Context context, ViewGroup container, @LayoutRes int resource) {
        // attachToRoot is false because the RecyclerView adds the item view itself; container only
        // provides the layout params.
        return new BaseViewHolder(context, LayoutInflater.from(context).inflate(resource, container, false));
    }


    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    /**
     * Only stored; the holder neither starts nor cancels the timer, so its lifecycle is up to the
     * caller.
     */
    private CountDownTimer countDownTimer;

    public <T extends View> T getView(@IdRes int viewId) {
        // A missing id is cached as null and searched again next time; the setters then throw
        // NullPointerException on it.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }


    public BaseViewHolder setText(@IdRes int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextWithFont(@IdRes int viewId, String text, String fontType) {
        TextView view = getView(viewId);
        // The font is applied before the text is set.
        UIHelper.setFontType(view, fontType);
        view.setText(text);
        return this;
    }


    /**
     * 8. 按指定宽高加载图片
     */
    public BaseViewHolder loadImageSized(@IdRes int viewId, @Nullable Object model, int width, int height) {
        ImageView iv2 = getView(viewId);
        ImageLoader.loadOverride(context, model, iv2, width, height);
        return this;
    }


    /**
     * ImageView.loadCenterCrop
     */
    public BaseViewHolder loadCenterCropImage(@IdRes int viewId, @Nullable Object model) {
        ImageView iv2 = getView(viewId);
        ImageLoader.loadCenterCrop(context, model, iv2);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorRes int colorId) {
        TextView view = getView(viewId);
        // colorId is a resource id, turned into a color value by UIHelper.getColor before it is
        // applied.
        view.setTextColor(UIHelper.getColor(colorId));
        return this;
    }


    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener onClickListener) {
        View view = getView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }


    /**
     * 配置 RecyclerView 并为适配器设置数据
     */
    public BaseViewHolder setupRecyclerView(@IdRes int viewId, CommonAdapter adapter, List data, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = getView(viewId);
        // With a fixed size, adapter content changes do not make the RecyclerView lay itself out
        // again, since its own size is assumed not to depend on its content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Data is handed over after the adapter is attached to the RecyclerView.
        adapter.setData(data);
        return this;
    }

}
