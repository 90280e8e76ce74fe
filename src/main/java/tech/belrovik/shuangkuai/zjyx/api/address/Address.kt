/*
 * Retrofit service that fetches district data from an external host and emits it as an Observable
 * of AddressModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.address

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import tech.belrovik.shuangkuai.zjyx.annotation.AbsoluteBaseUrl
import tech.belrovik.shuangkuai.zjyx.model.AddressModel

@AbsoluteBaseUrl("http://restapi.amap.com/")
interface Address {
    /**
     * Retrofit appends subdistrict and keywords after the fixed query string here, and leaves
     * keywords out when it is null.
     */
    @GET("v3/config/district?key=YOUR_AMAP_KEY")
    fun getAddress(@Query("subdistrict") sub: Int, @Query("keywords") key: String?): Observable<AddressModel>
}
