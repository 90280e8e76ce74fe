/*
 * Binds each tracking entry to a timeline row showing its time, text and an icon font glyph.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import tech.belrovik.shuangkuai.zjyx.R;
import android.view.View;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class OrderLogisticsAdapter extends CommonAdapter<OrderLogisticsModel.ResultBean.TrackInfoBean> {

	@Override protected void convert(BaseViewHolder holder, OrderLogisticsModel.ResultBean.TrackInfoBean item, int position) {
		UIHelper.setFontType(holder.itemView, R.id.icon, "fonts/iconfonts.ttf");
		holder.setText(2131296706, item.getTime());
		holder.setText(R.id.content, item.getContext());

		// Only the first row, the newest after sorting, gets a different icon colour and size and
		// hides one view.
		if (position == 0) {
			UIHelper.hide(holder.itemView, 2131298066);
			holder.setTextColor(R.id.icon, 2131099836);
			UIHelper.setTextSize(((TextView) holder.itemView.findViewById(R.id.icon)), 2131165682);
		} else {
			holder.itemView.findViewById(2131298066).setVisibility(View.VISIBLE);
			holder.setTextColor(R.id.icon, 2131099835);
			UIHelper.setTextSize(((TextView) holder.itemView.findViewById(R.id.icon)), 2131165615);
		}
		// The last row hides a different view. With a single entry, both the first-row and
		// last-row branches apply to the same row.
		if (position == mData.size() - 1) {
			UIHelper.hide(holder.itemView, 2131296407);
		} else {
			holder.itemView.findViewById(2131296407).setVisibility(View.VISIBLE);
		}
	}

	@Override protected int getItemLayout() {
		return 2131493293;
	}

}
