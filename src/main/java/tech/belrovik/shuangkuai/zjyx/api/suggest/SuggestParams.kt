/*
 * Builds a feedback body whose platform is fixed to the string android by its only factory.
 */
package tech.belrovik.shuangkuai.zjyx.api.suggest

class SuggestParams {

    companion object {
        /**
         * 意见反馈，来源为 Android
         */
        fun createAndroidFeedback(content: String?) = SuggestParams().apply {
            this.content = content
            this.platform = "android"
        }
    }

    var content: String? = null
    var platform: String? = null
}
