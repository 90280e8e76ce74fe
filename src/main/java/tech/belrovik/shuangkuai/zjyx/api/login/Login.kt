/*
 * A single Retrofit POST endpoint that sends LoginParams to signin under the /my/ base path and
 * emits the parsed UserModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.login

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.UserModel

@BaseUrl("/my/")
interface Login {
    @POST("signin")
    fun login(@Body params: LoginParams) : Observable<UserModel>
}
