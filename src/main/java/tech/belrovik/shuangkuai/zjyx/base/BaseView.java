/*
 * Views are typed by their presenter, and setPresenter attaches that presenter.
 */
package tech.belrovik.shuangkuai.zjyx.base;

public interface BaseView<P> {
    void setPresenter(P presenter);
}
