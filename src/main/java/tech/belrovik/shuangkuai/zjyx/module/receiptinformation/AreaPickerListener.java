/*
 * Writes the area chosen in the three-column picker into the fragment's area text view, reading
 * the names from the fragment's parallel province, city and district lists.
 */
package tech.belrovik.shuangkuai.zjyx.module.receiptinformation;

import tech.belrovik.shuangkuai.zjyx.view.picker.OptionsPickerView;

class AreaPickerListener implements OptionsPickerView.OnOptionsSelectListener {

    final ReceiptInformationFragment fragment;

    AreaPickerListener(ReceiptInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int option3) {
        // Names are joined with no separator, the same format onLocationChanged writes.
        fragment.getProvinceTextView().setText(fragment.provinces.get(options1).getPickerViewText() + fragment.cities.get(options1).get(options2).getPickerViewText() + fragment.districts.get(options1).get(options2).get(option3).getPickerViewText());
    }

}
