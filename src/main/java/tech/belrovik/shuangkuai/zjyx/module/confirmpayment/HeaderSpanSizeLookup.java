package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import android.support.v7.widget.GridLayoutManager;

/**
 * Makes position 0 a full-width header when the grid has two spans.
 */
class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ConfirmPaymentFragment fragment;

    HeaderSpanSizeLookup(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    // The first position takes two spans, every other one takes one.
    @Override
    public int getSpanSize(int i) {
        if (i == 0) {
            return 2;
        }
        return 1;
    }
}
