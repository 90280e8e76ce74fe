/*
 * Opens the business detail screen for a tapped list row. The row is passed as JSON, along with
 * the fragment's second-level flag.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.module.business.businessinfo.BusinessInfoActivity;

/**
 * 打开商机详情；保存后以请求码 21 返回，列表随之刷新
 */
final class BusinessItemClickListener implements CommonAdapter.OnItemClickListener {
    final BusinessCollectionFragment fragment;

    BusinessItemClickListener(BusinessCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.activity, BusinessInfoActivity.class);
        // Serializing the row hands the detail screen a copy, so edits there don't touch the
        // adapter's object until the list refreshes.
        intent.putExtra("json", JSON.toJSONString(fragment.adapter.getData().get(position)));
        // Reads the flag from the fragment's arguments Bundle; a missing isLevelSecond key yields
        // false.
        intent.putExtra("levelSecond", fragment.getArguments().getBoolean("isLevelSecond"));
        fragment.startActivityForResult(intent, 21);
    }
}
