/*
 * Operations the presenter uses to drive the seckill screen: toggle the refresh indicator, show
 * the session groups and read the cloud flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.ResultCallback;
import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel;

public interface SecKillView extends ResultCallback<SecKillPresenter> {

    void startRefreshing();

    void stopRefreshing();

    void showProducts(List<SeckillProductModel> list);

    boolean isCloud();

}
