/*
 * Declares Retrofit POST endpoints for partner team lists, partner photo upload and delete, and
 * partner details, each returning an RxJava Observable of its model.
 */
package tech.belrovik.shuangkuai.zjyx.api.partner

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.PartnerDeleteModel
import tech.belrovik.shuangkuai.zjyx.model.PartnerDetailModel
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel
import tech.belrovik.shuangkuai.zjyx.model.PartnerUploadModel

@BaseUrl("/")
interface Partner {
    /**
     * list and partnerList take the same PartnerParams body and parse into PartnerModel, but post
     * to different paths.
     */
    @POST("doTeam/list")
    fun list(@Body params: PartnerParams): Observable<PartnerModel>

    @POST("user/partner/uploadphoto")
    fun upload(@Body params: PartnerParams.UploadPic): Observable<PartnerUploadModel>

    @POST("user/partner/deletephoto")
    fun delete(@Body params: PartnerParams.DeletePic): Observable<PartnerDeleteModel>

    @POST("partner/list")
    fun partnerList(@Body params: PartnerParams): Observable<PartnerModel>

    @POST("partner/details")
    fun detail(@Body params: PartnerParams.Detail): Observable<PartnerDetailModel>
}
