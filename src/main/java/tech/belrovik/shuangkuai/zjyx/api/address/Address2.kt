/*
 * Retrofit GET service that returns Address2Model for a given cid; unlike Address, it is annotated
 * with @BaseUrl rather than @AbsoluteBaseUrl.
 */
package tech.belrovik.shuangkuai.zjyx.api.address

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Address2Model

@BaseUrl("/")
interface Address2 {
    @GET("citys")
    fun getAddress(@Query("cid") cid: Int): Observable<Address2Model>
}
