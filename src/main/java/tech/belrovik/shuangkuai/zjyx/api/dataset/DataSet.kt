package tech.belrovik.shuangkuai.zjyx.api.dataset

import io.reactivex.m

import retrofit2.b.n
import retrofit2.b.a_2

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.DataSetModel

/**
 * One endpoint returns every statistic; the ids in DataSetParams select which.
 */
@BaseUrl("/")
interface DataSet {
    @n("my/statistics")
    fun request(@a_2 params: DataSetParams): m<DataSetModel>
}
