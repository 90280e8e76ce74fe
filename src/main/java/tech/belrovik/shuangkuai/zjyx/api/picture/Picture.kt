/*
 * Declares two Retrofit uploads to one path under @BaseUrl("/picture/"): one sends a prebuilt
 * RequestBody as is, the other a multipart request from named parts.
 */
package tech.belrovik.shuangkuai.zjyx.api.picture

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.PictureUploadModel

@BaseUrl("/picture/")
interface Picture {
    @POST("upload")
    fun upload(@Body params: RequestBody) : Observable<PictureUploadModel>

    /**
     * The same upload from the named parts of PictureSupport.create.
     */
    @Multipart
    @POST("upload")
    fun upload(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>) : Observable<PictureUploadModel>
}
