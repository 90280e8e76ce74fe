/*
 * Binds each target to a list row by showing its name and setting the icon font. Taps on the row's
 * icon are passed to the item click listener held by CommonAdapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CustomerTargetAdapter extends CommonAdapter<TargetModel.ResultBean> {

	@Override protected void convert(BaseViewHolder holder,
	                                    TargetModel.ResultBean target,
	                                    final int position) {
		UIHelper.setFontType(holder.itemView, R.id.icon, "fonts/iconfonts.ttf");
		holder.setText(R.id.title, target.getName());
		// The listener keeps the position the row had when it was bound. Only the icon reports
		// clicks, not the whole row.
		holder.setOnClickListener(R.id.icon, new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, position);
				}
			}
		});
	}

	@Override protected int getItemLayout() {
		return R.layout.item_target;
	}
}
