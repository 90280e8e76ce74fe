/*
 * Retrofit call that reads company data for one id and period, returned inside the shared Response
 * wrapper.
 */
package tech.belrovik.shuangkuai.zjyx.api.report

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CompanyModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Report {
    /**
     * The fixed business=relation query stays in the path, and Retrofit appends the id and between
     * values after it.
     */
    @GET("companys?business=relation")
    fun getCompany(@Query("id") id: String, @Query("between") between: String): Observable<Response<CompanyModel>>
}
