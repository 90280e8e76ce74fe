/*
 * Reads dashboard figures: every call hits the same statistics path, and the calls differ only in
 * their fixed type query. Each call adds an owner id and a between period.
 */
package tech.belrovik.shuangkuai.zjyx.api.statistics

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.PreviewModel
import tech.belrovik.shuangkuai.zjyx.model.ShareProductModel

@BaseUrl("/")
interface Statistics {

    @GET("statistics?type=overview")
    fun getPreView(@Query("userId") userId: String, @Query("between") between: String): Observable<PreviewModel>

    /**
     * This call is keyed by companyId rather than userId, yet it is parsed into the same
     * PreviewModel as the personal overview.
     */
    @GET("statistics?type=company_overview")
    fun getCompanyPreView(@Query("companyId") companyId: String, @Query("between") between: String): Observable<PreviewModel>

    @GET("statistics?type=product_share_info")
    fun getShareProduct(@Query("userId") userId: String, @Query("between") between: String): Observable<ShareProductModel>

}
