package tech.belrovik.shuangkuai.zjyx.module.seckill;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.SeckillProductModel;

/**
 * Outer list with one row per seckill session; each row holds a nested product list with its own
 * countdown timers.
 */
public class SecKillAdapter extends CommonAdapter<SeckillProductModel> {

    private List<SeckillItemAdapter> itemAdapters = new ArrayList<>();

    @Override
    protected int getItemLayout() {
        return R.layout.seckill_item_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillProductModel data, int position) {
        // Each bound row gets a new item adapter, and every one is kept so cancelTimers can reach
        // its timers.
        SeckillItemAdapter itemAdapter = new SeckillItemAdapter();
        this.itemAdapters.add(itemAdapter);
        holder.loadImage(R.id.seckill_item_iv_icon, data.getResult().getSeckillMaster().getImagePath())
                .setupRecyclerView(R.id.seckill_item_rv_products, itemAdapter,
                        data.getResult().getSeckillProductList(), new NoScrollLayoutManager(this, mContext));
    }

    /**
     * 取消所有定时器任务
     */
    public void cancelTimers() {
        // Called from the fragment's onDestroy so countdowns stop updating views that are gone.
        for (SeckillItemAdapter adapter : itemAdapters) {
            adapter.cancelAll();
        }
    }

}
