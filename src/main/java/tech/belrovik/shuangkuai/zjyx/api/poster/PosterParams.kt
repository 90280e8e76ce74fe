/*
 * Nullable type, timestamp and offset fields sent as the body of Poster.list.
 */
package tech.belrovik.shuangkuai.zjyx.api.poster

class PosterParams(var type: Int?, var lastTimeStamp: Int?, var offset: Int?) {}
