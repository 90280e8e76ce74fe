/*
 * Holds a nested Feedback body that describes an object acted upon, plus a factory that fills in
 * its title, URL and action type.
 */
package tech.belrovik.shuangkuai.zjyx.api.share

class ShareParams {

    class Feedback {
        /**
         * 关联对象id
         */
        var objId: String? = null
        /**
         * 对象标题
         */
        var objTitle: String? = null
        /**
         * 对象URL
         */
        var objUrl: String? = null
        /**
         * 操作类型
         */
        var actionTo: String? = null
        /**
         * 关联对象的Logo
         */
        var objLogo: String? = null

        companion object {
            /**
             * objId and objLogo are left null here, so callers that need them must set them on the
             * returned instance.
             */
            fun getFeedback(objTitle:String,objUrl:String,actionTo:String):Feedback{
                val feedback = Feedback()
                feedback.actionTo = actionTo
                feedback.objTitle = objTitle
                feedback.objUrl = objUrl
                return feedback
            }
        }

    }
}
