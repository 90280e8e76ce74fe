/*
 * Drives the customer manager screen, which splits one customer list request into a regular tab
 * and an intention tab. The three filter fields hold the current choices: each public filter
 * method updates its field, pushes it to the view through setFilterRegular or setFilterIntention,
 * then reloads that tab. A reload reads the view's keyword and target and sends the request. On
 * status 0 the result is filtered on a worker thread, and setData then runs on the main thread.
 * Tag names are also loaded for a picker dialog, and a deleted customer triggers a reload of
 * whichever tab the view reports.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;
import tech.belrovik.shuangkuai.zjyx.model.Response;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;

public class CustomerManagerPresenter implements CustomerManagerContract.Presenter {
    private CustomerManagerContract.View mView;

    /**
     * Current sort for the regular tab. It stays null until getRegularAll runs, and
     * getRegularOrderCount needs it set.
     */
    private CustomerParams.CustomerRegularType regularType;
    /**
     * Intention filters. Both must be non-null before getIntention sends a request, and
     * getIntentionAll sets both to NONE.
     */
    private CustomerParams.CustomerLevel level;
    private CustomerParams.CustomerBuyRating buyRating;

    public CustomerManagerPresenter(CustomerManagerContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Empty, so no list loads on subscribe; a tab fills only when the view calls one of the filter
     * or get methods.
     */
    @Override
    public void subscribe() {
    }

    /**
     * Filters the list in place by order count and hands that same list to the view. The regular
     * tab keeps entries whose sumOrder is at least 1, and the intention tab keeps those with 0 or
     * less. For example, sumOrder values 0, 2 and 5 leave 2 and 5 for regular, or only 0 for
     * intention.
     */
    private void parse(final List<CustomerModel.ResultBean> list, final boolean mIsRegular) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Walking from the end keeps the indices of unvisited entries stable when one is
                // removed; a forward loop would skip the entry after each removal.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (mIsRegular && list.get(i).getSumOrder() < 1) {
                        list.remove(i);
                    } else if (!mIsRegular && list.get(i).getSumOrder() > 0) {
                        list.remove(i);
                    }
                }

                // Deliver the filtered list back on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mView.setData(list, mIsRegular);
                    }
                });
            }
        }).start();

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getRegularAll() {
        regularType = CustomerParams.CustomerRegularType.ALL;
        getCustomerListForRegular();
    }

    @Override
    public void getRegularOrderCount() {
        // Needs regularType set first, because a switch on null throws. ALL and ORDER_ASC go to
        // ORDER_DESC, and ORDER_DESC goes to ORDER_ASC, so repeated taps toggle the sort.
        switch (regularType) {
            case ALL:
            case ORDER_ASC:
                regularType = CustomerParams.CustomerRegularType.ORDER_DESC;
                break;
            case ORDER_DESC:
                regularType = CustomerParams.CustomerRegularType.ORDER_ASC;
                break;
        }
        getCustomerListForRegular();
    }

    @Override
    public void onActionClick(View view, int position, List<CustomerModel.ResultBean> item) {
        mView.showActionPop(view, position, item);
    }

    @Override
    public void getIntentionAll() {
        buyRating = CustomerParams.CustomerBuyRating.NONE;
        level = CustomerParams.CustomerLevel.NONE;
        getCustomerListForIntention();
    }

    @Override
    public void getIntentionLevel(CustomerParams.CustomerLevel level) {
        // Only the level changes and buyRating keeps its last value, so if buyRating is still null
        // the request is skipped.
        this.level = level;
        getCustomerListForIntention();
    }

    @Override
    public void getIntentionBuyRating(CustomerParams.CustomerBuyRating buyRating) {
        this.buyRating = buyRating;
        getCustomerListForIntention();
    }

    /**
     * The view's filter display is updated before the request, even when getIntention then returns
     * without sending one.
     */
    private void getCustomerListForIntention() {
        mView.setFilterIntention(level, buyRating);
        getIntention();
    }

    @Override
    public void getIntention() {
        // Without both filters there is no request and no callback to the view, so the list stays
        // as it was.
        if (level == null || buyRating == null) {
            return;
        }

        RxManager.getInstance().doSubscribe(mView, NetManager.create(Customer.class).list(CustomerParams.createIntentionList(mView.getKeyword(), mView.getTarget(), level, buyRating)), new RxSubscriber<CustomerModel>(false, false) {
            @Override
            protected void _onError() {
                mView.showAlert("抱歉，客户列表加载失败，请稍候重试。");
            }

            @Override
            protected void _onNext(CustomerModel customerModel) {
                if (customerModel.getStatus() == 0) {
                    // false selects the intention rule in parse, which drops customers that have
                    // orders.
                    parse(customerModel.getResult(), false);
                } else {
                    mView.showAlert("抱歉，客户列表加载失败，请稍候重试。");
                }
            }
        });
    }

    private void getCustomerListForRegular() {
        mView.setFilterRegular(regularType);
        getRegular();
    }

    @Override
    public void getRegular() {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Customer.class).list(CustomerParams.createRegularList(mView.getKeyword(), mView.getTarget(), regularType)), new RxSubscriber<CustomerModel>(false, false) {
            @Override
            protected void _onError() {
                mView.showAlert("抱歉，客户列表加载失败，请稍候重试。");
            }

            @Override
            protected void _onNext(CustomerModel customerModel) {
                if (customerModel.getStatus() == 0) {
                    // true selects the regular rule in parse, which keeps only customers with at
                    // least one order.
                    parse(customerModel.getResult(), true);
                } else {
                    mView.showAlert("抱歉，客户列表加载失败，请稍候重试。");
                }
            }
        });
    }

    @Override
    public void getTargetList() {
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Customer.class).targetList(CustomerParams.createNormal()), new RxSubscriber<TargetModel>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onError() {
                mView.showAlert("抱歉，标签列表获取失败，请稍后重试。");
            }

            @Override
            protected void _onNext(TargetModel model) {
                if (model.getStatus() == 0) {
                    parseTarget(model.getResult());
                } else {
                    mView.showAlert("抱歉，标签列表获取失败，请稍后重试。");
                }
            }
        });
    }

    @Override
    public void deleteCustomer(String customerId) {
        // On status 0 the current tab is reloaded with its existing filters rather than removing
        // the row locally.
        RxManager.getInstance().doSubscribe(mView, NetManager.create(Customer.class).deleteCustomer(CustomerParams.createDetail(customerId)), new RxSubscriber<Response<String>>(true, false) {
            @Override
            protected void showLoading() {
                mView.showLoading();
            }

            @Override
            protected void hideLoading() {
                mView.hideLoading();
            }

            @Override
            protected void _onError() {
                mView.showAlert("抱歉，该客户删除失败，请稍后重试。");
            }

            @Override
            protected void _onNext(Response<String> response) {
                if (response.getStatus() == 0) {
                    // The tab comes from the view, not from the filter fields, so the reload
                    // matches what is on screen.
                    if (mView.isRegular()) {
                        getRegular();
                    } else {
                        getIntention();
                    }
                } else {
                    mView.showAlert("抱歉，该客户删除失败，请稍后重试。");
                }
            }
        });
    }

    /**
     * Null and empty both count as no tags and show an alert instead of the dialog. Otherwise only
     * each tag's name goes to the dialog, in the order received.
     */
    private void parseTarget(List<TargetModel.ResultBean> list) {
        if (list == null || list.isEmpty()) {
            mView.showAlert("您尚未添加任何标签。");
            return;
        }
        List<String> list1 = new ArrayList<>();
        for (TargetModel.ResultBean bean : list) {
            list1.add(bean.getName());
        }
        mView.showTargetListDialog(list1);
    }
}
