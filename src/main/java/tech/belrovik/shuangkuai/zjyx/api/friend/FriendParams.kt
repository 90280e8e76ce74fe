/*
 * Fills one mutable body for friend calls. Add, confirm and search each set a different subset of
 * fields and leave the rest null or 0.
 */
package tech.belrovik.shuangkuai.zjyx.api.friend

class FriendParams {

    var userId: String? = null
    var userdB: String? = null
    var remark: String? = null
    var memo: String? = null
    var status: Int? = null
    var keyword: String? = null
    var page: Int = 0
    var size: Int = 0

    companion object {
        fun createAdd(to: String, remark: String): FriendParams {
            val params = FriendParams()
            params.userdB = to
            params.remark = remark
            return params
        }

        fun createConfirmFriend(id: String): FriendParams {
            val params = FriendParams()
            params.userId = id
            // Confirmation always sends the fixed text "memo" together with status 1.
            params.memo = "memo"
            params.status = 1
            return params
        }

        fun createSearch(keyword: String): FriendParams {
            val params = FriendParams()
            params.keyword = keyword
            params.page = 1
            // Search always asks for page 1 with a size of 32767.
            params.size = Short.MAX_VALUE.toInt()
            return params
        }
    }

}
