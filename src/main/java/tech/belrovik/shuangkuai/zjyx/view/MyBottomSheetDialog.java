/*
 * A bottom sheet whose content is inflated from a layout, with chosen child views acting as menu
 * items. OnItemSelectListener is a builder: set the layout and item ids, optionally set a click
 * listener, then call build. build gives each id's view a MyBottomSheetDialogItemClickListener
 * with the dialog, the builder and that item's index.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 底部弹出的操作菜单：布局中指定的几个 View 作为菜单项，点击时按顺序回调下标
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(MyBottomSheetDialog window, int position);
    }

    /**
     * 构建菜单：setContentView 指定布局，setItemIds 指定菜单项（下标即顺序），build 生成对话框
     */
    public static class OnItemSelectListener {
        private final Context context;
        private int layoutId;
        /**
         * Empty by default, so building without ids gives a dialog with no wired items.
         */
        private int[] itemIds = new int[0];
        /**
         * Not copied into the dialog; the builder instance itself is handed to each item's
         * listener.
         */
        OnItemClickListener onItemClickListener;

        public OnItemSelectListener(Context context) {
            this.context = context;
        }

        public OnItemSelectListener setContentView(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public OnItemSelectListener setItemIds(@IdRes int... itemIds) {
            // The array is kept as passed, not copied.
            this.itemIds = itemIds;
            return this;
        }

        public OnItemSelectListener setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public MyBottomSheetDialog build() {
            MyBottomSheetDialog dialog = new MyBottomSheetDialog(context);
            // Inflating with a null parent means the layout's root layout params are not applied
            // at this point.
            View contentView = LayoutInflater.from(context).inflate(layoutId, null);
            for (int i = 0; i < itemIds.length; i++) {
                // Each id must exist in the inflated layout; a missing id gives null from
                // findViewById and this call throws.
                contentView.findViewById(itemIds[i]).setOnClickListener(new MyBottomSheetDialogItemClickListener(dialog, this, i));
            }
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
