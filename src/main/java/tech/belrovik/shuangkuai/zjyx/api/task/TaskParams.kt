package tech.belrovik.shuangkuai.zjyx.api.task

import tech.belrovik.shuangkuai.zjyx.model.ParamModel

/**
 * Without fields it is the body of the batch lists. Paging follows the other lists: lastTimeStamp
 * -1 starts from the beginning and offset is the page size (32767 = all); -1 in an id or status
 * means any.
 */
class TaskParams {

    class MasterId(var missionMasterId: String?)

    class MissionId(var missionId: String?)

    class BatchId(var batchId: String?)

    class Catalog

    class Status

    class MineData(var batchId: String?, var status: Int)

    /**
     * id is the id of the feedback entry in the progress list.
     */
    class RemoveProgress(var id: Int)

    class Progress(var missionId: String?, var lastTimeStamp: Long?)

    /**
     * params are the filled-in form rows.
     */
    class AddProgress(var missionId: String?,
                      var content: String?,
                      var pictures: String?,
                      var params: List<ParamModel>?)

    class Lists {
        var batchId: Int = -1
        var catalogId: Int = -1
        var status: Int = -1
        var lastTimeStamp: Long = -1
        var offset: Int = 0

        /**
         * 按分类查询
         */
        constructor(catalogId: Int, status: Int, lastTimeStamp: Long, offset: Int) {
            this.catalogId = catalogId
            this.status = status
            this.lastTimeStamp = lastTimeStamp
            this.offset = offset
        }

        /**
         * 按批次查询
         */
        constructor(batchId: Int, catalogId: Int, status: Int, lastTimeStamp: Long, offset: Int) {
            this.batchId = batchId
            this.catalogId = catalogId
            this.status = status
            this.lastTimeStamp = lastTimeStamp
            this.offset = offset
        }
    }

    class MineList(var status: Int, var lastTimeStamp: Long, var offset: Int)

    class CompanyReport(var batchId: String?, var companyId: String?)

    class MyBatchId(var batchId: String?, var startDate: String?, var endDate: String?)

    class DataList(var keyword: String?, var orderBy: String?, var companyId: String?)

    class Distribute(var missionId: String?, var partnerIds: List<String>?)

    class Distribute2(var partnerId: String?, var missionIds: List<String>?)
}
