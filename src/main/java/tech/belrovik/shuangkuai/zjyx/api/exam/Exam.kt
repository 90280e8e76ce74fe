/*
 * Declares the Retrofit POST calls for courses and their papers, questions, answers and comments.
 * Ids flow from one call's results into the next call's body. A course id from courseList feeds
 * courseDetail, paperList, answerList and commentList. A paper id from paperList or questionList
 * feeds paperDetail, start, questionList and answerDetail. commit sends a paper id together with
 * the chosen answers. Each call returns a cold RxJava Observable that sends its request only on
 * subscription.
 */
package tech.belrovik.shuangkuai.zjyx.api.exam

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.ExamAnswerDetailModel
import tech.belrovik.shuangkuai.zjyx.model.ExamAnswerModel
import tech.belrovik.shuangkuai.zjyx.model.ExamCommentModel
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseDetailModel
import tech.belrovik.shuangkuai.zjyx.model.ExamCourseModel
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperModel
import tech.belrovik.shuangkuai.zjyx.model.ExamQuestionModel
import tech.belrovik.shuangkuai.zjyx.model.Response

/**
 * Several calls reuse one body type: PaperId serves paperDetail, start, questionList and
 * answerDetail, and Answer serves both answerList and commentList. Most calls return their model
 * bare. Only start and commit wrap a String in Response, and comment returns an
 * ExamCourseDetailModel rather than a status.
 */
@BaseUrl("/exam/")
interface Exam {

    /**
     * 课程列表
     */
    @POST("course/list")
    fun courseList(@Body params: ExamParams.Course): Observable<ExamCourseModel>

    /**
     * 课程详情
     */
    @POST("course/detail")
    fun courseDetail(@Body params: ExamParams.CourseId): Observable<ExamCourseDetailModel>

    /**
     * 试卷列表
     */
    @POST("course/paper/list")
    fun paperList(@Body params: ExamParams.Paper): Observable<ExamCoursePaperModel>

    /**
     * 试卷详情
     */
    @POST("course/paper/detail")
    fun paperDetail(@Body params: ExamParams.PaperId): Observable<ExamCoursePaperDetailModel>

    /**
     * 开始考试
     */
    @POST("course/paper/start")
    fun start(@Body params: ExamParams.PaperId): Observable<Response<String>>

    /**
     * 考试全部问题
     */
    @POST("course/paper/question/list")
    fun questionList(@Body params: ExamParams.PaperId): Observable<ExamQuestionModel>

    /**
     * 我的答案列表
     */
    @POST("course/paper/answer/list")
    fun answerList(@Body params: ExamParams.Answer): Observable<ExamAnswerModel>

    /**
     * 评论列表
     */
    @POST("course/comment/list")
    fun commentList(@Body params: ExamParams.Answer): Observable<ExamCommentModel>

    /**
     * 提交试卷
     */
    @POST("course/paper/commit")
    fun commit(@Body params: ExamParams.Commit): Observable<Response<String>>

    /**
     * 提交评论
     */
    @POST("course/comment")
    fun comment(@Body params: ExamParams.Comment): Observable<ExamCourseDetailModel>

    /**
     * 我的答案详情
     */
    @POST("course/answer/detail")
    fun answerDetail(@Body params: ExamParams.PaperId): Observable<ExamAnswerDetailModel>
}
