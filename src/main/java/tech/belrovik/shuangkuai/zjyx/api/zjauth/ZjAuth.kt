/*
 * Declares four Retrofit calls that all POST to the same api path with a string-keyed map as the
 * body. They differ only in the model the response is parsed into, so on this side only the map
 * contents and the chosen method tell the operations apart.
 */
package tech.belrovik.shuangkuai.zjyx.api.zjauth

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.AbsoluteBaseUrl
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthApplyModel
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthIdCardRecModel
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthIdCompareModel
import tech.belrovik.shuangkuai.zjyx.model.ZjAuthIdUploadModel

// Retrofit rejects wildcard parameter types, so the maps must stay Map<String, Object> in bytecode
@JvmSuppressWildcards
@AbsoluteBaseUrl("https://idauth.example/")
interface ZjAuth
{
    // Retrofit's RxJava adapter sends the request only when the Observable is subscribed, and
    // again on each further subscription.
    @POST("api")
    fun apply(@Body params: Map<String, Any>): Observable<ZjAuthApplyModel>

    @POST("api")
    fun idCardRec(@Body params: Map<String, Any>): Observable<ZjAuthIdCardRecModel>

    @POST("api")
    fun compare(@Body params: Map<String, Any>): Observable<ZjAuthIdCompareModel>

    @POST("api")
    fun upload(@Body params: Map<String, Any>): Observable<ZjAuthIdUploadModel>
}
