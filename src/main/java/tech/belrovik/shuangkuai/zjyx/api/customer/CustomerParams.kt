/*
 * Groups the request bodies for customer calls as nested mutable classes, each filled by a factory
 * in the companion object. The enums carry the values that are sent: their nullable Int fields are
 * copied into CustomerList, so an entry such as ALL or NONE leaves that field null. Both list
 * factories go through createList with fixed paging values, and createAdd goes through
 * createModify, so add and edit share one Update shape. Each call to a factory returns a new
 * object.
 */
package tech.belrovik.shuangkuai.zjyx.api.customer

class CustomerParams {
    class CustomerList {
        var name: String? = null
        var type: Int? = null
        var target: String? = null
        /**
         * These defaults are 0, but both list factories pass -1 here and 32767 for offset, so only
         * direct createList callers choose the paging values.
         */
        var lastTimeStamp: Long = 0
        var offset = 0
        var level: Int? = null
        var buyRating: Int? = null
    }

    class OrderList {
        var phone: String? = null
    }

    class Update {
        var id: String? = null
        var name: String? = null
        var phone: String? = null
        var address: String? = null
        var email: String? = null
        var purpose: String? = null
        var target: String? = null
        /**
         * Unlike CustomerList, level and buyRating here are non-null Int defaulting to 0, so an
         * Update always carries a value, and 0 matches SMALL and A in the enums.
         */
        var buyRating: Int = 0
        var level: Int = 0
    }

    class AddTarget {
        var name: String? = null
    }

    class AddRemark {
        var customerId: String? = null
        var content: String? = null
    }

    class DeleteTarget {
        var targetId: String? = null
    }

    class DeleteRemark {
        var customerId: String? = null
        var logId: String? = null
    }

    class Detail {
        var id: String? = null
    }

    /**
     * type is what lands in CustomerList.type: ALL gives null, ORDER_DESC gives 0 and ORDER_ASC
     * gives 1.
     */
    enum class CustomerRegularType(val type: Int?) {
        ALL(null), ORDER_DESC(0), ORDER_ASC(1)

    }

    enum class CustomerLevel(val level: Int?, val desc: String) {
        SMALL(0, "小型客户"), MIDDLE(1, "中型客户"), LARGE(2, "大型客户"), VIP(3, "VIP客户"), NONE(null, "清空等级过滤")
    }

    enum class CustomerBuyRating(val level: Int?, val desc: String) {
        A(0, "A级"), B(1, "B级"), C(2, "C级"), NONE(null, "清空意向过滤")
    }

    companion object {

        @JvmStatic
        fun createRegularList(name: String, target: String, type: CustomerRegularType): CustomerList {
            // For example, createRegularList("a", "t", ORDER_ASC) yields type 1, level and
            // buyRating null, lastTimeStamp -1 and offset 32767.
            return createList(name, target, -1, Short.MAX_VALUE.toInt(), type, CustomerLevel.NONE, CustomerBuyRating.NONE)
        }

        @JvmStatic
        fun createIntentionList(name: String, target: String, level: CustomerLevel, buyRating: CustomerBuyRating): CustomerList {
            // Here type is fixed to ALL (null), while level and buyRating come from the caller, so
            // both of those fields can be set together.
            return createList(name, target, -1, Short.MAX_VALUE.toInt(), CustomerRegularType.ALL, level, buyRating)
        }

        /**
         * Copies each enum's nullable code rather than the enum itself, so choosing NONE puts null
         * in the body.
         */
        fun createList(name: String, target: String, lastTimeStamp: Long, offset: Int, type: CustomerRegularType, level: CustomerLevel, buyRating: CustomerBuyRating): CustomerList {
            val params = CustomerList()
            params.name = name
            params.level = level.level
            params.buyRating = buyRating.level
            params.type = type.type
            params.target = target
            params.lastTimeStamp = lastTimeStamp
            params.offset = offset
            return params
        }

        fun createAdd(name: String, phone: String, address: String, email: String?, purpose: String?, target: String?, buyRating: Int, level: Int): Update {
            // A null id is the only difference from createModify, so an add request is an Update
            // without an id.
            return createModify(null, name, phone, address, email, purpose, target, buyRating, level)
        }

        fun createModify(id: String?, name: String, phone: String, address: String, email: String?, purpose: String?, target: String?, buyRating: Int, level: Int): Update {
            val params = Update()
            params.id = id
            params.name = name
            params.phone = phone
            params.address = address
            params.email = email
            params.purpose = purpose
            params.target = target
            params.buyRating = buyRating
            params.level = level
            return params
        }

        fun createAddTarget(name: String): AddTarget {
            val params = AddTarget()
            params.name = name
            return params
        }

        fun createDeleteTarget(targetId: String): DeleteTarget {
            val params = DeleteTarget()
            params.targetId = targetId
            return params
        }

        fun createAddRemark(customerId: String, content: String): AddRemark {
            val params = AddRemark()
            params.customerId = customerId
            params.content = content
            return params
        }

        fun createDeleteRemark(customerId: String, remarkId: String): DeleteRemark {
            val params = DeleteRemark()
            params.customerId = customerId
            // The remark id is stored in the logId field.
            params.logId = remarkId
            return params
        }

        @JvmStatic
        fun createDetail(id: String): Detail {
            val params = Detail()
            params.id = id
            return params
        }

        /**
         * targetList sends an empty CustomerParams.
         */
        @JvmStatic
        fun createNormal(): CustomerParams {
            return CustomerParams()
        }

        @JvmStatic
        fun createOrderList(phone: String): OrderList {
            val params = OrderList()
            params.phone = phone
            return params
        }

    }
}
