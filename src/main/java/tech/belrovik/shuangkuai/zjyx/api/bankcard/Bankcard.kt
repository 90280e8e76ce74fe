/*
 * Retrofit service under base /my/ for bank card and Alipay account bindings. Four of the five
 * calls share the BankcardParams body type. Only the authorize call uses the nested
 * BankcardParams.Authorize type, and only it returns a typed AlipayBindModel. The bind and unbind
 * calls emit a plain string inside Response, while the card list emits a List<BankcardModel>.
 */
package tech.belrovik.shuangkuai.zjyx.api.bankcard

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.AlipayBindModel
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/my/")
interface Bankcard {
    /**
     * 绑定银行卡
     */
    @POST("card/bind")
    fun bindBankcard(@Body params: BankcardParams): Observable<Response<String>>

    /**
     * 解除银行卡绑定
     */
    @POST("card/unbind")
    fun unBind(@Body params: BankcardParams): Observable<Response<String>>

    /**
     * 银行卡列表
     */
    @POST("card/list")
    fun list(@Body params: BankcardParams): Observable<Response<List<BankcardModel>>>

    /**
     * 绑定支付宝帐号
     */
    @POST("alipay/bind")
    fun bindAlipay(@Body params: BankcardParams): Observable<Response<String>>

    /**
     * 支付宝授权
     */
    @POST("alipay/authorize/geturl")
    fun authorizeAlipay(@Body params: BankcardParams.Authorize): Observable<Response<AlipayBindModel>>
}
