/*
 * Fills a receipt form (name, phone, area, address) from its arguments and hands the edited values
 * back to the host activity as a result. At start it either asks the activity for coarse location
 * permission or, if that is already held and no address was given, runs a one-shot location fix
 * that writes province, city and district into the area text view. Tapping the area view lazily
 * builds a three-level picker from an asset JSON file. Tapping the second registered view calls
 * the presenter, which reads the fields back through the getters and either shows a message or
 * calls returnResult. The presenter must arrive through onResult before that tap.
 */
package tech.belrovik.shuangkuai.zjyx.module.receiptinformation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.AreaModel;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

public class ReceiptInformationFragment extends BaseFragment implements ReceiptInformationView, AMapLocationListener {
    private ReceiptInformationPresenter presenter;
    private OptionsPickerView areaPicker;
    private MaterialDialog dialog;
    /**
     * Provinces, cities and districts are held as parallel nested lists. cities.get(i) belongs to
     * provinces.get(i), and districts.get(i).get(j) belongs to cities.get(i).get(j).
     * AreaPickerListener indexes all three with the picker's positions, so they must stay aligned.
     */
    ArrayList<AreaModel> provinces = new ArrayList<>();

    ArrayList<ArrayList<AreaModel>> cities = new ArrayList<>();

    ArrayList<ArrayList<ArrayList<AreaModel>>> districts = new ArrayList<>();

    /**
     * Set while the picker is built and read only inside initAreaPicker.
     */
    private JSONObject areaJson;
    /**
     * Replaced on each startLocation call and stopped and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return 2131493175;
    }

    @Override
    public void onResult(ReceiptInformationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initViews() {
        // getString with a default yields an empty string when the key is absent or holds null,
        // which happens when the activity's intent lacked that extra.
        String name = getArguments().getString("KEY_RECEIPT_NAME", "");
        String phone = getArguments().getString("KEY_RECEIPT_PHONE", "");
        String province = getArguments().getString("KEY_RECEIPT_PROVINCE", "");
        String address = getArguments().getString("KEY_RECEIPT_ADDRESS", "");
        getNameEditText().setText(name);
        getPhoneEditText().setText(phone);
        getProvinceTextView().setText(province);
        getAddressEditText().setText(address);
        // The request goes through the activity, so the answer arrives in
        // ReceiptInformationActivity.onRequestPermissionsResult under code 2. With permission
        // already held, location runs only when the address is empty.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
        } else {
            if (TextUtils.isEmpty(address)) {
                startLocation();
            }
        }
        // Both ids are handled in onClick below.
        setClickListenerByIds(this, new int[]{2131297825, 2131297826});
    }

    @Override
    public String getName() {
        return getNameEditText().getText().toString();
    }

    public EditText getNameEditText() {
        return findView(2131297823);
    }

    public EditText getPhoneEditText() {
        return findView(2131297824);
    }

    @Override
    public String getPhone() {
        return getPhoneEditText().getText().toString();
    }

    public TextView getProvinceTextView() {
        return findView(2131297825);
    }

    @Override
    public String getProvince() {
        return getProvinceTextView().getText().toString();
    }

    @Override
    public String getAddress() {
        return getAddressEditText().getText().toString();
    }

    public EditText getAddressEditText() {
        return findView(2131297822);
    }

    @Override
    public void showMessage(final String message) {
        new MaterialDialog.Builder(activity)
                .title(2131690013)
                .content(message)
                .positiveText(2131689605)
                .show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void returnResult(String name, String phone, String province, String address) {
        // Puts the four values under the same keys the activity read its input from, sets
        // RESULT_OK on the activity and closes the host.
        Intent intent = getActivityIntent();
        intent.putExtra("KEY_RECEIPT_NAME", name);
        intent.putExtra("KEY_RECEIPT_PHONE", phone);
        intent.putExtra("KEY_RECEIPT_PROVINCE", province);
        intent.putExtra("KEY_RECEIPT_ADDRESS", address);
        activity.setResult(Activity.RESULT_OK, intent);
        closeHost();
    }

    /**
     * Builds the picker once and reuses it, so later taps only show it again. The asset is read
     * and parsed on the thread handling the click.
     */
    private void initAreaPicker() {
        if (areaPicker == null) {
            InputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            try {
                inputStream = getResources().getAssets().open("area.json");
                outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // Copies the whole asset into memory in 1024-byte chunks until read returns -1.
                while (-1 != (len = inputStream.read(buffer))) {
                    outputStream.write(buffer, 0, len);
                }
                // "name0"/"code0" list the provinces; "name<code>"/"code<code>" list the children of that area
                areaJson = JSON.parseObject(new String(outputStream.toByteArray()).trim());
                // Names and codes are paired by index. For example, if "code0" holds 11 at index
                // 0, the name at index 0 is that province, and its cities come from "name11" and
                // "code11".
                JSONArray province = areaJson.getJSONArray("name0");
                JSONArray provinceCode = areaJson.getJSONArray("code0");
                for (int i = 0; i < province.size(); i++) {
                    long code = provinceCode.getLong(i);
                    String name = province.getString(i);
                    provinces.add(new AreaModel(code, name, null, null));
                    JSONArray city = areaJson.getJSONArray("name" + code);
                    JSONArray cityCode = areaJson.getJSONArray("code" + code);
                    if (city != null && cityCode != null) {
                        ArrayList<AreaModel> cityModels = new ArrayList<>();
                        ArrayList<ArrayList<AreaModel>> districtModels = new ArrayList<>();
                        for (int j = 0; j < city.size(); j++) {
                            long cityCodeNumber = cityCode.getLong(j);
                            String cityName = city.getString(j);
                            cityModels.add(new AreaModel(cityCodeNumber, cityName, null, null));
                            JSONArray district = areaJson.getJSONArray("name" + cityCodeNumber);
                            JSONArray districtCode = areaJson.getJSONArray("code" + cityCodeNumber);
                            if (district != null && districtCode != null) {
                                ArrayList<AreaModel> districtModel = new ArrayList<>();
                                for (int k = 0; k < district.size(); k++) {
                                    long districtCodeNumber = districtCode.getLong(k);
                                    String districtName = district.getString(k);
                                    districtModel.add(new AreaModel(districtCodeNumber, districtName, null, null));
                                }
                                districtModels.add(districtModel);
                            } else {
                                ArrayList<AreaModel> districtModel = new ArrayList<>();
                                districtModel.add(new AreaModel(cityCodeNumber, cityName, null, null));
                                districtModels.add(districtModel);
                            }
                        }
                        cities.add(cityModels);
                        districts.add(districtModels);
                    } else {
                        // A province with no cities gets one city and one district with code 0 and
                        // an empty name, keeping the indexes aligned. Choosing it gives just the
                        // province name.
                        ArrayList<AreaModel> cityModels1 = new ArrayList<>();
                        cityModels1.add(new AreaModel(0L, "" , null , null));
                        cities.add(cityModels1);
                        ArrayList<ArrayList<AreaModel>> districts2 = new ArrayList<>();
                        ArrayList<AreaModel> districtModel = new ArrayList<>();
                        districtModel.add(new AreaModel(0L, "" , null , null));
                        districts2.add(districtModel);
                        districts.add(districts2);
                    }
                }
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LogUtils.e("Exception:%s", e);
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        LogUtils.e("Exception:%s", e);
                    }
                }
            }
            // The listener receives the fragment so it can reach the lists and the area text view.
            areaPicker = new OptionsPickerView(activity);
            areaPicker.setOnoptionsSelectListener(new AreaPickerListener(this));
            areaPicker.setTitle("\u9009\u62e9\u57ce\u5e02");
            areaPicker.setPickerItemsLinked(provinces, cities, districts, true);
            areaPicker.setVisibleParts(false, false, false);
        }
        areaPicker.show();
    }

    public void startLocation() {
        // Each call creates a new client on the application context, set up for a single
        // high-accuracy fix with address details. The result arrives in onLocationChanged. This is
        // called from initViews and from the activity after permission is granted.
        locationClient = new AMapLocationClient(UIHelper.getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        // The ids match those registered in initViews: the area view opens the picker and the
        // other view submits through the presenter.
        switch (v.getId()) {
            case 2131297825:
                initAreaPicker();
                break;
            case 2131297826:
                presenter.submit();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter.onStop calls back into dismissDialog. The location client is stopped before it
        // is destroyed.
        if (presenter != null) {
            presenter.onStop();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means a successful fix, whose province, city and district are
            // concatenated into the area view. A failure shows a toast, and a null callback is
            // ignored.
            if (aMapLocation.getErrorCode() == 0) {
                getProvinceTextView().setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
            } else {
                UIHelper.showToast("\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u624b\u52a8\u9009\u62e9\u7701\u5e02\u533a");
            }
        }
    }

    @Override
    public void selectCustomer() {
        // Opens the customer list in select mode with request code 11, which onActivityResult
        // matches.
        Intent intent = new Intent(activity, CustomerManagerActivity.class);
        intent.putExtra("KEY_CUSTOMER_SELECT_MODE", true);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            getNameEditText().setText(data.getStringExtra("KEY_CUSTOMER_SELECT_NAME"));
            getPhoneEditText().setText(data.getStringExtra("KEY_CUSTOMER_SELECT_PHONE"));
            getAddressEditText().setText(data.getStringExtra("KEY_CUSTOMER_SELECT_ADDRESS"));
            // The selection supplies only name, phone and address, so the area view is cleared
            // instead of keeping the previous area.
            getProvinceTextView().setText("");
        }
    }

    /**
     * Stores the four values under the keys initViews reads; a null value becomes an empty string
     * there.
     */
    public static ReceiptInformationFragment newInstance(String name, String phone, String province, String address) {
        ReceiptInformationFragment fragment = new ReceiptInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_RECEIPT_NAME", name);
        bundle.putString("KEY_RECEIPT_PHONE", phone);
        bundle.putString("KEY_RECEIPT_PROVINCE", province);
        bundle.putString("KEY_RECEIPT_ADDRESS", address);
        fragment.setArguments(bundle);
        return fragment;
    }

}
