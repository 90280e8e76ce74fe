/*
 * Requests a generated short link by posting ShortLinkParams to an external service whose absolute
 * root is set on the interface.
 */
package tech.belrovik.shuangkuai.zjyx.api.shorturl

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.AbsoluteBaseUrl
import tech.belrovik.shuangkuai.zjyx.model.ShortLinkModel

@AbsoluteBaseUrl("http://v7.ink/api/")
interface ShortLink {
    @POST("s/gen")
    fun gen(@Body params: ShortLinkParams): Observable<ShortLinkModel>
}
