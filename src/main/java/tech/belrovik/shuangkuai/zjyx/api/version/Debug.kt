/*
 * Declares one Retrofit GET whose path fixes the app id and api_token query, emitting the parsed
 * VersionModel as an Observable.
 */
package tech.belrovik.shuangkuai.zjyx.api.version

import io.reactivex.Observable
import retrofit2.http.GET
import tech.belrovik.shuangkuai.zjyx.annotation.AbsoluteBaseUrl
import tech.belrovik.shuangkuai.zjyx.model.VersionModel

@AbsoluteBaseUrl("https://api.jappstore.com/")
interface Debug {
    @GET("apps/latest/DEBUG_APP_ID?api_token=DEBUG_API_TOKEN")
    fun detect(): Observable<VersionModel>
}
