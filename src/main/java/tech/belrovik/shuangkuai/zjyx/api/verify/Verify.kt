/*
 * Declares three Retrofit POST calls, each sending a VerifyParams as the request body and emitting
 * the parsed VerifyModel through an RxJava Observable.
 */
package tech.belrovik.shuangkuai.zjyx.api.verify

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.VerifyModel

@BaseUrl("/")
interface Verify {
    @POST("request_verify")
    fun request(@Body params: VerifyParams): Observable<VerifyModel>

    /**
     * Same body and response type as request; only the path differs.
     */
    @POST("sms/verify/request")
    fun requestSignup(@Body params: VerifyParams): Observable<VerifyModel>

    @POST("verifysms")
    fun verify(@Body params: VerifyParams): Observable<VerifyModel>
}
