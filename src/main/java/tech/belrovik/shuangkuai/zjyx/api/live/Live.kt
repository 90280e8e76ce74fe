/*
 * Retrofit POST endpoints for live rooms: creating, listing and updating rooms, listing and
 * removing room materials, paying and rewarding, and listing and posting comments. Each takes a
 * nested LiveParams body and returns an RxJava Observable. Calls that only report success yield
 * Response<String>, and the rest yield a dedicated model.
 */
package tech.belrovik.shuangkuai.zjyx.api.live

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.LiveCommitModel
import tech.belrovik.shuangkuai.zjyx.model.LiveContentModel
import tech.belrovik.shuangkuai.zjyx.model.LiveCreateModel
import tech.belrovik.shuangkuai.zjyx.model.LiveMaterialModel
import tech.belrovik.shuangkuai.zjyx.model.LivePayModel
import tech.belrovik.shuangkuai.zjyx.model.LiveRewardModel
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel
import tech.belrovik.shuangkuai.zjyx.model.Response

@BaseUrl("/")
interface Live {
    @POST("liveshow/room/image")
    fun createRoom(@Body params: LiveParams.Create) : Observable<LiveCreateModel>

    @POST("liveshow/room/list")
    fun list(@Body params: LiveParams.Room) : Observable<LiveRoomModel>

    @POST("liveshow/room/update")
    fun updateStatus(@Body params: LiveParams.Status) : Observable<Response<String>>

    @POST("liveshow/room/material/list")
    fun materialList(@Body params: LiveParams.Material) : Observable<LiveMaterialModel>

    /**
     * Identifies the material to remove by LiveParams.Id alone.
     */
    @POST("liveshow/room/material/remove")
    fun materialRemove(@Body params: LiveParams.Id) : Observable<Response<String>>

    /**
     * Sits on the alipay/coupon/pay path rather than under liveshow, but still takes a
     * LiveParams.Pay body and uses the same root base path.
     */
    @POST("alipay/coupon/pay")
    fun pay(@Body params: LiveParams.Pay) : Observable<LivePayModel>

    @POST("liveshow/room/reward")
    fun rewardPay(@Body params: LiveParams.Reward) : Observable<LiveRewardModel>

    @POST("liveshow/room/comment/list")
    fun contentList(@Body params: LiveParams.Content) : Observable<LiveContentModel>

    @POST("liveshow/room/comment/commit")
    fun commit(@Body params: LiveParams.Commit) : Observable<LiveCommitModel>
}
