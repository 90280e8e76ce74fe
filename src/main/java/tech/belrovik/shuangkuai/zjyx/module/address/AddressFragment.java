/*
 * Drives a form for a contact name, phone and a cascading province, city, area and street choice,
 * plus free-text detail. Initial values come from a JSON AddressBean in the arguments; without
 * one, and outside info-only mode, it asks for coarse location and fills the region fields from a
 * single AMap fix. Tapping a region field sets selectLevel and asks the presenter for the children
 * of the level above; showDistricts then opens a pick dialog whose callback writes the choice and
 * toggles lower levels. Submit checks only the visible fields, writes an AddressBean as JSON into
 * the host's result intent and closes the host.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.AddressBean;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class AddressFragment extends BaseFragment implements AddressView, AMapLocationListener {

    /**
     * Null until AddressPresenterImpl's constructor calls onResult, so it must be set before any
     * region click calls loadDistricts.
     */
    private AddressPresenter presenter;
    /**
     * Created on the first showLoading and reused for later requests.
     */
    private MaterialDialog loadingDialog;

    /**
     * Stays null unless location was started, which is why onDestroy checks it.
     */
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }

    /**
     * The arguments bundle is the only store of the mode flags; isJustAddress and isJustInfo read
     * it again on every call.
     */
    public static AddressFragment newInstance(boolean isJustAddress, boolean isJustInfo, String detailAddress) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putBoolean("isJustAddress", isJustAddress);
        args.putBoolean("isJustInfo", isJustInfo);
        args.putString("DETAIL_ADDRESS", detailAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {

        // A null bean sends the code to the location branch below, which is how an empty form gets
        // its region prefilled.
        AddressBean detailAddress = JSON.parseObject(getArguments().getString("DETAIL_ADDRESS"), AddressBean.class);
        // Just-address mode hides the name and phone rows, and just-info mode hides province,
        // city, area and detail; the street view is not touched here.
        findView(R.id.layout_name).setVisibility(isJustAddress() ? View.GONE : View.VISIBLE);
        findView(R.id.layout_info).setVisibility(isJustAddress() ? View.GONE : View.VISIBLE);
        getProvinceView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);
        getCityView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);
        getAreaView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);
        getDetailView().setVisibility(isJustInfo() ? View.GONE : View.VISIBLE);

        if (detailAddress != null) {
            String name = detailAddress.getName();
            String phone = detailAddress.getPhone();
            String province = detailAddress.getProvince();
            String city = detailAddress.getCity();
            String area = detailAddress.getArea();
            String street = detailAddress.getStreet();
            String detail = detailAddress.getDetail();
            getNameView().setText(name);
            getPhoneView().setText(phone);
            // Name and phone are restored whenever a bean exists, but region and detail text are
            // restored only outside info-only mode and when the bean's combined detail address is
            // non-empty.
            if (!isJustInfo() && !TextUtils.isEmpty(detailAddress.getDetailAddress())) {
                // An empty province hides its view, and because submit skips hidden fields, a
                // saved address with no province can be submitted again without picking one; city
                // and area follow the same rule.
                if (!TextUtils.isEmpty(province) && !isJustInfo()) {
                    getProvinceView().setVisibility(View.VISIBLE);
                    getProvinceView().setText(province);
                } else {
                    getProvinceView().setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(city)) {
                    getCityView().setVisibility(View.VISIBLE);
                    getCityView().setText(city);
                } else {
                    getCityView().setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(area)) {
                    getAreaView().setVisibility(View.VISIBLE);
                    getAreaView().setText(area);
                } else {
                    getAreaView().setVisibility(View.GONE);
                }
                getDetailView().setText(detail);
            }
        } else {
            // Location is wanted only when the region fields are shown, so info-only mode never
            // asks for permission.
            if (!isJustInfo()) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The request goes through the activity with request code 2, so the answer
                    // arrives in the activity, which forwards it to onRequestPermissionsResult
                    // here.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
                } else {
                    startLocation();
                }
            }
        }

        setClickListenerByIds(this, new int[]{
                R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.tv_select_street, R.id.tv_submit
        });
    }

    /**
     * Asks for one high-accuracy fix with address details; the answer comes back through
     * onLocationChanged. Each call builds a new client and replaces the field, so onDestroy stops
     * only the latest one.
     */
    public void startLocation() {
        locationClient = new AMapLocationClient(activity);
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Anything other than a granted answer to request code 2, including an empty grantResults
        // array, shows the denial toast and starts no location.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            UIHelper.showToast("由于您取消授权，我们将无法进行定位");
        }
    }

    @Override
    public void onResult(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    /**
     * selectLevel picks the field whose current text preselects the dialog item. For example, at
     * level 1 with the city view showing the third name in the list, selectedIndex is 2; text not
     * in the list gives -1 from indexOf. The map is also passed to the selection callback, which
     * needs its has-children flags.
     */
    @Override
    public void showDistricts(LinkedHashMap<String, Boolean> districts) {
        List<String> districtNames = new ArrayList<>(districts.keySet());
        TextView currentTextView = null;
        switch (selectLevel) {
            case 0:
                currentTextView = getProvinceView();
                break;
            case 1:
                currentTextView = getCityView();
                break;
            case 2:
                currentTextView = getAreaView();
                break;
            case 3:
                currentTextView = getStreetView();
                break;
        }
        int selectedIndex = currentTextView == null ? -1 : districtNames.indexOf(currentTextView.getText().toString());
        new MaterialDialog.Builder(activity)
                .title("请选择")
                .items(districtNames)
                .itemsCallbackSingleChoice(selectedIndex, new DistrictSelectCallback(this, districts))
                .show();
    }

    /**
     * Each region click first records its level and then loads the children of the parent field's
     * text; the province level passes an empty name. When the parent field is empty only a toast
     * is shown and nothing is loaded, but selectLevel has already changed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_province: //省
                selectLevel = 0;
                presenter.loadDistricts("");
                break;
            case R.id.tv_select_city: //市
                selectLevel = 1;
                if (!TextUtils.isEmpty(getProvinceView().getText().toString())) {
                    presenter.loadDistricts(getProvinceView().getText().toString());
                } else {
                    UIHelper.showToast("请先选择省");
                }
                break;
            case R.id.tv_select_area: //区
                selectLevel = 2;
                if (!TextUtils.isEmpty(getCityView().getText().toString())) {
                    presenter.loadDistricts(getCityView().getText().toString());
                } else {
                    UIHelper.showToast("请先选择市");
                }
                break;
            case R.id.tv_select_street:
                selectLevel = 3;
                if (!TextUtils.isEmpty(getAreaView().getText().toString())) {
                    presenter.loadDistricts(getAreaView().getText().toString());
                } else {
                    UIHelper.showToast("请先选择区");
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 0 for province, 1 for city, 2 for area, 3 for street. It is shared state read by
     * showDistricts, hideLowerLevels, showLowerLevels and DistrictSelectCallback, so it has to be
     * set before loadDistricts is called.
     */
    int selectLevel = 0;

    /**
     * These getters look up the view again on every call instead of caching it.
     */
    public EditText getNameView() {
        return findView(R.id.et_address_person);
    }

    public EditText getPhoneView() {
        return findView(R.id.et_address_phone);
    }

    public TextView getProvinceView() {
        return findView(R.id.tv_select_province);
    }

    public TextView getCityView() {
        return findView(R.id.tv_select_city);
    }

    public TextView getAreaView() {
        return findView(R.id.tv_select_area);
    }

    public TextView getStreetView() {
        return findView(R.id.tv_select_street);
    }

    public boolean isJustAddress() {
        return getArguments().getBoolean("isJustAddress");
    }

    public boolean isJustInfo() {
        return getArguments().getBoolean("isJustInfo");
    }

    public EditText getDetailView() {
        return findView(R.id.et_detail_address);
    }

    /**
     * Called when the picked district has no children, so no deeper field makes sense. For
     * example, at level 1 (city) the area and street views are hidden; at level 3 nothing changes.
     * Hidden fields are then skipped by submit's checks.
     */
    public void hideLowerLevels() {
        switch (selectLevel) {
            case 0:
                getCityView().setVisibility(View.GONE);
                getAreaView().setVisibility(View.GONE);
                getStreetView().setVisibility(View.GONE);
                break;
            case 1:
                getAreaView().setVisibility(View.GONE);
                getStreetView().setVisibility(View.GONE);
                break;
            case 2:
                getStreetView().setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Called when the picked district has children and makes the next level visible. For example,
     * a pick at level 2 shows the street view, and a pick at level 1 shows both city and area.
     */
    public void showLowerLevels() {
        switch (selectLevel) {
            case 0:
                getCityView().setVisibility(View.VISIBLE);
                break;
            case 1:
                getCityView().setVisibility(View.VISIBLE);
                getAreaView().setVisibility(View.VISIBLE);
                break;
            case 2:
                getStreetView().setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Request code 11 is the one onActivityResult matches to fill the form from the chosen
     * customer.
     */
    public void startCustomerSelect() {
        Intent intent = new Intent(activity, CustomerManagerActivity.class);
        intent.putExtra("KEY_CUSTOMER_SELECT_MODE", true);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStop();
        }
        // The client is stopped and then destroyed so that no late location callback reaches a
        // destroyed fragment.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * A field is required only while its view is visible, so levels hidden by a leaf pick, by
     * location or by a mode flag are never demanded. The checks run in the order name, phone,
     * province, city, area, street, detail, and the first failure shows a toast and stops.
     */
    private void submit() {
        if (!(findView(R.id.layout_name).getVisibility() == View.VISIBLE && TextUtils.isEmpty(getNameView().getText().toString()))) {
            if (!(findView(R.id.layout_info).getVisibility() == View.VISIBLE && TextUtils.isEmpty(getPhoneView().getText().toString()))) {
                //省
                if (getProvinceView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getProvinceView().getText().toString())) {
                    UIHelper.showToast("请选择省");
                    return;
                }
                //市
                if (getCityView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getCityView().getText().toString())) {
                    UIHelper.showToast("请选择市");
                    return;
                }
                //区
                if (getAreaView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getAreaView().getText().toString())) {
                    UIHelper.showToast("请选择区");
                    return;
                }
                //街道
                if (getStreetView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getStreetView().getText().toString())) {
                    UIHelper.showToast("请选择街道");
                    return;
                }
                //详细地址
                if (getDetailView().getVisibility() == View.VISIBLE && TextUtils.isEmpty(getDetailView().getText().toString())) {
                    UIHelper.showToast("请填写详细地址");
                    return;
                }
                // Hidden fields are still copied with whatever text they hold, which may be empty.
                AddressBean address = new AddressBean();
                address.setName(getNameView().getText().toString());
                address.setPhone(getPhoneView().getText().toString());
                address.setProvince(getProvinceView().getText().toString());
                address.setCity(getCityView().getText().toString());
                address.setArea(getAreaView().getText().toString());
                address.setStreet(getStreetView().getText().toString());
                address.setDetail(getDetailView().getText().toString());
                Intent intent = getActivityIntent();
                // The result uses the same DETAIL_ADDRESS key that this screen reads as input, so
                // a caller can pass the returned JSON back in to edit it.
                intent.putExtra("DETAIL_ADDRESS", JSON.toJSONString(address));
                activity.setResult(Activity.RESULT_OK, intent);
                closeHost();
            } else {
                UIHelper.showToast("请输入电话");
            }
        } else {
            UIHelper.showToast("请输入姓名");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            getNameView().setText(data.getStringExtra("KEY_CUSTOMER_SELECT_NAME"));
            getPhoneView().setText(data.getStringExtra("KEY_CUSTOMER_SELECT_PHONE"));
            getDetailView().setText(data.getStringExtra("KEY_CUSTOMER_SELECT_ADDRESS"));

            // Clearing the text as well as hiding the views means submit neither asks for nor
            // returns region values left from an earlier pick.
            getProvinceView().setText("");
            getCityView().setText("");
            getAreaView().setText("");
            getStreetView().setText("");

            //检索客户中不包含省市区信息，所以省市区默认隐藏
            getProvinceView().setVisibility(View.GONE);
            getCityView().setVisibility(View.GONE);
            getAreaView().setVisibility(View.GONE);
            getStreetView().setVisibility(View.GONE);
        }
    }

    /**
     * A null location is ignored, and a non-zero error code shows a toast asking for manual
     * choice. On success the province text is set without changing its visibility, while city and
     * area are shown only when the fix has them, so missing parts stay hidden and are not required
     * at submit.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                getProvinceView().setText(aMapLocation.getProvince());

                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();

                if (!TextUtils.isEmpty(city)) {
                    getCityView().setVisibility(View.VISIBLE);
                    getCityView().setText(city);
                } else {
                    getCityView().setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(district)) {
                    getAreaView().setVisibility(View.VISIBLE);
                    getAreaView().setText(district);
                } else {
                    getAreaView().setVisibility(View.GONE);
                }
            } else {
                UIHelper.showToast("定位失败，请手动选择省市区");
            }
        }
    }
}
