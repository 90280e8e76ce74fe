/*
 * Opens the upload screen for one template row, sending the template's id and its materials list
 * serialized to JSON.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguide;

import android.view.View;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.model.TemplateModel;
import tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload.LiveGuideUploadActivity;

class UploadClickListener implements View.OnClickListener {
    /**
     * The bean is captured at bind time, so each row's button keeps the template it was bound with
     * until the row is rebound.
     */
    final TemplateModel.ResultBean bean;
    final LiveGuideAdapter adapter;

    UploadClickListener(LiveGuideAdapter adapter, TemplateModel.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        LiveGuideUploadActivity.start(adapter.mContext,
                bean.getId(),
                JSON.toJSONString(bean.getMaterials()));
    }
}
