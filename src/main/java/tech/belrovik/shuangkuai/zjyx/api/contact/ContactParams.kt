/*
 * Wraps a single company id in a Company request body through a static factory.
 */
package tech.belrovik.shuangkuai.zjyx.api.contact

class ContactParams {
    class Company(var companyId:String?)

    companion object {

        @JvmStatic
        fun setCompanyId(companyId: String): Company {
            return Company(companyId)
        }

    }
}
