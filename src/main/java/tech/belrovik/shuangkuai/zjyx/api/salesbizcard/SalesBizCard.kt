/*
 * Retrofit interface for a salesperson's business card: it reads the card's detail, edits its
 * fields, toggles a display setting and picks products. Each call sends a request body built from
 * the matching nested class in SalesBizCardParams.
 */
package tech.belrovik.shuangkuai.zjyx.api.salesbizcard

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardDetailModel
import tech.belrovik.shuangkuai.zjyx.model.SalesBizCardPickModel

@BaseUrl("/salesbizcard/")
interface SalesBizCard {

    /**
     * Unlike edit and set, detail and pick return their own model directly rather than inside the
     * Response envelope.
     */
    @POST("detail")
    fun detail(@Body params: SalesBizCardParams.Detail): Observable<SalesBizCardDetailModel>

    @POST("edit")
    fun edit(@Body params: SalesBizCardParams.Edit): Observable<Response<String>>

    @POST("setting")
    fun set(@Body params: SalesBizCardParams.Setting): Observable<Response<String>>

    @POST("product/pick")
    fun pick(@Body params: SalesBizCardParams.Pick): Observable<SalesBizCardPickModel>

}
