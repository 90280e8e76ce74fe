/*
 * Declares one Retrofit POST that sends a DataSetParams list of statistic ids and returns a
 * DataSetModel.
 */
package tech.belrovik.shuangkuai.zjyx.api.dataset

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.Body

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl
import tech.belrovik.shuangkuai.zjyx.model.DataSetModel

@BaseUrl("/")
interface DataSet {
    @POST("my/statistics")
    fun request(@Body params: DataSetParams): Observable<DataSetModel>
}
