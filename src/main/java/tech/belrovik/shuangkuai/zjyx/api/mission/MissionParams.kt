/*
 * Builds request parameters for mission endpoints. The Type and Status enums map filter choices to
 * integer codes, with ALL mapping to null. createMissionList unwraps them into a MissionList, and
 * the factory methods fill Modify either for adding (no id) or for updating (no fatherId).
 */
package tech.belrovik.shuangkuai.zjyx.api.mission

class MissionParams {

    class Id(var id: String?)

    class AddComment(var scheduleId: String?, var content: String?) {
        /**
         * Fixed at 1 for every comment; it is not a constructor parameter, so callers cannot
         * change it.
         */
        val type: Int = 1
    }

    class DeleteComment(var scheduleId: String?, var id: String?)

    class Modify(var id: String?,
                 var title: String?,
                 var remark: String?,
                 var schTime: Int?,
                 var users: List<String>?,
                 var fatherId: String?)

    enum class Type(val type: Int?, val desc: String) {
        RECEIVED(0, "我接收的任务"),
        SENT(1, "我发出的任务"),
        ALL(null, "任务类型");

        companion object {
            /**
             * Returns the first constant whose code equals the input. Null matches ALL directly,
             * and an unknown code such as 5 also falls back to ALL.
             */
            @JvmStatic
            fun parse(integer: Int?): Type {
                Type.values().forEach {
                    if (integer == it.type)
                        return it
                }
                return Type.ALL
            }
        }
    }

    enum class Status(val status: Int?, val desc: String) {
        NOT_PUBLISHED(0, "未发布"),
        UNFINISHED(1, "未完成"),
        FINISHED(2, "已完成"),
        ALL(null, "完成状态");

        companion object {
            /**
             * Same lookup as Type.parse: 2 gives FINISHED, while null or an unmatched code gives
             * ALL.
             */
            @JvmStatic
            fun parse(integer: Int?): Status {
                Status.values().forEach {
                    if (integer == it.status)
                        return it
                }
                return Status.ALL
            }
        }
    }

    class MissionList(var keyword: String?, var status: Int?, var type: Int?, var lastTimeStamp: Long?, var offset: Int?)

    companion object {
        @JvmStatic
        fun createMissionList(keyword: String, status: Status, type: Type, lastTimeStamp: Long, offset: Int): MissionList {
            // ALL yields null for status or type, so that filter is sent as null.
            return MissionList(keyword, status.status, type.type, lastTimeStamp, offset)
        }

        fun createId(id: String): Id {
            return Id(id)
        }

        fun createAddComment(missionId: String, content: String): AddComment {
            return AddComment(missionId, content)
        }

        fun createDeleteComment(missionId: String, commentId: String): DeleteComment {
            return DeleteComment(missionId, commentId)
        }

        /**
         * A null id marks a new mission, and fatherId places it under a parent.
         */
        fun createAdd(title: String, remark: String, schTime: Int, users: List<String>, fatherId: String): Modify {
            return Modify(null, title, remark, schTime, users, fatherId)
        }

        /**
         * Updates carry the id but a null fatherId.
         */
        fun createUpdate(id: String, title: String, remark: String, schTime: Int, users: List<String>): Modify {
            return Modify(id, title, remark, schTime, users, null)
        }
    }
}
