/*
 * Declares the order endpoints: listing, settlement, price calculation, closing, charging, detail
 * and follow-up actions, logistics, coupons, audits, price adjustments, Huabei and group-buy
 * calls. Retrofit builds the implementation from the annotations. Each method is a POST whose body
 * is one OrderParams nested type, and its reply arrives as an RxJava Observable of a model. Some
 * replies are wrapped in Response and others are parsed straight into a model. Several paths are
 * shared or near-duplicated, so the declared return type alone decides how a reply is parsed.
 */
package tech.belrovik.shuangkuai.zjyx.api.order

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.AdminOrderModel
import tech.belrovik.shuangkuai.zjyx.model.CalculateModel
import tech.belrovik.shuangkuai.zjyx.model.CompanyDetailModel
import tech.belrovik.shuangkuai.zjyx.model.CouponCheckModel
import tech.belrovik.shuangkuai.zjyx.model.CustomParamModel
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyExtraModel
import tech.belrovik.shuangkuai.zjyx.model.GroupBuyMemberModel
import tech.belrovik.shuangkuai.zjyx.model.MixRecommendModel
import tech.belrovik.shuangkuai.zjyx.model.OrderDetailModel
import tech.belrovik.shuangkuai.zjyx.model.OrderHuabeiSettleModel
import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel
import tech.belrovik.shuangkuai.zjyx.model.OrderModel
import tech.belrovik.shuangkuai.zjyx.model.OrderPriceModel
import tech.belrovik.shuangkuai.zjyx.model.OrderRemarkModel
import tech.belrovik.shuangkuai.zjyx.model.OrderSettleModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Order {
    /**
     * Posts to the same path as adminOrderList; the two differ only in the model the reply is
     * parsed into, OrderModel here and AdminOrderModel there.
     */
    @POST("my/order/list")
    fun orderList(@Body params: OrderParams.OrderList) : Observable<OrderModel>

    @POST("my/order/settle")
    fun settle(@Body params: OrderParams.Settle) : Observable<OrderSettleModel>

    /**
     * Uses a product-scoped path but yields the same OrderSettleModel as settle and
     * groupbuySettle.
     */
    @POST("product/newjmjt/order/create")
    fun newSettle(@Body params: OrderParams.NewSettle) : Observable<OrderSettleModel>

    @POST("my/order/calculate")
    fun calculate(@Body params: OrderParams.Calculate) : Observable<Response<CalculateModel>>

    /**
     * Takes the same OrderParams.Calculate body as calculate and returns the same wrapped
     * CalculateModel, but posts to the group-buy path.
     */
    @POST("groupbuy/order/calculate")
    fun groupCalculate(@Body params: OrderParams.Calculate) : Observable<Response<CalculateModel>>

    @POST("my/order/close")
    fun close(@Body params: OrderParams.Close) : Observable<Response<String>>

    @POST("pay/pingpp/charge")
    fun charge(@Body params: OrderParams.Charge) : Observable<Response<String>>

    /**
     * OrderParams.Detail is the body for eight calls here: detail, finish, reSubmit, minimum,
     * remind, getCustomParams, getFailRemark and groupbuyExtra.
     */
    @POST("my/order/detail")
    fun detail(@Body params: OrderParams.Detail) : Observable<OrderDetailModel>

    @POST("my/order/finish")
    fun finish(@Body params: OrderParams.Detail) : Observable<Response<String>>

    @POST("xiaobai/order/recommit")
    fun reSubmit(@Body params: OrderParams.Detail) : Observable<Response<String>>

    @POST("order/money/min")
    fun minimum(@Body params: OrderParams.Detail) : Observable<OrderPriceModel>

    /**
     * Takes OrderParams.Id rather than Detail, unlike the other per-order lookups.
     */
    @POST("my/order/track/list")
    fun track(@Body params: OrderParams.Id) : Observable<OrderLogisticsModel>

    @POST("coupon/check")
    fun checkCoupon(@Body params: OrderParams.Coupon) : Observable<CouponCheckModel>

    @POST("order/modify")
    fun modifyOrder(@Body params: OrderParams.Modify) : Observable<Response<String>>

    @POST("order/outorderinfo/modify")
    fun modifyNo(@Body params: OrderParams.ModifyNo) : Observable<Response<String>>

    @POST("order/aduit")
    fun auditOrder(@Body params: OrderParams.Audit) : Observable<Response<String>>

    @POST("order/remind")
    fun remind(@Body params: OrderParams.Detail) : Observable<Response<String>>

    @POST("order/money/adjust")
    fun change(@Body params: OrderParams.Change) : Observable<Response<String>>

    @POST("order/customparams")
    fun getCustomParams(@Body params: OrderParams.Detail) : Observable<CustomParamModel>

    @POST("order/remark/list")
    fun getFailRemark(@Body params: OrderParams.Detail) : Observable<OrderRemarkModel>

    /**
     * Reads company settings, not an order, through an OrderParams.CompanyDetail body.
     */
    @POST("companys/setting/detail")
    fun getHuabei(@Body params: OrderParams.CompanyDetail) : Observable<CompanyDetailModel>

    @POST("alipay/order/huabei/recommend")
    fun mixRecommend(@Body params: OrderParams.Mix) : Observable<MixRecommendModel>

    @POST("alipay/order/huabei/settle")
    fun huabeiSettle(@Body params: OrderParams.Huabei) : Observable<OrderHuabeiSettleModel>

    @POST("groupbuy/order/extra")
    fun groupbuyExtra(@Body params: OrderParams.Detail) : Observable<GroupBuyExtraModel>

    @POST("groupbuy/order/settle")
    fun groupbuySettle(@Body params: OrderParams.GroupBuy) : Observable<OrderSettleModel>

    @POST("groupbuy/team/member/list")
    fun groupbuyMember(@Body params: OrderParams.Member) : Observable<GroupBuyMemberModel>

    /**
     * Same path and body type as orderList, parsed into AdminOrderModel instead.
     */
    @POST("my/order/list")
    fun adminOrderList(@Body params: OrderParams.OrderList) : Observable<AdminOrderModel>
}
