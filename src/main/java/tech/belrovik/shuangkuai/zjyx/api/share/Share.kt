/*
 * Posts one share record to the statistics action endpoint and gets back the shared Response
 * envelope carrying a string.
 */
package tech.belrovik.shuangkuai.zjyx.api.share

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.ShareRecordModel

@BaseUrl("/statistics/")
interface Share {

    @POST("action")
    fun up(@Body record: ShareRecordModel): Observable<Response<String>>
}
