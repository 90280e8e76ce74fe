/*
 * Declares the group-detail request: a POST to detail under the BaseUrl prefix, which emits the
 * parsed group model as an Observable.
 */
package tech.belrovik.shuangkuai.zjyx.api.rongcloud;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tech.belrovik.shuangkuai.zjyx.annotation.BaseUrl;
import tech.belrovik.shuangkuai.zjyx.model.RongCloudGroupModel;

@BaseUrl("/rongCloud/group/")
public interface RongCloud {
    @POST("detail")
    Observable<RongCloudGroupModel> detail(@Body RongCloudParams.GroupDetail groupDetail);
}
