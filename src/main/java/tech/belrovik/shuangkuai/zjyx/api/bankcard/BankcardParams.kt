/*
 * Builds request bodies for bank card and Alipay accounts. Each companion factory fills only the
 * fields its call needs and leaves the rest null. The factories store a Type constant's number in
 * type, not the enum itself.
 */
package tech.belrovik.shuangkuai.zjyx.api.bankcard

/**
 * 银行卡、支付宝账号请求参数。type is the BankcardModel type: 1 bank card, 2 Alipay.
 */
class BankcardParams {

    /**
     * value is the number written into the type field.
     */
    enum class Type(val value: Int) {
        BANK_CARD(1),
        ALIPAY(2)
    }

    companion object {
        /**
         * 绑定银行卡
         */
        fun createBindBankcard(trueName: String?, identityCard: String?, cardNo: String?, subbranch: String?) =
                BankcardParams().apply {
                    type = Type.BANK_CARD.value
                    // The holder's real name goes into userName, the same field that
                    // createBindAlipay fills with its name.
                    userName = trueName
                    this.identityCard = identityCard
                    // The card number goes into account, so bank and Alipay bodies share one field
                    // for the account identifier.
                    account = cardNo
                    this.subbranch = subbranch
                }

        /**
         * 绑定支付宝
         */
        fun createBindAlipay(name: String?, account: String?) = BankcardParams().apply {
            type = Type.ALIPAY.value
            userName = name
            this.account = account
        }

        /**
         * 已绑定的账号列表
         */
        fun createListParams(type: Type) = BankcardParams().apply {
            // A list query carries only type; every other field stays null.
            this.type = type.value
        }

        /**
         * 解绑
         */
        fun createUnbind(type: Type, account: String?) = BankcardParams().apply {
            // Unbinding names the account by its type together with its account number.
            this.type = type.value
            this.account = account
        }
    }

    var type: Int? = null
    var account: String? = null
    var userName: String? = null
    var identityCard: String? = null
    /**
     * Only createBindBankcard sets identityCard and subbranch; the other factories leave them
     * null.
     */
    var subbranch: String? = null

    /**
     * 获取支付宝授权地址
     */
    class Authorize
}
