package tech.belrovik.shuangkuai.zjyx.module.seckill;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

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

    private Map<BaseViewHolder, SeckillItemAdapter> boundAdapters = new IdentityHashMap<>();

    @Override
    protected int getItemLayout() {
        return R.layout.seckill_item_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, SeckillProductModel data, int position) {
        // Each bound row gets a new item adapter; the one previously bound to the same holder is
        // cancelled and dropped, and the current ones are kept so cancelTimers can reach their timers.
        SeckillItemAdapter itemAdapter = new SeckillItemAdapter();
        SeckillItemAdapter previous = this.boundAdapters.put(holder, itemAdapter);
        if (previous != null) {
            previous.cancelAll();
            this.itemAdapters.remove(previous);
        }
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
