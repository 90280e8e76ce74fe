/*
 * Retrofit service that posts a ContactParams.Company body to list under base /staff/ and emits
 * the staff address book as Response<ContactModel>.
 */
package tech.belrovik.shuangkuai.zjyx.api.contact

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.ContactModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/staff/")
interface Contact {
    /**
     * 获取通信录列表
     */
    @POST("list")
    fun list(@Body params: ContactParams.Company): Observable<Response<ContactModel>>
}
