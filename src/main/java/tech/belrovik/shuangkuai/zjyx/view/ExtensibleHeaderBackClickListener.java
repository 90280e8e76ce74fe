/*
 * Passes a click on the header's back control to the header's backListener, which is read at click
 * time; a null listener leaves the click ignored.
 */
package tech.belrovik.shuangkuai.zjyx.view;

import android.view.View;

class ExtensibleHeaderBackClickListener implements View.OnClickListener {
    final ExtensibleHeader header;

    ExtensibleHeaderBackClickListener(ExtensibleHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        if (header.backListener != null) {
            header.backListener.onBack(view);
        }
    }
}
