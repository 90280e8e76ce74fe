/*
 * Presenter interfaces extend this pair of subscribe and unSubscribe hooks.
 */
package tech.belrovik.shuangkuai.zjyx.base;

public interface BasePresenter {
    void subscribe();
    void unSubscribe();
}
