/*
 * Two-method listener notified on start and on stop.
 */
package tech.belrovik.shuangkuai.zjyx.base;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}
