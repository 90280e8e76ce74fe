/*
 * Drives the target screen. Each action sends one request through the Customer API via RxManager,
 * with a subscriber that reports back to the view. The constructor registers the presenter with
 * the view through onResult, so the view cannot use it before construction. A successful create or
 * delete calls onStart again, which reloads the whole list and hands it to the view through
 * onTargetsLoaded. A click on the toolbar menu opens the add dialog.
 */
package tech.belrovik.shuangkuai.zjyx.module.customertarget;

import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.api.customer.Customer;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.model.TargetModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.view.CommonToolBar;

public class CustomerTargetPresenterImpl implements CustomerTargetPresenter, CommonToolBar.TitleClickListener {
  /**
   * Package-visible so that the three subscribers can call the view directly for loading and
   * message calls.
   */
  CustomerTargetView view;

  public CustomerTargetPresenterImpl(CustomerTargetView view) {
    this.view = view;
    view.onResult(this);
  }

  @Override
  public void deleteTarget(String id) {
    RxManager.getInstance().subscribe(view,
                                      NetManager.create(Customer.class)
                                                .deleteTarget(CustomerParams.Companion.createDeleteTarget(id)),
                                      new DeleteTargetSubscriber(this, true, false));
  }

  @Override
  public void createTarget(String input) {
    RxManager.getInstance().subscribe(view,
                                      NetManager.create(Customer.class)
                                                .createTarget(CustomerParams.Companion.createAddTarget(input)),
                                      new AddTargetSubscriber(this, true, false));
  }

  @Override
  public void onMenuClick(View v) {
    view.showAddDialog();
  }

  @Override
  public void onStart() {
    RxManager.getInstance().subscribe(view,
                                      NetManager.create(Customer.class)
                                                .targetList(new CustomerParams()),
                                      new TargetListSubscriber(this, true, false));
  }

  @Override
  public void onStop() {

  }

  /**
   * TargetListSubscriber calls this only for a reply with status 0.
   */
  final void onTargetsLoaded(List<TargetModel.ResultBean> result) {
    view.showTargets(result);
  }
}
