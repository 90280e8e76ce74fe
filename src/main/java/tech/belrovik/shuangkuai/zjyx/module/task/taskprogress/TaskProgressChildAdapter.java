/*
 * Shows one field of a progress entry as a label plus either text or an image, chosen by
 * paramType. Image fields load the URL into the image view and open the large viewer on tap. Check
 * fields hold a JSON array of strings, shown comma-separated. Any other type shows the raw value
 * as text.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

public class TaskProgressChildAdapter extends CommonAdapter<ParamModel> {
    @Override
    protected void convert(BaseViewHolder holder, final ParamModel paramModel, int position) {
        holder.setText(R.id.tv_param_key, paramModel.getParamName() + "：");

        TextView tvValue = holder.getView(R.id.tv_param_value);
        ImageView imageView = holder.getView(R.id.iv_image);

        String paramType = paramModel.getParamType();
        String paramValue = paramModel.getParamValue();

        if ("Image".equals(paramType)) {
            // Every branch sets both views to visible or gone, because rows are recycled and may
            // have held a field of another type.
            tvValue.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, paramValue, imageView);
            imageView.setOnClickListener(new ImageClickListener(this, paramValue));
        } else if ("Check".equals(paramType)) {
            tvValue.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            List<String> list = JSON.parseArray(paramValue, String.class);
            // A null parse result shows empty text. Otherwise the brackets from List.toString are
            // cut off: ["A","B"] parses to [A, B] and is shown as A, B.
            tvValue.setText(list == null ? "" : list.toString().substring(1, list.toString().length() - 1));
        } else {
            tvValue.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            tvValue.setText(paramValue);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_task_process_child;
    }
}
