/*
 * Declares a single Retrofit POST endpoint, signup, which sends a RegisterParams body and returns
 * the reply as a RegisterModel observable.
 */
package tech.belrovik.shuangkuai.zjyx.api.register

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.RegisterModel

/**
 * 注册接口
 */
@BaseUrl("/my/")
interface Register {

    @POST("signup")
    fun register(@Body registerParams: RegisterParams):Observable<RegisterModel>
}
