/*
 * Retrofit service that posts a CompanyNewsParams body to list under base /message/ and emits the
 * company messages as Response<CompanyNewsModel>.
 */
package tech.belrovik.shuangkuai.zjyx.api.companynews

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CompanyNewsModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/message/")
interface CompanyNews {
    /**
     * 公司消息列表
     */
    @POST("list")
    fun request(@Body params: CompanyNewsParams): Observable<Response<CompanyNewsModel>>
}
