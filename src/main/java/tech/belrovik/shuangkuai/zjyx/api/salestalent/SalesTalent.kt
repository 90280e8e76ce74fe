/*
 * Two Retrofit calls load sales-expert data: a homepage GET with no parameters and a ranking POST
 * driven by SalesTalentParams. Both are parsed into SalesTalentModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.salestalent

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.SalesTalentModel

@BaseUrl("/")
interface SalesTalent {

    @GET("homepage/marketExpert")
    fun requestAllTheFirst(): Observable<SalesTalentModel>

    @POST("market/ranking")
    fun requestRank(@Body params: SalesTalentParams): Observable<SalesTalentModel>
}
