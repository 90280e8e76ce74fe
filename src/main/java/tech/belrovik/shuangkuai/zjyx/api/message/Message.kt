/*
 * Retrofit POST endpoints that fetch a page of messages using MessageParams and mark messages as
 * read by their ids using MessageParams.Ids.
 */
package tech.belrovik.shuangkuai.zjyx.api.message

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.MessageModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Message {
    @POST("msg/list")
    fun getMessageList(@Body params: MessageParams) : Observable<MessageModel>

    @POST("msg/read")
    fun read(@Body params: MessageParams.Ids) : Observable<Response<String>>
}
