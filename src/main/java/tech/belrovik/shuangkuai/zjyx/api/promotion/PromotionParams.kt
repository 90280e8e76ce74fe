/*
 * Request bodies for promotion list queries, where SeckillProduct adds a master id and a status
 * list that defaults to 0, 1 and 2.
 */
package tech.belrovik.shuangkuai.zjyx.api.promotion

class PromotionParams(var source:String?){

    var offset = 32767
    var lastTimeStamp = -1L

    companion object {
        const val CROSS = "transboundary"
    }

    class SeckillProduct(var masterId : String?){
        var offset = 32767
        var lastTimeStamp = -1L
        var status = listOf(0,1,2)
    }

}
