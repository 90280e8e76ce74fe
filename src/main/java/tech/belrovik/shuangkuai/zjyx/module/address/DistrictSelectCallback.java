/*
 * Applies a pick from the district dialog to the fragment's field at selectLevel and clears every
 * deeper field, so no lower choice is left over from an earlier parent. It then looks up the
 * picked name's has-children flag and hides or reveals the lower level views. The map is the one
 * built by DistrictObserver for the same dialog, so picked names are its keys.
 */
package tech.belrovik.shuangkuai.zjyx.module.address;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;

class DistrictSelectCallback implements MaterialDialog.ListCallbackSingleChoice {

    final AddressFragment fragment;
    final LinkedHashMap districtMap;

    DistrictSelectCallback(AddressFragment fragment, LinkedHashMap currentDistricts) {
        this.fragment = fragment;
        this.districtMap = currentDistricts;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

        switch (fragment.selectLevel) {
            case 0:
                fragment.getProvinceView().setText(text);
                fragment.getCityView().setText("");
                fragment.getAreaView().setText("");
                fragment.getStreetView().setText("");
                break;
            case 1:
                fragment.getCityView().setText(text);
                fragment.getAreaView().setText("");
                fragment.getStreetView().setText("");
                break;
            case 2:
                fragment.getAreaView().setText(text);
                fragment.getStreetView().setText("");
                break;
            case 3:
                fragment.getStreetView().setText(text);
                break;
        }

        // A false flag marks a district with no children, so deeper fields are hidden and submit
        // will not ask for them.
        boolean isClickable = (boolean) districtMap.get(text.toString());
        if (!isClickable) {
            fragment.hideLowerLevels();
        } else {
            fragment.showLowerLevels();
        }

        return false;
    }
}
