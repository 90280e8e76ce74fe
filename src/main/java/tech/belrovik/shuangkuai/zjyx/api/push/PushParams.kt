/*
 * Shared request body for the push endpoints. The companion factories fill only deviceId or
 * messageId and leave allowPush at its default of 1.
 */
package tech.belrovik.shuangkuai.zjyx.api.push

class PushParams{

    var messageId : List<Long>? = null
    var deviceId:String? = null
    var allowPush:Int? = 1

    companion object {
        fun create() =PushParams()
        fun createBind(deviceId:String) = PushParams().apply {
            this.deviceId = deviceId
        }
        fun createFeedBack(messageId:List<Long>) = PushParams().apply {
            this.messageId = messageId
        }
        const val CROSS = "transboundary"
    }

}
