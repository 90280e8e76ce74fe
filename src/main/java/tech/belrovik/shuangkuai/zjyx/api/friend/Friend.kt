/*
 * Declares Retrofit POST endpoints for adding a friend, searching users and confirming a user
 * relation. Each call sends a FriendParams body and returns an RxJava Observable that makes the
 * request when subscribed.
 */
package tech.belrovik.shuangkuai.zjyx.api.friend

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.UserSearchModel

@BaseUrl("/")
interface Friend {
    @POST("my/Friends/add")
    fun add(@Body params: FriendParams) : Observable<Response<String>>

    @POST("user/list")
    fun searchUser(@Body params: FriendParams) : Observable<UserSearchModel>

    @POST("my/add/userRelation")
    fun confirmFriend(@Body params: FriendParams) : Observable<Response<String>>
}
