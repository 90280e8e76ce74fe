/*
 * Retrofit service that posts a BonusParams body to list under base /user/bonus/ and emits
 * Response<BonusModel>. BonusParams.create builds that body for one month.
 */
package tech.belrovik.shuangkuai.zjyx.api.bonus

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.BonusModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/user/bonus/")
interface Bonus {
    /**
     * 获取分红预结算列表
     */
    @POST("list")
    fun list(@Body params: BonusParams): Observable<Response<BonusModel>>
}
