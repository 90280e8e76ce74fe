/*
 * Lays out a nested list vertically like LinearLayoutManager but reports that it cannot scroll
 * vertically, so the list never scrolls on its own.
 */
package tech.belrovik.shuangkuai.zjyx.module.seckill;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {

    final SecKillAdapter adapter;

    NoScrollLayoutManager(SecKillAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
