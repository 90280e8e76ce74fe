/*
 * Carries the phone, type and verification code of a verification request; each factory fills only
 * the fields its request needs and leaves the others null.
 */
package tech.belrovik.shuangkuai.zjyx.api.verify

class VerifyParams {

    companion object {

        fun newSignup(phone: String) = VerifyParams().apply {
            this.phone = phone
            this.type = "signup"
        }

        /**
         * Unlike the other two factories, this one leaves type null.
         */
        fun verify(phone: String, verifyCode: String) = VerifyParams().apply {
            this.phone = phone
            this.verifyCode = verifyCode
        }

        fun newVerify(verifyType: String?, phone: String) = VerifyParams().apply {
            this.type = verifyType
            this.phone = phone
        }
    }

    var phone: String? = null
    var type: String? = null
    var verifyCode: String? = null
}
