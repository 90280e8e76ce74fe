/*
 * Holds the parameter classes for order requests, plus a companion object of factory functions
 * that fill them. The two settle builders copy caller values into a Settle and apply fixed
 * defaults along the way. Those defaults are a buyer fallback to the current user's phone from
 * SKApplication, isAssure set to 1, invoice flags derived from the invoice type, and -1 as the "no
 * installment" marker. The Modify builders all go through a private helper that sets only the
 * order id, and each then fills exactly one sub-object. OrderType turns integer codes into enum
 * entries and falls back to ALL for any code it does not list.
 */
package tech.belrovik.shuangkuai.zjyx.api.order

import android.text.TextUtils
import tech.belrovik.shuangkuai.zjyx.SKApplication
import tech.belrovik.shuangkuai.zjyx.model.AddressBean
import tech.belrovik.shuangkuai.zjyx.model.ParamModel
import tech.belrovik.shuangkuai.zjyx.module.invoice.InvoiceType

class OrderParams {

    class Id constructor(var id: String?)

    /**
     * Parameters for settling an order, built by createSettleNormal and createSettleExtra. The Int
     * fields start at 0 and every other field starts as null until a builder sets it.
     */
    class Settle {
        var amount: Int? = 0
        var buyerAddress: String? = null
        var buyerName: String? = null
        var buyerPhone: String? = null
        var buyerTel: String? = null
        var cipher: Cipher? = null
        var coupon: CouponBean? = null
        var customParams: List<ParamModel>? = null
        var extra: SettleExtra? = null
        var invoiceTitle: String? = null
        var isAssure: Int? = 0
        var isInvoice: Int? = 0
        var memo: String? = null
        var productInfo: ProductInfo? = null
        var productIds: List<String>? = null
        var sceneCode: String? = null
        var sid: String? = null
        var invoiceType: Int? = 0
        var fromSourceId: String? = null
        var fromSource: String? = null
        var missionId: String? = null
        var province: String? = null
        var city: String? = null
        var area: String? = null
        var installmentInfo: InstallmentInfo? = null

        /**
         * Single-value wrapper; the builders always create one, even when the wrapped value is
         * null, so cipher is never null after a builder runs.
         */
        class Cipher constructor(var value: String?)
        class CouponBean constructor(var code: String?)
        /**
         * Installment settings; the settle builders set only installmentNum and leave the other
         * three values null.
         */
        class InstallmentInfo constructor(var installmentNum: Int?, var customMoney: Double?,
                                          var bCustomMoney: Boolean?, var huabeiCredit: Double?)

        class ProductInfo {
            var barCode: String? = null
            var phoneNumber: String? = null
        }

        /**
         * Extra buyer and identity data; createSettleExtra and getCalculate pass it through
         * unchanged, and createSettleNormal leaves it null.
         */
        class SettleExtra {
            var bizNo: String? = null
            var cardType: String? = null
            var corpName: String? = null
            var creditCode: String? = null
            var doc1_token: String? = null
            var doc2_token: String? = null
            var doc3_token: String? = null
            var doc4_token: String? = null
            var idCard: String? = null
            var phone: String? = null
            var firstName: String? = null
            var phoneNumberId: String? = null
            var real_name: String? = null
            var secondName: String? = null
            var viceCards: List<ViceCard>? = null
            var bOuterPhone: Boolean? = false

            class ViceCard constructor(var phone: String?, var bOuterPhone: Boolean?,
                                       var phoneNumberId: String?)
        }
    }

    /**
     * Constructor-only alternative to Settle that carries the sales id, region and identity fields
     * directly.
     */
    class NewSettle constructor(var productId: String?, var buyerName: String?,
                                var buyerPhone: String?, var buyerAddress: String?,
                                var salesId: String?, var province: String?, var area: String?,
                                var city: String?, var idenNo: String?, var realName: String?,
                                var customParams: List<ParamModel>?)

    /**
     * Parameters for a price calculation, filled by getCalculate; amount is a non-null Int, unlike
     * the Int? in Settle.
     */
    class Calculate {
        var amount: Int = 0
        var sid: String? = null
        var productIds: List<String>? = null
        var coupon: Settle.CouponBean? = null
        var extra: Settle.SettleExtra? = null
        var cipher: Settle.Cipher? = null
        var installmentInfo: Settle.InstallmentInfo? = null
        var groupbuyStartInfo : GroupBuyStartInfo? = null
        var bStartGroup : Boolean? = null
    }

    /**
     * bStartGroup has a default but sits before groupbuyStartInfo, which has none, so a caller
     * that wants to skip bStartGroup must name groupbuyStartInfo.
     */
    class GroupBuy(
            var amount: Int,
            var buyerAddress: String?,
            var buyerName: String?,
            var buyerPhone: String?,
            var memo: String?,
            var openId: String?,
            var sid: String?,
            var productIds: List<String>?,
            var extra: Settle.SettleExtra?,
            var customParams: List<ParamModel>?,
            var bStartGroup : Boolean? = false,
            var groupbuyStartInfo: GroupBuyStartInfo?
    )

    class GroupBuyStartInfo(
            var memberId :String?,
            var memberName :String?,
            var memberImage:String?,
            var teamId : String?
    )

    class Coupon constructor(var productId: String, var code: String)

    class Mix constructor(var huabeiCredit: Double, var customMoney: Double, var installmentNum: String?)

    class CompanyDetail

    class Detail constructor(var orderId: String?)

    class Audit constructor(var orderId: String?, var flowStatus: Int?)

    class Change constructor(var money: Double?, var orderId: String?)

    /**
     * Every Modify built by the companion functions carries orderId and exactly one of
     * invoiceInfo, buyerInfo or identityAuth; the other two stay null.
     */
    class Modify {
        var orderId: String? = null
        var invoiceInfo: InvoiceInfoBean? = null
        var buyerInfo: BuyerInfoBean? = null
        var identityAuth: IdentityAuthBean? = null

        /**
         * The constructor takes phone before name, and callers must keep that order because both
         * are String? and a swap would still compile.
         */
        class BuyerInfoBean constructor(var phone: String?, var name: String?, var address: String?,
                                        var memo: String?)

        /**
         * The three idenPhoto token slots are filled by createModifyIdCardPhoto and the bankcard
         * slot by createModifyBankCardPhoto; identity name and code come from
         * createModifyIdCardInfo.
         */
        class IdentityAuthBean constructor(var idenName: String?,var idenCode: String?,
                                           var idenPhotoFaceToken: String?, var idenPhotoBackToken: String?, var idenPhotoHandToken: String?,
                                           var bankcardPhotoToken: String?)

        class InvoiceInfoBean constructor(var title: String?, var type: Int?)
    }

    class ModifyNo constructor(var orderId: String?, var outOrderNo: String?, var assetNo: String?, var outTranscationNo: String?)

    class Close constructor(var orderId: String?, var remark: String?)

    class Member constructor(var teamId: Int, var offset: Int)

    class Charge constructor(var orderNo: String?, var channel: String?, var appCode: String?)

    class Huabei {
        var barCode: String? = null
        var brandName: String? = null
        var modelName: String? = null
        var buyerName: String? = null
        var buyerPhone: String? = null
        var buyerAddress: String? = null
        var payMode: String? = null
        var installmentInfo: Settle.InstallmentInfo? = null
        var memo: String? = null
    }

    /**
     * Paging request for order lists; both companion builders fix size at 30, and role and
     * companyId stay null except in the admin variant.
     */
    class OrderList constructor(var sn: String?, var status: Int?, var page: Int, var size: Int,
                                var type: Int?, var role: String?, var companyId: String?)

    /**
     * 0 普通订单
     * 1 拼团
     * 2活动
     * 3秒杀
     * 4 所有成团订单
     * 5 花呗分期
     */
    enum class OrderType constructor(val type: Int?) {
        /**
         * Codes 6, 9, 10 and 11 have no entry, so parse sends them to ALL.
         */
        NORMAL(0), GROUP_BUY(1), EVENT(2), SECKILL(3), ALL_PROMOTION(4),
        HUA_BEI(5),FACE_PAY(7), ZERO_BUY(8),XIAO_BAI(12),ALL(null);

        companion object {
            /**
             * Finds the first entry whose code equals the argument. For example, parse(5) returns
             * HUA_BEI, while parse(6) matches nothing and falls back to ALL; parse(null) matches
             * ALL directly because ALL carries a null code.
             */
            fun parse(integer: Int?): OrderType {
                return OrderType.values().firstOrNull { it.type == integer } ?: ALL
            }
        }
    }

    companion object {
        /**
         * Shared start for the Modify builders; it sets only orderId, so each caller must attach
         * the one sub-object it changes.
         */
        private fun createModify(orderId: String?): OrderParams.Modify {
            val modify = OrderParams.Modify()
            modify.orderId = orderId
            return modify
        }

        /**
         * Wraps the coupon and cipher strings in their holder objects and leaves installmentInfo
         * null. bStartGroup defaults to false here, even though the Calculate field itself
         * defaults to null.
         */
        fun getCalculate(amount: Int, salesId: String, productIds: List<String>,
                         coupon: String, extra: Settle.SettleExtra, value: String,
                         groupbuyStartInfo: GroupBuyStartInfo? = null,bStartGroup:Boolean? = false): Calculate {
            val calculate = Calculate()
            calculate.amount = amount
            calculate.sid = salesId
            calculate.productIds = productIds
            calculate.coupon = Settle.CouponBean(coupon)
            calculate.extra = extra
            calculate.cipher = Settle.Cipher(value)
            calculate.groupbuyStartInfo = groupbuyStartInfo
            calculate.bStartGroup = bStartGroup
            return calculate
        }

        /**
         * Builds a Settle from the caller's checkout values. The buyer fields, invoice flags and
         * installment info are derived rather than copied, and everything else is copied as given.
         */
        fun createSettleNormal(sceneCode: String?, sid: String?,
                               buyerName: String?, buyerPhone: String?,
                               buyerAddress: String?, productIds: List<String>?,
                               amount: Int?, invoiceType: Int?,
                               invoiceTitle: String?, memo: String?,
                               couponCode: String?, installmentNum: Int?,
                               customParams: List<ParamModel>?,
                               cipherValue: String?, fromSourceId: String?,
                               fromSource: String?, missionId: String?,
                               addressBean: AddressBean?): Settle {
            val settle = Settle()
            settle.sceneCode = sceneCode
            settle.sid = sid
            // When all three buyer fields are null or blank, the logged-in user's phone fills
            // name, phone and address alike. For example, with ("", null, " ") and a stored phone
            // P, all three fields become P.
            if (buyerName.isNullOrBlank() && buyerPhone.isNullOrBlank()
                    && buyerAddress.isNullOrBlank()) {
                val phone = SKApplication.getUserModel().user.phone
                settle.buyerName = phone
                settle.buyerPhone = phone
                settle.buyerAddress = phone
            } else if (buyerAddress.isNullOrBlank()) {
                settle.buyerName = buyerName
                settle.buyerPhone = buyerPhone
                settle.buyerAddress = buyerPhone
            } else {
                settle.buyerName = buyerName
                settle.buyerPhone = buyerPhone
                settle.buyerAddress = buyerAddress
            }
            settle.productIds = productIds
            settle.amount = amount
            // Set to 1 on every settle this builder makes, whatever the input.
            settle.isAssure = 1
            // Invoicing is on for any code other than None's ordinal, and that includes a null
            // invoiceType because null never equals an Int. Otherwise only isInvoice is written,
            // and invoiceType keeps its default of 0.
            if (invoiceType != InvoiceType.None.ordinal) {
                settle.isInvoice = 1
                settle.invoiceType = invoiceType
                settle.invoiceTitle = invoiceTitle
            } else {
                settle.isInvoice = 0
            }
            settle.memo = memo
            // couponCode is wrapped even when it is null, giving a CouponBean with a null code
            // rather than a null coupon.
            settle.coupon = Settle.CouponBean(couponCode)
            // -1 marks "no installment"; any other value, including null, creates an
            // InstallmentInfo carrying only that number.
            if (installmentNum != -1) {
                settle.installmentInfo = Settle.InstallmentInfo(installmentNum, null, null, null)
            }
            settle.customParams = customParams
            settle.cipher = Settle.Cipher(cipherValue)
            settle.fromSourceId = fromSourceId
            settle.fromSource = fromSource
            settle.missionId = missionId
            // Without an address bean, province, city and area stay null.
            if (null != addressBean) {
                settle.province = addressBean.province
                settle.city = addressBean.city
                settle.area = addressBean.area
            }
            return settle
        }

        /**
         * Same build as createSettleNormal, with three differences: it also attaches the extra
         * data, it fixes amount at 1, and it checks the address with TextUtils.isEmpty.
         */
        fun createSettleExtra(sceneCode: String?, sid: String?,
                              buyerName: String?, buyerPhone: String?,
                              buyerAddress: String?, productIds: List<String>?,
                              extra: Settle.SettleExtra?,
                              invoiceType: Int?, invoiceTitle: String?,
                              memo: String?, couponCode: String?,
                              installmentNum: Int?, customParams: List<ParamModel>?,
                              cipherValue: String?, fromSourceId: String?,
                              fromSource: String?, missionId: String?,
                              addressBean: AddressBean?): Settle {
            val settle = Settle()
            settle.sceneCode = sceneCode
            settle.sid = sid
            if (buyerName.isNullOrBlank() && buyerPhone.isNullOrBlank()
                    && buyerAddress.isNullOrBlank()) {
                val spNumber = SKApplication.getUserModel().user.phone
                settle.buyerName = spNumber
                settle.buyerPhone = spNumber
                settle.buyerAddress = spNumber
            } else if (TextUtils.isEmpty(buyerAddress)) {
                settle.buyerName = buyerName
                settle.buyerPhone = buyerPhone
                settle.buyerAddress = buyerPhone
            } else {
                settle.buyerName = buyerName
                settle.buyerPhone = buyerPhone
                settle.buyerAddress = buyerAddress
            }
            settle.productIds = productIds
            // The amount is fixed at 1 here; this builder takes no amount parameter.
            settle.amount = 1
            settle.isAssure = 1
            if (invoiceType != InvoiceType.None.ordinal) {
                settle.isInvoice = 1
                settle.invoiceType = invoiceType
                settle.invoiceTitle = invoiceTitle
            } else {
                settle.isInvoice = 0
            }
            // The extra object is stored by reference, so later changes the caller makes to it
            // also show in this Settle.
            settle.extra = extra
            settle.memo = memo
            settle.coupon = Settle.CouponBean(couponCode)
            // As in createSettleNormal, any value other than -1 creates installment info, and a
            // null value does too.
            if (installmentNum != -1) {
                settle.installmentInfo = Settle.InstallmentInfo(installmentNum, null, null, null)
            }
            settle.customParams = customParams
            settle.cipher = Settle.Cipher(cipherValue)
            settle.fromSourceId = fromSourceId
            settle.fromSource = fromSource
            settle.missionId = missionId
            if (null != addressBean) {
                settle.province = addressBean.province
                settle.city = addressBean.city
                settle.area = addressBean.area
            }
            return settle
        }

        /**
         * Passes the status value carried by flowStatus into the Audit.
         */
        fun createAudit(orderId: String, flowStatus: FlowStatus): Audit {
            return Audit(orderId, flowStatus.status)
        }

        fun createAdminList(status: Int, type: Int?, page: Int, companyId: String?): OrderList {
            // Admin listing: sn is an empty string, the page size is 30 and the role is fixed to
            // "superadmin", with companyId passed through.
            return OrderList("", status, page, 30, type, "superadmin", companyId)
        }

        fun createId(id: String): Id {
            return Id(id)
        }

        /**
         * Ordinary listing with the same page size of 30; role and companyId are left null.
         */
        fun createList(sn: String, status: Int?, type: Int?, page: Int): OrderList {
            return OrderList(sn, status, page, 30, type, null, null)
        }

        /**
         * The InvoiceInfoBean constructor takes the title first, so the arguments are passed in
         * reverse order to this function's (type, invoiceTitle) parameters.
         */
        fun createModifyInvoiceInfo(orderId: String, type: Int, invoiceTitle: String): OrderParams.Modify {
            val modify = createModify(orderId)
            modify.invoiceInfo = OrderParams.Modify.InvoiceInfoBean(invoiceTitle, type)
            return modify
        }

        /**
         * 修改买家信息
         * @param name 姓名
         * @param phone 手机
         * @param address 地址
         * @return 买家信息
         */
        fun createModifyBuyerInfo(orderId: String, name: String, phone: String, address: String): OrderParams.Modify {
            val modify = createModify(orderId)
            // Argument order follows BuyerInfoBean's (phone, name, address, memo) signature, and
            // memo is always null from this builder.
            modify.buyerInfo = OrderParams.Modify.BuyerInfoBean(phone, name, address, null)
            return modify
        }

        /**
         * 修改身份认证信息
         * @param realName 身份证名称
         * @param idCard 证件号
         * @return 认证
         */
        fun createModifyIdCardInfo(orderId: String, realName: String, idCard: String): OrderParams.Modify {
            val modify = createModify(orderId)
            // Only the name and code are set; all photo and bankcard tokens are null, so this
            // request carries no image data.
            modify.identityAuth = OrderParams.Modify.IdentityAuthBean(realName, idCard, null, null, null,null)
            return modify
        }

        /**
         * 修改身份证照片
         * @param token1 身份证正面token
         * @param token2 身份证反面token
         * @param token3 手持证件token
         * @return 认证
         */
        fun createModifyIdCardPhoto(orderId: String, token1: String, token2: String, token3: String): OrderParams.Modify {
            val modify = createModify(orderId)
            // token1, token2 and token3 go to the face, back and hand slots in that order, while
            // name, code and bankcard token stay null.
            modify.identityAuth = OrderParams.Modify.IdentityAuthBean(null, null, token1, token2, token3,null)
            return modify
        }

        /**
         * 修改银行卡照片
         * @param token4 token
         * @return 认证
         */
        fun createModifyBankCardPhoto(orderId: String, token4: String): OrderParams.Modify {
            val modify = createModify(orderId)
            // Only the sixth slot, the bankcard token, is set.
            modify.identityAuth = OrderParams.Modify.IdentityAuthBean(null, null, null, null, null,token4)
            return modify
        }

        /**
         * Copies the purchase fields into a Huabei. The address is the only field with a fallback;
         * a blank name or phone is passed on unchanged.
         */
        fun createHuabei(brandName: String?, modelName: String?, buyerName: String?,
                         buyerPhone: String?, buyerAddress: String?, barCode: String?, payMode: String?,
                         installmentInfo: Settle.InstallmentInfo?, memo: String?): Huabei {
            val huabei = Huabei()
            huabei.brandName = brandName
            huabei.modelName = modelName
            huabei.buyerName = buyerName
            huabei.buyerPhone = buyerPhone
            // A null or blank address is replaced by buyerPhone, which may itself be null.
            if (buyerAddress.isNullOrBlank()) {
                huabei.buyerAddress = buyerPhone
            } else {
                huabei.buyerAddress = buyerAddress
            }
            huabei.barCode = barCode
            huabei.payMode = payMode
            huabei.installmentInfo = installmentInfo
            huabei.memo = memo
            return huabei
        }

        @JvmStatic
        fun createDetail(orderId: String?): Detail {
            return Detail(orderId)
        }

        @JvmStatic
        fun createHangDianCharge(sn: String, channel: String): Charge {
            return Charge(sn, channel, "zjyx")
        }
    }
}
