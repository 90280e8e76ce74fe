/*
 * Unwraps the seckill list response into its list of sessions, which ProductListObserver turns
 * into one product request per session.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import io.reactivex.functions.Function;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.SeckillModel;

class SeckillResultMapper implements Function<SeckillModel, List<SeckillModel.ResultBean>> {

    final SecKillPresenterImpl presenter;

    SeckillResultMapper(SecKillPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<SeckillModel.ResultBean> apply(SeckillModel seckillModel) {
        return seckillModel.getResult();
    }
}
