/*
 * Binds a fixed adapter position to a view click and forwards it to the adapter's item-click
 * listener, which is read at click time and may be absent.
 */
package tech.belrovik.shuangkuai.zjyx.base;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
        final CommonAdapter adapter;
        final int position;
        PositionClickListener(CommonAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
