package tech.belrovik.shuangkuai.zjyx.api.exam

import io.reactivex.m

import retrofit2.b.n
import retrofit2.b.a_2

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
 * Only start and commit return Response<String>; every other call parses straight into its model.
 * comment answers with an ExamCourseDetailModel rather than an acknowledgement. paperDetail,
 * start, questionList and answerDetail share the PaperId body, and the Answer paging body serves
 * both answerList and commentList.
 */
@BaseUrl("/exam/")
interface Exam {

    /**
     * 课程列表
     */
    @n("course/list")
    fun courseList(@a_2 params: ExamParams.Course): m<ExamCourseModel>

    /**
     * 课程详情
     */
    @n("course/detail")
    fun courseDetail(@a_2 params: ExamParams.CourseId): m<ExamCourseDetailModel>

    /**
     * 试卷列表
     */
    @n("course/paper/list")
    fun paperList(@a_2 params: ExamParams.Paper): m<ExamCoursePaperModel>

    /**
     * 试卷详情
     */
    @n("course/paper/detail")
    fun paperDetail(@a_2 params: ExamParams.PaperId): m<ExamCoursePaperDetailModel>

    /**
     * 开始考试
     */
    @n("course/paper/start")
    fun start(@a_2 params: ExamParams.PaperId): m<Response<String>>

    /**
     * 考试全部问题
     */
    @n("course/paper/question/list")
    fun questionList(@a_2 params: ExamParams.PaperId): m<ExamQuestionModel>

    /**
     * 我的答案列表
     */
    @n("course/paper/answer/list")
    fun answerList(@a_2 params: ExamParams.Answer): m<ExamAnswerModel>

    /**
     * 评论列表
     */
    @n("course/comment/list")
    fun commentList(@a_2 params: ExamParams.Answer): m<ExamCommentModel>

    /**
     * 提交试卷
     */
    @n("course/paper/commit")
    fun commit(@a_2 params: ExamParams.Commit): m<Response<String>>

    /**
     * 提交评论
     */
    @n("course/comment")
    fun comment(@a_2 params: ExamParams.Comment): m<ExamCourseDetailModel>

    /**
     * 我的答案详情
     */
    @n("course/answer/detail")
    fun answerDetail(@a_2 params: ExamParams.PaperId): m<ExamAnswerDetailModel>
}
