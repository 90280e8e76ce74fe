/*
 * Declares Retrofit POST endpoints listing events, group buys, seckill masters and seckill
 * products. All but the last take the shared PromotionParams body, and each result arrives as an
 * RxJava Observable of its model.
 */
package tech.belrovik.shuangkuai.zjyx.api.promotion

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CloudGroupModel
import tech.belrovik.shuangkuai.zjyx.model.EventModel
import tech.belrovik.shuangkuai.zjyx.model.GroupbuyModel
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.SeckillModel
import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel

@BaseUrl("/")
interface Promotion{

    @POST("promotion/master/list")
    fun eventList(@Body promotionParams: PromotionParams):Observable<EventModel>

    /**
     * Takes the same body type as groupbuyList but hits a different path and wraps CloudGroupModel
     * in the generic Response type.
     */
    @POST("groupbuy/master/list")
    fun groupbuyForCrossList(@Body promotionParams: PromotionParams):Observable<Response<CloudGroupModel>>

    @POST("groupbuy/master/list/complex")
    fun groupbuyList(@Body promotionParams: PromotionParams):Observable<GroupbuyModel>

    @POST("seckill/master/list")
    fun seckillList(@Body promotionParams: PromotionParams):Observable<SeckillModel>

    @POST("seckill/product/list")
    fun seckillProduct(@Body promotionParams: PromotionParams.SeckillProduct):Observable<SeckillProductModel>



}
