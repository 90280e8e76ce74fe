/*
 * Retrofit service under base /my/ that covers commission months, per-month records and
 * settlement. The month-list and settlement calls share the plain CommissionParams body, while
 * monthRecord needs the nested MonthRecord type. Its CommissionMonthRecordModel payload is the
 * same type that Business.commisionList returns, and months come back as a bare List<String>.
 */
package tech.belrovik.shuangkuai.zjyx.api.commission

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel
import tech.belrovik.shuangkuai.zjyx.model.CommissionSettlementModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/my/")
interface Commission {
    /**
     * 获取佣金月列表
     */
    @POST("commission/ym")
    fun monthList(@Body params: CommissionParams): Observable<Response<List<String>>>

    /**
     * 佣金月记录
     */
    @POST("commission/list")
    fun monthRecord(@Body params: CommissionParams.MonthRecord): Observable<Response<CommissionMonthRecordModel>>

    /**
     * 结算佣金
     */
    @POST("commission")
    fun settlement(@Body params: CommissionParams): Observable<Response<CommissionSettlementModel>>
}
