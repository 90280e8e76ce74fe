/*
 * Retrofit service under base "/" for the product data of the order confirmation screen. getDetail
 * wraps its payload in Response, but getSpec emits SpecModel directly, so its result has no
 * Response wrapper to unwrap.
 */
package tech.belrovik.shuangkuai.zjyx.api.confirmorder

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.ConfirmOrderModel
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.SpecModel

@BaseUrl("/")
interface ConfirmOrder {
    /**
     * 购物车页面获取商品信息
     */
    @POST("shared/product/detail")
    fun getDetail(@Body params: ConfirmOrderParams.Detail): Observable<Response<ConfirmOrderModel>>

    /**
     * 获取商品规格属性列表
     */
    @POST("product/spec2")
    fun getSpec(@Body params: ConfirmOrderParams.Spec): Observable<SpecModel>
}
