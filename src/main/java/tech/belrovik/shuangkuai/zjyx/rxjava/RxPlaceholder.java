/*
 * Declares an empty package-private class with no members or behaviour.
 */
package tech.belrovik.shuangkuai.zjyx.rxjava;

class RxPlaceholder {
}
