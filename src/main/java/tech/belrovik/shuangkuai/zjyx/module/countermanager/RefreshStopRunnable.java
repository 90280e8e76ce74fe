/*
 * Runnable that stops the fragment's refresh indicator by setting refreshLayout's refreshing state
 * to false.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager;

class RefreshStopRunnable implements Runnable {
    final CounterManagerPageFragment fragment;

    RefreshStopRunnable(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
