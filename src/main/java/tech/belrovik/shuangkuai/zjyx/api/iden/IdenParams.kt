/*
 * Pairs cardNum, name and sceneCode, and nested Yzwh pairs certType with certNum.
 */
package tech.belrovik.shuangkuai.zjyx.api.iden

class IdenParams(var cardNum: String?, var name: String?, var sceneCode: String?) {

    class Yzwh(var certType: String?, var certNum: String?)

}
