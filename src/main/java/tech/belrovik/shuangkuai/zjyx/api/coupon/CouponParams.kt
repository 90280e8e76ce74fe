/*
 * Holds the coupon request bodies: CouponList pages by a timestamp cursor plus a count, and
 * CouponDetail carries one nullable id.
 */
package tech.belrovik.shuangkuai.zjyx.api.coupon

class CouponParams{

    /**
     * 优惠券列表
     */
    class CouponList(
            /**
             * 基于时间戳查询
             *
             * 初次查询传0
             *
             * 后续传上次返回的list中最后一个数据的时间戳
             */
            var lastTimeStamp: Long,
            /**
             * 返回增量
             *
             * 第一次查询的时候，建议传【10】
             */
            var offset: Int
    )

    /**
     * 优惠券详情
     */
    class CouponDetail(
            /**
             * CouponCipherModel.list.id
             */
            var cid: String?
    )
}
