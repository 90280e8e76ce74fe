/*
 * Opens the detail screen for a tapped template row, passing its id, its title and its materials
 * serialized as a JSON string.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguidedetail.LiveGuideDetailActivity;

class TemplateItemClickListener implements CommonAdapter.OnItemClickListener {
    final LiveGuideFragment fragment;

    TemplateItemClickListener(LiveGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position indexes the fragment adapter's current data, so it must match the list set
        // by the latest onTemplatesLoaded.
        TemplateModel.ResultBean bean = fragment.adapter.getData().get(position);
        LiveGuideDetailActivity.start(fragment.activity,
                bean.getId(),
                bean.getTitle(),
                JSON.toJSONString(bean.getMaterials()));
    }
}
