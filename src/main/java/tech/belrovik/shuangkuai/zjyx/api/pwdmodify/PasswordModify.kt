/*
 * Declares two Retrofit POST endpoints at different paths. Both send a ModifyParams body and
 * return the reply as a RegisterModel observable.
 */
package tech.belrovik.shuangkuai.zjyx.api.pwdmodify

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.RegisterModel

@BaseUrl("/")
interface PasswordModify{
    @POST("my/change_password")
    fun modify(@Body modifyParams: ModifyParams):Observable<RegisterModel>

    @POST("password/modify")
    fun modifyForForget(@Body modifyParams: ModifyParams):Observable<RegisterModel>
}
