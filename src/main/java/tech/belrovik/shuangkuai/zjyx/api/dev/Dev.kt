/*
 * Declares two Retrofit GET calls: one sends a city id and code as query parameters and returns a
 * RelatedSchoolModel, and the other takes no parameters and returns an OssTokenModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.dev

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.OssTokenModel
import tech.belrovik.shuangkuai.zjyx.model.RelatedSchoolModel

@BaseUrl("/")
interface Dev {
    @GET("citys/corporations")
    fun getSchool(@Query("cityId") cityId: Int, @Query("cityCode") cityCode: String): Observable<RelatedSchoolModel>

    @GET("aliyun/oss/securitytoken/get")
    fun getOssToken(): Observable<OssTokenModel>
}
