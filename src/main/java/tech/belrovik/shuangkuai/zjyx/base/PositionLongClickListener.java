/*
 * Binds a fixed adapter position to a long click and forwards it to the adapter's long-click
 * listener, which is read at click time.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.view.View;

class PositionLongClickListener implements View.OnLongClickListener {
        final CommonAdapter adapter;
        final int position;
        PositionLongClickListener(CommonAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.mOnItemLongClickListener != null) {
                return adapter.mOnItemLongClickListener.onItemLongClick(v, position);
            }
            // With no listener set, returning false leaves the long click unconsumed.
            return false;
        }
    }
