/*
 * Request bodies for the message endpoints: paging and filter fields, plus message ids.
 */
package tech.belrovik.shuangkuai.zjyx.api.message

class MessageParams(var lastTimeStamp: Int, var offset: Int, var status: Int, var isSite: Int, var isLatest: Boolean) {
    class Ids(var msgIds: List<String>?)
}
