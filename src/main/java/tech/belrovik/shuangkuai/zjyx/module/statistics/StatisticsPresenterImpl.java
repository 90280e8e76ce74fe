/*
 * Loads the statistics data for the signed-in user. onStart fires two requests, one for preview
 * figures and one for shared products, each with a date range built from the view's range index.
 * PreviewSubscriber routes its response to onPreviewLoaded, and ShareProductSubscriber calls the
 * view directly; both reach the view through the package-visible view field. The constructor binds
 * the two sides by passing itself to the view through onResult.
 */
package tech.belrovik.shuangkuai.zjyx.module.statistics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.statistics.Statistics;
import tech.belrovik.shuangkuai.zjyx.model.PreviewModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;

public class StatisticsPresenterImpl implements StatisticsPresenter {

    StatisticsView view;

    public StatisticsPresenterImpl(StatisticsView view) {
        this.view = view;
        view.onResult(this);
    }

    public void loadPreview() {
        String id = SKApplication.getUserModel().getUser().getUserid();
        String range = formatDateRange(view.getData());
        // Of the two requests, only this one creates its subscriber with isShowLoading set to
        // true.
        RxManager.getInstance().subscribe(view, NetManager
                .create(Statistics.class)
                .getPreView(id, range), new PreviewSubscriber(this, true, false));
    }

    public void loadShareProducts() {
        String id = SKApplication.getUserModel().getUser().getUserid();
        String range = formatDateRange(view.getData());
        RxManager.getInstance().subscribe(view, NetManager
                .create(Statistics.class)
                .getShareProduct(id, range), new ShareProductSubscriber(this, false, false));
    }

    @Override
    public void onStart() {
        loadPreview();
        loadShareProducts();
    }

    @Override
    public void onStop() {

    }

    public void onPreviewLoaded(PreviewModel previewModel) {
        // Builds nine strings in a fixed order that must match the titles array used by
        // PreviewAdapter, which pairs them by index; nothing is shown when the data block is null.
        PreviewModel.ResultBean.DatasBean data = previewModel.getResult().getDatas();
        if (data != null) {
            List<String> previews = new ArrayList<>();
            previews.add(String.valueOf(data.getOrderSumPrice()));
            previews.add(String.valueOf(data.getOrders()));
            previews.add(String.valueOf(data.getWaitPayOrders()));
            previews.add(String.valueOf(data.getUvs()));
            previews.add(String.valueOf(data.getPvs()));
            previews.add(String.valueOf(data.getShareProducts()));
            previews.add(String.valueOf(data.getCommissions()));
            previews.add(String.valueOf(data.getShares()));
            previews.add(String.valueOf(data.getPartners()));
            view.showPreview(previews);
        }
    }

    /**
     * Returns "start,end" with both dates as yyyy-MM-dd; an index outside 0–4 matches no case and
     * gives an empty string.
     */
    public String formatDateRange(int dateIndex) {
        Date date = new Date();
        Calendar calendar;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        StringBuilder builder = new StringBuilder();
        switch (dateIndex) {
            // Yesterday: one day is subtracted and the same date is used for both ends.
            case 0:
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                builder.append(format.format(calendar.getTime()));
                builder.append(",");
                builder.append(format.format(calendar.getTime()));
                break;
            // Today: the current date is used for both ends.
            case 1:
                builder.append(format.format(date));
                builder.append(",");
                builder.append(format.format(date));
                break;
            // This week: the start is the Monday of the current week, with weeks counted from
            // Monday, so on a Thursday it is three days back; the end is today.
            case 2:
                calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                builder.append(format.format(calendar.getTime()));
                builder.append(",");
                builder.append(format.format(date));
                break;
            // This month: the start is the first day of the current month and the end is today.
            case 3:
                calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                builder.append(format.format(calendar.getTime()));
                builder.append(",");
                builder.append(format.format(date));
                break;
            // Total: a fixed start date through today.
            case 4:
                builder.append("2016-10-01");
                builder.append(",");
                builder.append(format.format(date));
                break;
        }

        return builder.toString();
    }

}
