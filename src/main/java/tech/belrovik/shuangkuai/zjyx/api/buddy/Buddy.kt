/*
 * Retrofit service that posts a BuddyParams.BuddyList body to list under base /buddy/ and emits a
 * Response wrapping a List<BuddyModel>.
 */
package tech.belrovik.shuangkuai.zjyx.api.buddy

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.BuddyModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/buddy/")
interface Buddy {
    /**
     * 通信录列表
     */
    @POST("list")
    fun buddyList(@Body params: BuddyParams.BuddyList): Observable<Response<List<BuddyModel>>>
}
