/*
 * Retrofit interface for two POST calls: binding a phone to a third-party account and querying the
 * health code, each answered as an Observable of Response.
 */
package tech.belrovik.shuangkuai.zjyx.api.accountbind

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel
import tech.belrovik.shuangkuai.zjyx.model.Response

/**
 * Both endpoints share this base path.
 */
@BaseUrl("/my/")
interface AccountBind {
    /**
     * 第三方账号绑定手机号
     */
    @POST("social/bind")
    fun bind(@Body params: AccountBindParams): Observable<Response<String>>

    /**
     * 查询健康码
     */
    @POST("healthcode/query")
    fun queryHealthCode(@Body params: HealthCodeParams): Observable<Response<HealthCodeModel>>
}
