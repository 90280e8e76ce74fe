package tech.belrovik.shuangkuai.zjyx.api.dev

import io.reactivex.m

import retrofit2.b.f
import retrofit2.b.s

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.OssTokenModel
import tech.belrovik.shuangkuai.zjyx.model.RelatedSchoolModel

/**
 * getSchool always sends both cityId and cityCode, and cityCode cannot be null. getOssToken takes
 * no parameters.
 */
@BaseUrl("/")
interface Dev {
    @f("citys/corporations")
    fun getSchool(@s("cityId") cityId: Int, @s("cityCode") cityCode: String): m<RelatedSchoolModel>

    @f("aliyun/oss/securitytoken/get")
    fun getOssToken(): m<OssTokenModel>
}
