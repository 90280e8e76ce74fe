/*
 * Declares the Retrofit POST calls for coupons. The two list calls send the same timestamp-paged
 * CouponList body but hit different paths and yield different models. The detail call sends a
 * single CouponDetail id. Each wraps its model in Response inside an RxJava Observable.
 */
package tech.belrovik.shuangkuai.zjyx.api.coupon

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel
import tech.belrovik.shuangkuai.zjyx.model.CouponDetailModel
import tech.belrovik.shuangkuai.zjyx.model.CouponListModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Coupon{

    /**
     * 优惠券列表
     */
    @POST("coupon/list")
    fun list(@Body params: CouponParams.CouponList): Observable<Response<CouponListModel>>

    /**
     * 优惠券列表
     */
    @POST("couponcipher/list")
    fun cipherList(@Body params: CouponParams.CouponList): Observable<Response<CouponCipherModel>>

    /**
     * 优惠券详情
     */
    @POST("coupon/detail")
    fun detailList(@Body params: CouponParams.CouponDetail): Observable<Response<CouponDetailModel>>
}
