/*
 * Adapter for the list of health-code standards. For each item, CommonAdapter calls convert, which
 * loads the standard's logo into the row's image and shows its description text, using the
 * item_rv_health_code_std layout.
 */
package tech.belrovik.shuangkuai.zjyx.module.healthcode;

import android.widget.ImageView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.HealthCodeModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

public class HealthCodeStandardAdapter extends CommonAdapter<HealthCodeModel.CodeStdsBean> {

    @Override
    protected void convert(BaseViewHolder holder, HealthCodeModel.CodeStdsBean codeStdsBean, int i) {
        ImageLoader.loadNoFormat(mContext, codeStdsBean.getLogoPath(), (ImageView) holder.getView(R.id.iv_code_logo));
        holder.setText(R.id.tv_code_descr, codeStdsBean.getDescr());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_rv_health_code_std;
    }

}
