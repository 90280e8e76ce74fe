/*
 * Mutable holder with a single app field that defaults to "android".
 */
package tech.belrovik.shuangkuai.zjyx.api.version

class ReleaseParams {
    var app: String = "android"
}
