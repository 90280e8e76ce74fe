/*
 * Two form-encoded calls to an external short-URL service, each sending a single url field and
 * reading the same ShortUrlModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.shorturl

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.AbsoluteBaseUrl
import tech.belrovik.shuangkuai.zjyx.model.ShortUrlModel

@AbsoluteBaseUrl("http://ni2.org/api/")
interface ShortUrl {
    @FormUrlEncoded
    @POST("image.json")
    fun get(@Field("url") url: String): Observable<ShortUrlModel>

    /**
     * parse differs from get only in its endpoint path.
     */
    @FormUrlEncoded
    @POST("parse.json")
    fun parse(@Field("url") url: String): Observable<ShortUrlModel>
}
