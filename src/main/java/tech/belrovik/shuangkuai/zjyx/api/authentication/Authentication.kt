/*
 * Retrofit service that posts an AuthenticationParams body to identification, under the @BaseUrl
 * of /credit/, and emits the reply wrapped in Response<AuthenticationModel>.
 */
package tech.belrovik.shuangkuai.zjyx.api.authentication

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.AuthenticationModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/credit/")
interface Authentication {
    /**
     * 申请信用认证
     */
    @POST("identification")
    fun request(@Body params: AuthenticationParams): Observable<Response<AuthenticationModel>>
}
