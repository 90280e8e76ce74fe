/*
 * Request bodies for Counter's endpoints, one nested class per call, plus companion factories for
 * the list, add and remove bodies.
 */
package tech.belrovik.shuangkuai.zjyx.api.counter

import java.util.ArrayList

class CounterParams {

    class Used(var favId: String?)

    class Update(var favId: String?,
                 var name: String?,
                 var imageToken: String?,
                 var logoImageToken: String?,
                 var descr: String?)

    /**
     * Remove and Add share one shape: one itemId applied to several favIds, with a read-only type
     * fixed at 0 that callers cannot change.
     */
    class Remove(var itemId: String?,
                 var favIds: List<String>?) {
        val type = 0
    }

    class Add(var itemId: String?,
              var favIds: List<String>?) {
        val type = 0
    }

    class AddOnly(var productId: String?,
                  var favId: String?)

    class Reset(var favId: String?,
                var productIds: List<String>?)

    class Create(var name: String?)

    companion object {
        /**
         * 柜台列表，不带参数
         */
        @JvmStatic
        fun createList() = CounterParams()

        @JvmStatic
        fun createAdd(itemId: String?, favIds: List<String>?) = Add(itemId, favIds)

        @JvmStatic
        fun createRemove(itemId: String?, favIds: List<String>?) = Remove(itemId, favIds)
    }

    /**
     * Destory takes an ArrayList of favIds, unlike the single favId in Used, Update, AddOnly and
     * Reset.
     */
    class Destory(var favId: ArrayList<String>?)
}
