/*
 * Lets the user pick a city and then a school, and returns the chosen school name to the caller.
 * Tapping the province view loads addresses under parent 1005 for CityListObserver, and
 * showCitySelector lists the city names for CitySelectCallback. The school view asks for schools
 * using the stored provinceId and cityName through SchoolListObserver. Confirm returns schoolName
 * with RESULT_OK.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.address.Address2;
import tech.belrovik.shuangkuai.zjyx.api.dev.Dev;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.model.Address2Model;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class RelatedSchoolActivity extends BaseActivity {

    /**
     * Nothing in this class assigns these three fields. They are package-visible, and loadSchools
     * and the confirm button read them.
     */
    int provinceId;

    String cityName;

    String schoolName;

    final TextView getProvinceView() {
        return getView(R.id.tv_province);
    }

    final TextView getSchoolView() {
        return getView(R.id.tv_school);
    }

    private MaterialDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_related_school;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("关联学校").show();

        setClickListenerByIds(this, new int[]{R.id.tv_province, R.id.tv_school, R.id.tv_confirm});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_province:

                loadAddress(1005);

                break;

            case R.id.tv_school:

                loadSchools();

                break;

            case R.id.tv_confirm:

                // Confirm does not require a selection, so schoolName can be returned as null.
                Intent data = new Intent();
                data.putExtra("schoolName", schoolName);
                setResult(Activity.RESULT_OK, data);
                finish();

                break;
        }
    }

    final void dismissLoading() {
        // The dialog is created only in showLoading, so the value passed here can be null.
        UIHelper.safeDismissDialog(loadingDialog);
    }

    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(this, "请耐心等候...");
        }

        loadingDialog.show();
    }

    private void loadAddress(int parentId) {
        RxManager.getInstance().subscribe(
                this,
                NetManager.create(Address2.class).getAddress(parentId),
                new CityListObserver(this)
        );
    }

    /**
     * Uses whatever provinceId and cityName hold at the time of the tap; before any choice they
     * are 0 and null.
     */
    private void loadSchools() {
        NetManager.create(Dev.class)
                .getSchool(provinceId, cityName)
                .compose(RxUtils.schedulerTransformer())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new SchoolListObserver(this));
    }

    /**
     * Names are added in list order, so each dialog position equals the index in citys, and
     * CitySelectCallback can map a position back to its city.
     */
    void showCitySelector(List<Address2Model.ResultBean.CitysBean> citys) {
        List<String> names = new ArrayList<>();

        for (Address2Model.ResultBean.CitysBean city : citys) {
            names.add(city.getName());
        }

        new MaterialDialog.Builder(this)
                .title("请选择")
                .items(names)
                .itemsCallback(new CitySelectCallback(this, citys))
                .show();
    }

}
