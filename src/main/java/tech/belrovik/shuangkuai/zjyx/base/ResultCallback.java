/*
 * Generic single-method callback that receives one result of type P.
 */
package tech.belrovik.shuangkuai.zjyx.base;

public interface ResultCallback<P> {
    public void onResult(P result);
}
