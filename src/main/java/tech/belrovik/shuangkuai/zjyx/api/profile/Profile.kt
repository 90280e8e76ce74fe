/*
 * Declares Retrofit POST endpoints for reading a profile, uploading a portrait image and editing
 * profile fields, each returned as an RxJava Observable of its model type.
 */
package tech.belrovik.shuangkuai.zjyx.api.profile

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.PortraitModel
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/my/")
interface Profile{

    @POST("profile")
    fun getProfile(@Body profileParams: ProfileParams.Profile):Observable<ProfileModel>

    @Multipart
    @POST("upload_portrait")
    fun uploadPortrait(@Part portrait: MultipartBody.Part):Observable<PortraitModel>

    @POST("profile/edit")
    fun modifyProfile(@Body modifyParams: ProfileParams.Modify):Observable<Response<String>>

}
