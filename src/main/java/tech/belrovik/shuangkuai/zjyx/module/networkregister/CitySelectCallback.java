/*
 * Handles a tap in the city selector dialog. It writes the chosen label into the activity's
 * province view and stores the picked entry's id and code in provinceId and cityName.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.model.Address2Model;

class CitySelectCallback implements MaterialDialog.ListCallback {

    final RelatedSchoolActivity activity;

    final List cities;

    CitySelectCallback(RelatedSchoolActivity relatedSchoolActivity, List list) {
        this.activity = relatedSchoolActivity;
        this.cities = list;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        activity.getProvinceView().setText(text);
        // position indexes the raw cities list, so that list must be in the same order as the
        // dialog items; each element is cast to CitysBean.
        activity.provinceId = ((Address2Model.ResultBean.CitysBean) cities.get(position))
                .getId();
        activity.cityName = ((Address2Model.ResultBean.CitysBean) cities.get(position))
                .getCode();
    }
}
