/*
 * Retrofit POST endpoints under the /integral/ base path for the user's score summary, the score
 * log, the rule list and a rule calculation. Each endpoint has its own IntegralParams body and
 * result model.
 */
package tech.belrovik.shuangkuai.zjyx.api.integral

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.IntegralCalculateModel
import tech.belrovik.shuangkuai.zjyx.model.IntegralModel
import tech.belrovik.shuangkuai.zjyx.model.IntegralRecordModel
import tech.belrovik.shuangkuai.zjyx.model.IntegralRuleModel

@BaseUrl("/integral/")
interface Integral {

    @POST("my/brief")
    fun getScore(@Body params: IntegralParams) : Observable<IntegralModel>

    /**
     * The log query takes the IntegralParams.Date body, not the plain IntegralParams that getScore
     * uses.
     */
    @POST("my/log")
    fun getRecord(@Body params: IntegralParams.Date) : Observable<IntegralRecordModel>

    @POST("rule/list")
    fun getRule(@Body params: IntegralParams.Rule) : Observable<IntegralRuleModel>

    @POST("rule/calculate")
    fun calculate(@Body params: IntegralParams.Calculate) : Observable<IntegralCalculateModel>
}
