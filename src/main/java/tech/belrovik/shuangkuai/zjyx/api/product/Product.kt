/*
 * Declares the product endpoints: product lists, brands, parameters, packages, class and
 * main-class lists, follow-up product queries and stock. Each call returns an RxJava Observable of
 * a model.
 */
package tech.belrovik.shuangkuai.zjyx.api.product

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CustomerIntentionProductModel
import tech.belrovik.shuangkuai.zjyx.model.PackageModel
import tech.belrovik.shuangkuai.zjyx.model.ProductBrandModel
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel
import tech.belrovik.shuangkuai.zjyx.model.ProductMainClassModel
import tech.belrovik.shuangkuai.zjyx.model.ProductModel
import tech.belrovik.shuangkuai.zjyx.model.ProductParamModel
import tech.belrovik.shuangkuai.zjyx.model.ProductStockModel
import tech.belrovik.shuangkuai.zjyx.model.ResponseList

@BaseUrl("/")
interface Product {
    @POST("product/list")
    fun list(@Body params: ProductParams): Observable<ProductModel>

    /**
     * brand and packages are GET requests with no body; every other call here is a POST whose body
     * is ProductParams or one of its nested classes.
     */
    @GET("product/brands")
    fun brand(): Observable<ProductBrandModel>

    @POST("product/param")
    fun originalParams(@Body params: ProductParams.ProductId): Observable<ProductParamModel>

    @GET("product/packages")
    fun packages(): Observable<PackageModel>

    @POST("product/class/list")
    fun productClassList(@Body params: ProductParams.ProductClass): Observable<ProductClassModel>

    @POST("product/mainclass/list")
    fun productMainClassList(@Body params: ProductParams.ProductMainClass): Observable<ProductMainClassModel>

    /**
     * The only call here whose reply is a ResponseList, holding CustomerIntentionProductModel
     * items.
     */
    @POST("follow/product/query")
    fun queryProductList(@Body params: ProductParams.QueryProduct): Observable<ResponseList<CustomerIntentionProductModel>>

    @POST("follow/product/stock")
    fun stock(@Body params: ProductParams.Stock): Observable<ProductStockModel>
}
