package tech.belrovik.shuangkuai.zjyx.api.buddy

class BuddyParams {

    companion object {
        /**
         * An empty name lists every buddy.
         */
        fun createBuddyList(name: String?) = BuddyList(name)
    }

    class BuddyList(var name: String?)
}
