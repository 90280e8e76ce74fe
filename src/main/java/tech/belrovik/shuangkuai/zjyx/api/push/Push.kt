/*
 * Declares Retrofit endpoints for binding a device, sending message feedback and listing offline
 * messages. All of them take the PushParams body and return Response<String> observables.
 */
package tech.belrovik.shuangkuai.zjyx.api.push

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Push{

    @POST("my/addDevice")
    fun bind(@Body params:PushParams):Observable<Response<String>>

    @POST("message/findMessage")
    fun feedback(@Body params:PushParams):Observable<Response<String>>

    @POST("message/offline/list")
    fun offline(@Body params:PushParams):Observable<Response<String>>

}
