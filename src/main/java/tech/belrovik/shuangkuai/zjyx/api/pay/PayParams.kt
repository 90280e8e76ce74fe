package tech.belrovik.shuangkuai.zjyx.api.pay

class PayParams {

    /**
     * 统一下单。new_trade_no, when set, asks for a new trade number for the same order.
     */
    class Old {
        var orderId: String? = null
        var new_trade_no: String? = null
        var channel: String? = null
        var extra: Extra? = null

        constructor(orderId: String?) {
            this.orderId = orderId
        }

        constructor(orderId: String?, newTradeNo: String?) {
            this.orderId = orderId
            this.new_trade_no = newTradeNo
        }

        constructor(orderId: String?, channel: String?, extra: Extra?) {
            this.orderId = orderId
            this.channel = channel
            this.extra = extra
        }
    }

    /**
     * Channel data: for bestpay the phone account.
     */
    class Extra(var phone: String?)

    class Query(var orderId: String?)
}
