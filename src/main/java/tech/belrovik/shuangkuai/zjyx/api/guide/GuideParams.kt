/*
 * Request bodies for the Guide endpoints, as mutable classes whose property names are the fields
 * sent to the server.
 */
package tech.belrovik.shuangkuai.zjyx.api.guide

class GuideParams {
    class FeedBack(var lastTimeStamp: Int, var offset: Int, var templateId: Int)

    class Template(var lastTimeStamp: Int, var offset: Int)

    class Upload(var templateId: Int, var location: String?, var descr: String?, var materials: List<String>?)
}
