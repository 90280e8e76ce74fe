/*
 * Retrofit service under base /common/ that posts a CommonParams body, which has no properties, to
 * indutags and receives the result as a string inside Response.
 */
package tech.belrovik.shuangkuai.zjyx.api.common

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/common/")
interface Common {
    /**  获取图标列表 */
    @POST("indutags")
    fun indutagList(@Body params: CommonParams): Observable<Response<String>>
}
