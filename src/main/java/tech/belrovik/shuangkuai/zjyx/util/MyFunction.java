/*
 * Declares a single no-argument, no-result callback that callers can pass as a hook.
 */
package tech.belrovik.shuangkuai.zjyx.util;

public interface MyFunction {

  void callback();
}
