/*
 * Retrofit POST endpoints for schedule tasks: listing, detail, receiving, completing, deleting,
 * adding, publishing and updating, plus adding and deleting comments. Five calls take only
 * MissionParams.Id, and add and update share MissionParams.Modify. Every call except missionList
 * and detail yields a Response<String>.
 */
package tech.belrovik.shuangkuai.zjyx.api.mission

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel
import tech.belrovik.shuangkuai.zjyx.model.MissionListModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Mission {
    @POST("schedule/List")
    fun missionList(@Body params: MissionParams.MissionList): Observable<MissionListModel>

    @POST("schedule/teamTaskInfo")
    fun detail(@Body params: MissionParams.Id): Observable<MissionDetailModel>

    @POST("schedule/receive")
    fun received(@Body params: MissionParams.Id): Observable<Response<String>>

    @POST("schedule/accomplish")
    fun complate(@Body params: MissionParams.Id): Observable<Response<String>>

    @POST("schedule/delete")
    fun delete(@Body params: MissionParams.Id): Observable<Response<String>>

    /**
     * Shares the Modify body with update, so a field added to Modify is sent to both schedule/add
     * and schedule/update.
     */
    @POST("schedule/add")
    fun add(@Body params: MissionParams.Modify): Observable<Response<String>>

    @POST("schedule/publish")
    fun publish(@Body params: MissionParams.Id): Observable<Response<String>>

    @POST("schedule/update")
    fun update(@Body params: MissionParams.Modify): Observable<Response<String>>

    /**
     * Comment calls use the scheduleDetail path, not schedule.
     */
    @POST("scheduleDetail/add")
    fun addComment(@Body params: MissionParams.AddComment): Observable<Response<String>>

    @POST("scheduleDetail/delete")
    fun deleteComment(@Body params: MissionParams.DeleteComment): Observable<Response<String>>
}
