/*
 * Shows caller-supplied content as a full-width sheet docked to the bottom of the screen. The
 * constructor builds a white FrameLayout and sets it as the content of an untitled Dialog with a
 * transparent window background; subclasses add their layout to that container. show, dismiss and
 * isShowing pass straight to the dialog.
 */
package tech.belrovik.shuangkuai.zjyx.view.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 底部弹出的选择器外壳：子类把自己的布局加进 contentContainer
 */
public class BasePickerView {

    protected final Context context;

    /**
     * 子类内容的容器
     */
    protected final ViewGroup contentContainer;

    private final Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        // Requested before setContentView, because Android rejects window features that are asked
        // for after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentContainer);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 能否点返回键或外部区域关闭
     */
    public void setCancelable(boolean cancelable) {
        // Both flags change together, so the back key and taps outside either both close the sheet
        // or neither does.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }
}
