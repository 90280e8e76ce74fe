/*
 * Retrofit service that posts an AwardParams.AwardList body to list under base /award/ and emits
 * Response<AwardModel>. The same method serves both the plain and the cross bodies that
 * AwardParams builds.
 */
package tech.belrovik.shuangkuai.zjyx.api.award

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.AwardModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/award/")
interface Award {
    /**
     * 奖励列表
     */
    @POST("list")
    fun list(@Body params: AwardParams.AwardList): Observable<Response<AwardModel>>
}
