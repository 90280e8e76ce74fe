/*
 * Defines the request bodies for the exam calls. The list bodies page with a timestamp cursor and
 * a count, and the rest carry a course or paper id. Commit adds the answer list and Comment adds
 * the text. Paper and Answer have the same three fields, with courseId scoping the paging to one
 * course, yet they are separate types so each endpoint keeps its own body.
 */
package tech.belrovik.shuangkuai.zjyx.api.exam

import tech.belrovik.shuangkuai.zjyx.model.ExamCommitModel

/**
 * lastTimeStamp is an Int in every class here, unlike the Long in CouponParams.CouponList, so a
 * cursor read from an exam list must fit in an Int before it is sent back. Commit.questions and
 * Comment.content are nullable in the type, so the non-empty rule on content has to be checked by
 * the caller before comment is invoked.
 */
class ExamParams {

    /**
     * 课程列表
     */
    class Course(
            /**
             * 基于时间戳查询
             *
             * 初次查询传0
             *
             * 后续传上次返回的list中最后一个数据的时间戳
             */
            var lastTimeStamp: Int,
            /**
             * 返回增量
             *
             * 第一次查询的时候，建议传【10】
             */
            var offset: Int
    )

    /**
     * 课程详情
     */
    class CourseId(
            /**
             * ExamCourseModel.list.id
             */
            var courseId: Int
    )

    /**
     * 试卷列表
     */
    class Paper(
            /**
             * ExamCourseModel.list.id
             */
            var courseId: Int,
            /**
             * 基于时间戳查询
             *
             * 初次查询传0
             *
             * 后续传上次返回的list中最后一个数据的时间戳
             */
            var lastTimeStamp: Int,
            /**
             * 返回增量
             *
             * 第一次查询的时候，建议传【10】
             */
            var offset: Int
    )

    /**
     * 通过试卷ID访问
     */
    class PaperId(
            /**
             * ExamCoursePaperModel.list.id、ExamQuestionModel.list.paperId  多选一
             */
            var paperId: Int
    )

    /**
     * 我的答案、评论列表
     */
    class Answer(
            /**
             * ExamCourseModel.list.id
             */
            var courseId: Int,
            /**
             * 基于时间戳查询
             *
             * 初次查询传0
             *
             * 后续传上次返回的list中最后一个数据的时间戳
             */
            var lastTimeStamp: Int,
            /**
             * 返回增量
             *
             * 第一次查询的时候，建议传【10】
             */
            var offset: Int
    )

    /**
     * 提交试卷
     */
    class Commit(
            /**
             * ExamQuestionModel.list.id
             */
            var paperId: Int,
            /**
             * 问题列表，需要序列化成[ExamCommitModel]类
             */
            var questions: List<ExamCommitModel>?
    )

    /**
     * 评论
     */
    class Comment(
            /**
             * ExamCourseDetailModel.course.id
             */
            var courseId: Int,
            /**
             * 评论内容，不能为空
             */
            var content: String?
    )
}
