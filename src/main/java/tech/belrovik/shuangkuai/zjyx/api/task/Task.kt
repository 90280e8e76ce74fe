/*
 * Declares the Retrofit calls for activities: forms and catalogs, status lists, accepting,
 * progress feedback, batches, distribution, partners and reports, each posting a TaskParams body
 * under one base path. Several names are overloaded, and Kotlin picks the endpoint from the static
 * type of the argument, so taskDataList with a CompanyReport reaches a different path than with a
 * BatchId, and the two distribute overloads post to different paths. Some paths back two methods:
 * my/list, my/batch/list and my/partner/list. Accept, finish, removeProgress, submitProgress and
 * distribute return Response<String>, while list and detail calls return their own model types.
 */
package tech.belrovik.shuangkuai.zjyx.api.task

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.TaskAddModel
import tech.belrovik.shuangkuai.zjyx.model.TaskBatchModel
import tech.belrovik.shuangkuai.zjyx.model.TaskCatalogModel
import tech.belrovik.shuangkuai.zjyx.model.TaskDataListModel
import tech.belrovik.shuangkuai.zjyx.model.TaskDataModel
import tech.belrovik.shuangkuai.zjyx.model.TaskDetailModel
import tech.belrovik.shuangkuai.zjyx.model.TaskListModel
import tech.belrovik.shuangkuai.zjyx.model.TaskPartnerModel
import tech.belrovik.shuangkuai.zjyx.model.TaskProgressModel
import tech.belrovik.shuangkuai.zjyx.model.TaskStatusModel

/**
 * The body class, not just the method name, decides the request. For example, taskMineList and
 * batchFilter post the same TaskParams type to the same path and return the same model, so either
 * reaches the batch list.
 */
@BaseUrl("/mission/")
interface Task {
    /**
     * 报活动添加表单
     */
    @POST("formparam/list")
    fun taskAdd(@Body params: TaskParams.MasterId): Observable<TaskAddModel>

    /**
     * 报活动分类列表
     */
    @POST("catalog/list")
    fun taskCatalog(@Body params: TaskParams.Catalog): Observable<TaskCatalogModel>

    /**
     * 活动进行中 已完结
     */
    @POST("status/list")
    fun taskStatus(@Body params: TaskParams.Status): Observable<TaskStatusModel>

    /**
     * 我的活动 根据状态
     */
    @POST("my/status/list")
    fun taskMineStatus(@Body params: TaskParams.Status): Observable<TaskStatusModel>

    /**
     * 按批次的上报列表
     */
    @POST("my/list")
    fun taskDataList(@Body params: TaskParams.BatchId): Observable<TaskListModel>

    /**
     * 我的待接受活动
     */
    @POST("my/batch/list")
    fun taskMineList(@Body params: TaskParams): Observable<TaskBatchModel>

    /**
     * 接受活动
     */
    @POST("accept")
    fun accept(@Body params: TaskParams.MasterId): Observable<Response<String>>

    /**
     * 活动详情
     */
    @POST("detail")
    fun taskDetail(@Body params: TaskParams.MasterId): Observable<TaskDetailModel>

    /**
     * 我的活动详情
     */
    @POST("my/detail")
    fun myDetail(@Body params: TaskParams.MissionId): Observable<TaskDetailModel>

    /**
     * 上报列表
     */
    @POST("my/list")
    fun taskDataList(@Body params: TaskParams.MineData): Observable<TaskListModel>

    /**
     * 撤回进度
     */
    @POST("my/feedback/remove")
    fun removeProgress(@Body params: TaskParams.RemoveProgress): Observable<Response<String>>

    /**
     * 完成进度反馈
     */
    @POST("my/feedback/finish")
    fun finish(@Body params: TaskParams.MissionId): Observable<Response<String>>

    /**
     * 我的活动 批次列表
     */
    @POST("my/batch/list")
    fun batchFilter(@Body params: TaskParams): Observable<TaskBatchModel>

    /**
     * 我的处理进度展示
     */
    @POST("my/feedback/list")
    fun taskProgress(@Body params: TaskParams.Progress): Observable<TaskProgressModel>

    /**
     * 提交进度
     */
    @POST("my/feedback/submit")
    fun submitProgress(@Body params: TaskParams.AddProgress): Observable<Response<String>>

    /**
     * 分配情况
     */
    @POST("list")
    fun batchDataList(@Body params: TaskParams.Lists): Observable<TaskListModel>

    /**
     * 批次列表
     */
    @POST("batch/list")
    fun batchList(@Body params: TaskParams.Lists): Observable<TaskBatchModel>

    /**
     * 企业活动汇总
     */
    @POST("report/overview")
    fun report(@Body params: TaskParams.CompanyReport): Observable<TaskDataModel>

    /**
     * 活动上报列表
     */
    @POST("report/overview/list")
    fun reportList(@Body params: TaskParams.DataList): Observable<TaskDataListModel>

    /**
     * 单人活动进度
     */

    @POST("my/report/overview")
    fun myReport(@Body params: TaskParams.MyBatchId): Observable<TaskDataModel>

    /**
     * 活动集合伙人列表
     */
    @POST("batch/company/list")
    fun getCompanys(@Body params: TaskParams.BatchId): Observable<TaskBatchModel>

    /**
     * This call takes the same CompanyReport body as report but posts it to batch/detail/list and
     * returns a list model. When the argument is a CompanyReport, this is the taskDataList
     * overload that Kotlin selects.
     */
    @POST("batch/detail/list")
    fun taskDataList(@Body params: TaskParams.CompanyReport): Observable<TaskListModel>

    /**
     * 我的合作伙人
     *  上报时需要传入批次Id
     *  合作伙人列表需要传入任务ID
     */
    @POST("my/partner/list")
    fun getPartners(@Body params: TaskParams.BatchId): Observable<TaskPartnerModel>

    /**
     * Same path as the BatchId overload above, and only the body differs. It carries a mission id,
     * which the comment above ties to the partner list rather than to reporting.
     */
    @POST("my/partner/list")
    fun getPartners(@Body params: TaskParams.MissionId): Observable<TaskPartnerModel>

    /**
     * 分配条件展开
     */
    @POST("my/distribute")
    fun distribute(@Body params: TaskParams.Distribute): Observable<Response<String>>

    /**
     * 分批下发
     */
    @POST("my/distribute/batch")
    fun distribute(@Body params: TaskParams.Distribute2): Observable<Response<String>>

    /**
     * Lists partner joins using the MineList body. The result reuses TaskListModel, the model the
     * report and batch lists return, so callers read it the same way.
     */
    @POST("my/partner/joins/list")
    fun getJoins(@Body params: TaskParams.MineList): Observable<TaskListModel>

}
