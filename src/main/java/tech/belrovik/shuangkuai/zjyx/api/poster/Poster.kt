/*
 * Declares one Retrofit POST that fetches AdModel items as a list wrapped in Response, with
 * PosterParams as the body.
 */
package tech.belrovik.shuangkuai.zjyx.api.poster

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.AdModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Poster {
    @POST("ad/list")
    fun list(@Body params: PosterParams): Observable<Response<List<AdModel>>>
}
