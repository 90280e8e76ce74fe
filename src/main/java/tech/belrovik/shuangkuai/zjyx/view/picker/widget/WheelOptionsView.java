/*
 * Drives up to three NumberPicker wheels as cascading option lists. setPicker stores the lists and
 * the linkage flag, hides any wheel whose list is null, and refills every wheel from index 0.
 * setCurrentItems fills the wheels in turn, passing the clamped first and second indexes down to
 * choose which groups the lower wheels show when linked, or group 0 when not. The change listeners
 * on the first two wheels reuse that path, so a linked change resets the lower wheels to their
 * first entry.
 */
package tech.belrovik.shuangkuai.zjyx.view.picker.widget;

import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;

/**
 * 最多三级的滚轮（布局中 id 为 options1/options2/options3 的 NumberPicker）。
 * 联动时下级列表随上级选中项切换；不联动时下级固定用第 0 组
 */
public class WheelOptionsView<T> {

    private final NumberPicker wvOption1;
    private final NumberPicker wvOption2;
    private final NumberPicker wvOption3;

    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;

    private boolean linkage;

    public WheelOptionsView(View view) {
        wvOption1 = (NumberPicker) view.findViewById(R.id.options1);
        wvOption2 = (NumberPicker) view.findViewById(R.id.options2);
        wvOption3 = (NumberPicker) view.findViewById(R.id.options3);
        for (NumberPicker picker : new NumberPicker[]{wvOption1, wvOption2, wvOption3}) {
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values can only be scrolled, never typed.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
        wvOption1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    setCurrentItems(newVal, 0, 0);
                }
            }
        });
        wvOption2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    setCurrentItems(wvOption1.getValue(), newVal, 0);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        // Only null hides a wheel; an empty list keeps the wheel visible with one blank entry from
        // fill.
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setCurrentItems(0, 0, 0);
    }

    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    /**
     * 选中各级的下标；超出范围的取最近的有效值
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // The clamped index is used below: with three first-level items, option1 = 7 becomes 2,
        // and when linked, group 2 of each lower list is shown.
        option1 = fill(wvOption1, options1Items, option1);
        if (options2Items != null) {
            option2 = fill(wvOption2, group(options2Items, linkage ? option1 : 0), option2);
        }
        if (options3Items != null) {
            ArrayList<ArrayList<T>> level3 = group(options3Items, linkage ? option1 : 0);
            fill(wvOption3, level3 == null ? null : group(level3, linkage ? option2 : 0), option3);
        }
    }

    /**
     * 当前三个滚轮的下标
     */
    public int[] getCurrentItems() {
        return new int[]{wvOption1.getValue(), wvOption2.getValue(), wvOption3.getValue()};
    }

    public void setCyclic(boolean cyclic) {
        setVisibleParts(cyclic, cyclic, cyclic);
    }

    /**
     * 分别设定三个滚轮是否首尾相接循环滚动
     */
    public void setVisibleParts(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setWrapSelectorWheel(cyclic1);
        wvOption2.setWrapSelectorWheel(cyclic2);
        wvOption3.setWrapSelectorWheel(cyclic3);
    }

    /**
     * An index past the end falls back to the last group, so index 5 of three groups gives
     * groups.get(2). A null or empty list gives null, which fill shows as a blank wheel.
     */
    private static <E> E group(List<E> groups, int index) {
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        return groups.get(Math.min(index, groups.size() - 1));
    }

    /**
     * 用 items 的文字填充滚轮并选中 index，返回实际选中的下标
     */
    private int fill(NumberPicker picker, List<T> items, int index) {
        String[] values;
        if (items == null || items.isEmpty()) {
            values = new String[]{""};
        } else {
            values = new String[items.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(items.get(i));
            }
        }
        boolean wrap = picker.getWrapSelectorWheel();
        // The displayed values are cleared before the range changes and set again afterwards. The
        // wrap setting is saved and restored around the range change, which can reset it.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(wrap);
        // Clamped into 0..length-1: index 5 of three values selects 2, and -1 selects 0.
        int selected = Math.max(0, Math.min(index, values.length - 1));
        picker.setValue(selected);
        return selected;
    }
}
