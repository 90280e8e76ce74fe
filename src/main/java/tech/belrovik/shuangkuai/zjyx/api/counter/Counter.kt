/*
 * Retrofit service for collection storages and the products they hold, with every call sent as a
 * POST body built from a CounterParams type. Because the base is "/", each path carries its own
 * prefix, so destory targets my/storage/remove while every other path starts with collection/.
 * Only list returns a typed payload, CounterModel; each of the other eight calls yields a plain
 * string inside Response. list takes a bare CounterParams, which CounterParams.createList builds
 * with no fields.
 */
package tech.belrovik.shuangkuai.zjyx.api.counter

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CounterModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Counter {
    /**
     * 防空列表
     */
    @POST("collection/storage/list")
    fun list(@Body params: CounterParams): Observable<Response<CounterModel>>

    /**
     * 创建防空
     */
    @POST("collection/storage/image")
    fun create(@Body params: CounterParams.Create): Observable<Response<String>>

    /**
     * 从防空中移除商品
     */
    @POST("collection/remove2")
    fun remove(@Body params: CounterParams.Remove): Observable<Response<String>>

    /**
     * 向防空中添加商品
     */
    @POST("collection/add")
    fun add(@Body params: CounterParams.Add): Observable<Response<String>>

    /**
     * 修改防空信息
     */
    @POST("collection/storage/update")
    fun update(@Body params: CounterParams.Update): Observable<Response<String>>

    /**
     * 重设防空信息
     */
    @POST("collection/storage/reset")
    fun reset(@Body params: CounterParams.Reset): Observable<Response<String>>

    /**
     * 删除防空
     */
    @POST("my/storage/remove")
    fun destory(@Body params: CounterParams.Destory): Observable<Response<String>>

    /**
     * 防空被使用
     */
    @POST("collection/use")
    fun used(@Body params: CounterParams.Used): Observable<Response<String>>

    /**
     * 添加商品
     */
    @POST("collection/product/add")
    fun addOnly(@Body params: CounterParams.AddOnly): Observable<Response<String>>
}
