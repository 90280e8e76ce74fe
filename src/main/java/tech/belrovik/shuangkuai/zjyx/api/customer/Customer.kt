/*
 * Declares the Retrofit calls for customers: listing, details, create, edit and delete, plus a
 * customer's sales orders, tracking remarks and targets. Every call is a POST whose parameter
 * object becomes the request body. Each returns a cold RxJava Observable, so nothing is sent until
 * it is subscribed.
 */
package tech.belrovik.shuangkuai.zjyx.api.customer

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel
import tech.belrovik.shuangkuai.zjyx.model.CustomerModel
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.TargetModel

/**
 * Return shapes differ: list, orderList and targetList yield their models directly, while the rest
 * wrap theirs in Response, so callers unpack them differently. createCustomer and modifyCustomer
 * share the Update body, detail and deleteCustomer share Detail, and targetList takes the outer
 * CustomerParams type itself.
 */
@BaseUrl("/customer/")
interface Customer {
    /**
     * 客户列表 根据权限数据
     */
    @POST("findList")
    fun list(@Body params: CustomerParams.CustomerList): Observable<CustomerModel>

    /**
     * 客户详情
     */
    @POST("details")
    fun detail(@Body params: CustomerParams.Detail): Observable<Response<CustomerDetailModel>>

    /**
     * 创建客户
     */
    @POST("add")
    fun createCustomer(@Body params: CustomerParams.Update): Observable<Response<String>>

    /**
     * 编辑客户信息
     */
    @POST("modify")
    fun modifyCustomer(@Body params: CustomerParams.Update): Observable<Response<String>>

    /**
     * 删除客户
     */
    @POST("delete")
    fun deleteCustomer(@Body params: CustomerParams.Detail): Observable<Response<String>>

    /**
     * 客户订单列表
     */
    @POST("salesorder/list")
    fun orderList(@Body params: CustomerParams.OrderList): Observable<CustomerOrderModel>

    /**
     * 添加备注
     */
    @POST("trackingLog/save")
    fun addRemark(@Body params: CustomerParams.AddRemark): Observable<Response<String>>

    /**
     * 删除备注
     */
    @POST("trackingLog/delete")
    fun deleteRemark(@Body params: CustomerParams.DeleteRemark): Observable<Response<String>>

    /**
     * 目标列表
     */
    @POST("target/get/list")
    fun targetList(@Body params: CustomerParams): Observable<TargetModel>

    /**
     * 添加目标
     */
    @POST("target/add")
    fun createTarget(@Body params: CustomerParams.AddTarget): Observable<Response<String>>

    /**
     * 删除目标
     */
    @POST("target/delete")
    fun deleteTarget(@Body params: CustomerParams.DeleteTarget): Observable<Response<String>>

}
