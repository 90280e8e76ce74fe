package tech.belrovik.shuangkuai.zjyx.api.customer

import io.reactivex.m

import retrofit2.b.n
import retrofit2.b.a_2

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.CustomerDetailModel
import tech.belrovik.shuangkuai.zjyx.model.CustomerModel
import tech.belrovik.shuangkuai.zjyx.model.CustomerOrderModel
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.TargetModel

/**
 * list, orderList and targetList are the only calls here whose results are not wrapped in
 * Response. createCustomer and modifyCustomer share one Update body, and deleteCustomer reuses the
 * Detail body. targetList takes an instance of the outer CustomerParams class rather than one of
 * its nested classes.
 */
@BaseUrl("/customer/")
interface Customer {
    /**
     * 客户列表 根据权限数据
     */
    @n("findList")
    fun list(@a_2 params: CustomerParams.CustomerList): m<CustomerModel>

    /**
     * 客户详情
     */
    @n("details")
    fun detail(@a_2 params: CustomerParams.Detail): m<Response<CustomerDetailModel>>

    /**
     * 创建客户
     */
    @n("add")
    fun createCustomer(@a_2 params: CustomerParams.Update): m<Response<String>>

    /**
     * 编辑客户信息
     */
    @n("modify")
    fun modifyCustomer(@a_2 params: CustomerParams.Update): m<Response<String>>

    /**
     * 删除客户
     */
    @n("delete")
    fun deleteCustomer(@a_2 params: CustomerParams.Detail): m<Response<String>>

    /**
     * 客户订单列表
     */
    @n("salesorder/list")
    fun orderList(@a_2 params: CustomerParams.OrderList): m<CustomerOrderModel>

    /**
     * 添加备注
     */
    @n("trackingLog/save")
    fun addRemark(@a_2 params: CustomerParams.AddRemark): m<Response<String>>

    /**
     * 删除备注
     */
    @n("trackingLog/delete")
    fun deleteRemark(@a_2 params: CustomerParams.DeleteRemark): m<Response<String>>

    /**
     * 目标列表
     */
    @n("target/get/list")
    fun targetList(@a_2 params: CustomerParams): m<TargetModel>

    /**
     * 添加目标
     */
    @n("target/add")
    fun createTarget(@a_2 params: CustomerParams.AddTarget): m<Response<String>>

    /**
     * 删除目标
     */
    @n("target/delete")
    fun deleteTarget(@a_2 params: CustomerParams.DeleteTarget): m<Response<String>>

}
