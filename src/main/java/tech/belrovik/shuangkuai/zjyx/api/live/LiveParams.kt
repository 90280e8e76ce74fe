/*
 * Plain mutable holders for live-room request bodies: room creation, room and content paging by
 * lastTimeStamp and offset, comments, materials, rewards, status changes and payments. None has
 * logic, and each class only carries its constructor-set fields.
 */
package tech.belrovik.shuangkuai.zjyx.api.live

class LiveParams {
    class Create(var title: String?, var roomImage: String?, var expireTime: String?)

    class Room(var lastTimeStamp: Int, var offset: Int, var salesId: String?)

    class Commit(var userId: String?,
                 var userName: String?,
                 var portrait: String?,
                 var roomId: Int,
                 var content: String?,
                 var type: String?,
                 var timeLength: Int)

    /**
     * Pages a room's content by the same lastTimeStamp and offset pair as Room, keyed by roomId
     * instead of salesId.
     */
    class Content(var lastTimeStamp: Int, var offset: Int, var roomId: Int)

    class Material(var lastTimeStamp: Int, var offset: Int, var sort: String?, var roomId: Int, var type: String?)

    class Id(var id: Int)

    class Reward(var roomId: Int, var salesId: String?, var money: Double, var channel: String?)

    class Status(var roomId: Int, var status: Int)

    class Pay(var orderTitle: String?, var money: Double, var payeeSalesId: String?)
}
