package tech.belrovik.shuangkuai.zjyx.api.coupon

import io.reactivex.m

import retrofit2.b.n
import retrofit2.b.a_2

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CouponCipherModel
import tech.belrovik.shuangkuai.zjyx.model.CouponDetailModel
import tech.belrovik.shuangkuai.zjyx.model.CouponListModel
import tech.belrovik.shuangkuai.zjyx.model.Response

/**
 * list and cipherList send the same CouponList paging body but parse into different models. The
 * cid for detailList comes from an entry of CouponCipherModel.list.
 */
@BaseUrl("/")
interface Coupon{

    /**
     * 优惠券列表
     */
    @n("coupon/list")
    fun list(@a_2 params: CouponParams.CouponList): m<Response<CouponListModel>>

    /**
     * 优惠券列表
     */
    @n("couponcipher/list")
    fun cipherList(@a_2 params: CouponParams.CouponList): m<Response<CouponCipherModel>>

    /**
     * 优惠券详情
     */
    @n("coupon/detail")
    fun detailList(@a_2 params: CouponParams.CouponDetail): m<Response<CouponDetailModel>>
}
