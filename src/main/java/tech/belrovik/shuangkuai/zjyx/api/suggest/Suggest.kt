/*
 * Submits user feedback built from SuggestParams as a request body and gets back the shared
 * Response envelope carrying a string.
 */
package tech.belrovik.shuangkuai.zjyx.api.suggest

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/my/")
interface Suggest {

    @POST("addFeedback")
    fun feedback(@Body params: SuggestParams): Observable<Response<String>>

}
