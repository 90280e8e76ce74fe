/*
 * Same shape as the debug lookup: one Retrofit GET with id and token fixed in its path, parsed
 * into VersionModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.version

import io.reactivex.Observable
import retrofit2.http.GET
import tech.belrovik.shuangkuai.zjyx.annotation.AbsoluteBaseUrl
import tech.belrovik.shuangkuai.zjyx.model.VersionModel

@AbsoluteBaseUrl("https://api.jappstore.com/")
interface Release {
    @GET("apps/latest/RELEASE_APP_ID?api_token=RELEASE_API_TOKEN")
    fun detect(): Observable<VersionModel>
}
