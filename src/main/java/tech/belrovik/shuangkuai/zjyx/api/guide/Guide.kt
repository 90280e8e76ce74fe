/*
 * Retrofit POST endpoints under the /livesupervision/ base path for listing feedback, uploading
 * feedback and listing templates. Each endpoint takes its own GuideParams nested body type.
 */
package tech.belrovik.shuangkuai.zjyx.api.guide

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.FeedBackModel
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.TemplateModel

@BaseUrl("/livesupervision/")
interface Guide {

    /**
     * Unlike upload, this returns FeedBackModel directly rather than a Response wrapper.
     */
    @POST("feedback/list")
    fun feedBackList(@Body params: GuideParams.FeedBack): Observable<FeedBackModel>

    @POST("feedback/upload")
    fun upload(@Body params: GuideParams.Upload): Observable<Response<String>>

    @POST("template/list")
    fun templateList(@Body params: GuideParams.Template): Observable<TemplateModel>
}
