/*
 * Binds each guide template row: its title, a feedback count line, a horizontal strip of the
 * template's material images, and an upload button for that template.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import android.support.v7.widget.LinearLayoutManager;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;

public class LiveGuideAdapter extends CommonAdapter<TemplateModel.ResultBean> {


    @Override
    protected int getItemLayout() {
        return R.layout.item_live_guide_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateModel.ResultBean item, int position) {
        // A new child adapter per bind keeps each row's image strip tied to its own materials list
        // when rows are recycled.
        LiveGuideChildrenAdapter adapter = new LiveGuideChildrenAdapter();
        // The count line splices getFeedbackNum into a fixed phrase, so 5 uploads show the phrase
        // with 5 in it.
        holder.setText(R.id.tv_live_guide_title, item.getTitle())
                .setText(R.id.tv_live_guide_checked_count, "已有" + item.getFeedbackNum() + "人上传督导信息")
                .setupRecyclerView(R.id.rv_guide, adapter,
                        item.getMaterials(),
                        new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 点击进入上传督导信息页面
        holder.getView(R.id.ll_live_guide_upload).setOnClickListener(new UploadClickListener(this, item));

    }

}
