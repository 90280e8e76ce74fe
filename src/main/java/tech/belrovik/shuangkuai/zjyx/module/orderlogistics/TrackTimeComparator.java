/*
 * Orders tracking entries newest first by parsing their time strings with the presenter's shared
 * date format.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderlogistics;

import java.util.Comparator;

import tech.belrovik.shuangkuai.zjyx.model.OrderLogisticsModel;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

class TrackTimeComparator implements Comparator<OrderLogisticsModel.ResultBean.TrackInfoBean> {

	final OrderLogisticsPresenterImpl presenter;

	TrackTimeComparator(OrderLogisticsPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override public int compare(OrderLogisticsModel.ResultBean.TrackInfoBean t1,
			OrderLogisticsModel.ResultBean.TrackInfoBean t2) {
		try {
			long t1t = presenter.dateFormat.parse(t1.getTime()).getTime();
			long t2t = presenter.dateFormat.parse(t2.getTime()).getTime();
			// A later time sorts first, e.g. 10:00:00 against 09:00:00 returns -1.
			if (t1t > t2t) {
				return -1;
			} else if (t1t < t2t) {
				return 1;
			} else {
				return 0;
			}
		} catch (Exception e) {
			// A time that cannot be parsed, or is null, is logged and the pair is treated as
			// equal.
			LogUtils.e("Exception:%s", e);
		}
		return 0;
	}
}
