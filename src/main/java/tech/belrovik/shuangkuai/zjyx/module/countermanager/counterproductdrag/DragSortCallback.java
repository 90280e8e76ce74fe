/*
 * Callback handed to UIHelper.dragSort by the fragment. It keeps that fragment, and its callback
 * body is empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import tech.belrovik.shuangkuai.zjyx.util.MyFunction;

class DragSortCallback implements MyFunction {
    final CounterProductDragFragment fragment;

    DragSortCallback(CounterProductDragFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback() {

    }
}
