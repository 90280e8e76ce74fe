/*
 * Presenter for the toolbox screen: it builds the visible manager entries and loads platform
 * overview figures. The constructor registers the presenter with the view, and onStart calls
 * refreshOrders. refreshOrders requests income, turnover and order-sum data, runs on RxUtils
 * schedulers bound to the view lifecycle, and sends results through ManagerDataSubscriber back
 * into onDataSetLoaded. Manager lists come from parallel string arrays of titles, class names and
 * icons, filtered against the current user.
 */
package tech.belrovik.shuangkuai.zjyx.module.toolbox;

import android.text.TextUtils;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.dataset.DataSet;
import tech.belrovik.shuangkuai.zjyx.api.dataset.DataSetParams;
import tech.belrovik.shuangkuai.zjyx.model.DataSetModel;
import tech.belrovik.shuangkuai.zjyx.model.ManagerBean;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class ToolBoxPresenter2 implements ToolBoxPresenter {
    public ToolBoxPresenter2(ToolBoxView view) {
        this.view = view;
        this.view.onResult(this);
    }

    ToolBoxView view;

    @Override
    public List<ManagerBean> getSecondaryManagers() {
        List<ManagerBean> beans = new ArrayList<>();
        // The three arrays are read in parallel by index and the loop is sized from titles, so the
        // class and icon arrays must be at least as long.
        String[] titles = UIHelper.getStringArray(2130903108);
        String[] clazzes = UIHelper.getStringArray(2130903106);
        String[] icons = UIHelper.getStringArray(2130903110);
        int length = titles.length;
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        for (int i = 0; i < length; i++) {
            // True only for users whose company industry tag equals the fixed literal and who are
            // not second-level. It is computed for each title but depends only on the user.
            int repairDoor = TextUtils.equals("营业厅", user.getCompanyInduTag()) && !user.isLevelSecond() ? 1 : 0;
            // Only the title matching this one resource string is gated by that rule; every other
            // title is added unconditionally.
            if (TextUtils.equals(UIHelper.getString(2131690311), titles[i])) {
                if (repairDoor == 1) {
                    beans.add(new ManagerBean(titles[i], clazzes[i], icons[i]));
                }
            } else {
                beans.add(new ManagerBean(titles[i], clazzes[i], icons[i]));
            }
        }
        return beans;
    }

    @Override
    public List<ManagerBean> getMainManagers() {
        List<ManagerBean> beans = new ArrayList<>();
        String[] titles = UIHelper.getStringArray(2130903107);
        String[] clazzes = UIHelper.getStringArray(2130903105);
        String[] icons = UIHelper.getStringArray(2130903109);
        int length = titles.length;
        UserModel.UserBean user = SKApplication.getUserModel().getUser();
        for (int i = 0; i < length; i++) {
            // Second-level users lose the entry whose title matches this resource string.
            boolean isJanalyse = user.isLevelSecond() && UIHelper.getString(2131690313).equals(titles[i]);
            boolean isDelayPay;
            // Users with null or empty roles lose the entry matching a different resource string;
            // users with any role keep it.
            if (user.getRoles() == null || user.getRoles().size() == 0) {
                isDelayPay = UIHelper.getString(2131690300).equals(titles[i]);
            } else {
                isDelayPay = false;
            }
            if (!(isJanalyse || isDelayPay)) {
                beans.add(new ManagerBean(titles[i], clazzes[i], icons[i]));
            }
        }
        return beans;
    }

    @Override
    public void refreshOrders() {
        List temp = new ArrayList();
        DataSet dataSet = NetManager.create(DataSet.class);
        DataSetParams.Companion companion = DataSetParams.Companion;
        // All three parameter sets are packed into a single request, so temp holds exactly one
        // observable when it is merged.
        temp.add(dataSet.request(companion.create(companion.create(DataSetParams.PlatformOverview.INCOME),
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.TURNOVER),
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.SUM_ORDER))));
        io.reactivex.Observable.mergeArray((ObservableSource[]) temp.toArray(new ObservableSource[temp.size()])).compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this.view)).subscribe(new ManagerDataSubscriber(this, true, false));
    }

    @Override
    public void onStart() {
        refreshOrders();
    }

    public void onDataSetLoaded(DataSetModel dataSetModel) {
        // Null models and null or empty result lists are ignored, so the view keeps the data sets
        // it already shows.
        if (dataSetModel != null) {
            List<DataSetModel.ResultBean> resultBean = dataSetModel.getResult();
            if (resultBean != null && resultBean.size() > 0) {
                this.view.showDataSets(resultBean);
            }
        }
    }

    @Override
    public void onStop() {
    }
}
