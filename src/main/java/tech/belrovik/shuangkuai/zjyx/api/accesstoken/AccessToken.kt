/*
 * Retrofit interface for the token refresh POST, whose answer arrives as an RxJava Observable of
 * LoginTokenModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.accesstoken

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.LoginTokenModel

/**
 * A path, not a whole URL; AbsoluteBaseUrl is the form for whole URLs.
 */
@BaseUrl("/my/")
interface AccessToken {
    /**
     * 刷新TOKEN：用 refreshToken 换取新的 accessToken 和 expireAt。
     */
    @POST("token/refresh")
    fun refresh(@Body params: AccessTokenParams): Observable<LoginTokenModel>
}
