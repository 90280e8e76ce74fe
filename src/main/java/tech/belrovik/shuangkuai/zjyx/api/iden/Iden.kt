/*
 * Retrofit POST endpoints for two checks under credit/zjyx, each returning an RxJava Observable of
 * the parsed result.
 */
package tech.belrovik.shuangkuai.zjyx.api.iden

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.IdenCheckModel
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.YzwhCheckModel

@BaseUrl("/")
interface Iden {
    @POST("credit/zjyx/idencheck")
    fun check(@Body params: IdenParams) : Observable<IdenCheckModel>

    /**
     * Takes the nested IdenParams.Yzwh body, and its result comes wrapped in Response.
     */
    @POST("credit/zjyx/yzwhcheck")
    fun yzwhCheck(@Body params: IdenParams.Yzwh) : Observable<Response<YzwhCheckModel>>
}
