/*
 * Declares Retrofit endpoints that request payment QR codes and query an Alipay order, each a POST
 * returning an Observable.
 */
package tech.belrovik.shuangkuai.zjyx.api.pay

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.PayOldQrCodeModel
import tech.belrovik.shuangkuai.zjyx.model.PayQrCode2Model
import tech.belrovik.shuangkuai.zjyx.model.PayQrCodeModel
import tech.belrovik.shuangkuai.zjyx.model.PayQueryModel

@BaseUrl("/")
interface Pay {
    @POST("pay/huabei")
    fun getQrCode(@Body params: PayParams): Observable<PayQrCodeModel>

    /**
     * getOldQrCode and getOldQrCode2 send the same PayParams.Old body to the same path and differ
     * only in the reply model.
     */
    @POST("pay/unifiedorder")
    fun getOldQrCode(@Body params: PayParams.Old): Observable<PayOldQrCodeModel>

    @POST("pay/unifiedorder")
    fun getOldQrCode2(@Body params: PayParams.Old): Observable<PayQrCode2Model>

    @POST("alipay/order/query")
    fun query(@Body params: PayParams.Query): Observable<PayQueryModel>
}
