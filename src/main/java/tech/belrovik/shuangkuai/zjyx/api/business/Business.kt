/*
 * Retrofit service under base /business/ with three POST calls, and each call takes its own nested
 * BusinessParams body type. The list call emits a List<BusinessCollectionModel>, and update
 * returns a BusinessInfoModel. commisionList returns CommissionMonthRecordModel, which is the same
 * payload type as Commission.monthRecord.
 */
package tech.belrovik.shuangkuai.zjyx.api.business

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel
import tech.belrovik.shuangkuai.zjyx.model.BusinessInfoModel
import tech.belrovik.shuangkuai.zjyx.model.CommissionMonthRecordModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/business/")
interface Business {
    /**
     * 商圈列表
     */
    @POST("list")
    fun list(@Body params: BusinessParams.BusinessCollection): Observable<Response<List<BusinessCollectionModel>>>

    /**
     * 商圈详情
     */
    @POST("update")
    fun update(@Body params: BusinessParams.BusinessInfo): Observable<Response<BusinessInfoModel>>

    /**
     * 佣金明细:已结算，未结算，预结算
     */
    @POST("commission/list")
    fun commisionList(@Body params: BusinessParams.BusinessCommission): Observable<Response<CommissionMonthRecordModel>>
}
