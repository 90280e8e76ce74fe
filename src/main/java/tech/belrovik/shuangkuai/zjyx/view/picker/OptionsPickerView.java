/*
 * Turns the inflated options layout into a bottom picker with up to three wheels, a title, and
 * submit and cancel buttons. The WheelOptionsView holds the item lists and the selection. A
 * single-level or linked three-level list must be set before the picker is shown. On submit,
 * onClick reads the three wheel indices and sends them to the registered listener, then dismisses
 * the picker.
 */
package tech.belrovik.shuangkuai.zjyx.view.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.view.picker.widget.BasePickerView;
import tech.belrovik.shuangkuai.zjyx.view.picker.widget.WheelOptionsView;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private View submitButton;  //确定按钮
    private View cancelButton;  //取消按钮
    private TextView titleView;
    WheelOptionsView<T> wheelView;
    private OnOptionsSelectListener onOptionsSelectListener;

    /**
     * Instantiates a new Option picker view.
     *
     * @param context the context
     */
    public OptionsPickerView(Context context) {
        super(context);
        // The findViewById lookups below need this inflate to come first, or they find no buttons,
        // title or wheel container.
        LayoutInflater.from(context).inflate(R.layout.layout_basepickerview_options, contentContainer);
        //-----确定和取消按钮
        submitButton = findViewById(R.id.btnSubmit);
        // onClick uses these tags to tell the two buttons apart.
        submitButton.setTag("submit");
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tvTitle);
        //----转轮
        final View optionspicker = findViewById(R.id.optionspicker);
        // Built on the inflated container, so it must follow the inflate.
        wheelView = new WheelOptionsView<T>(optionspicker);
    }

    /**
     * Single-level mode: levels two and three get null with linkage off.
     */
    public void setPickerItems(ArrayList<T> options1Items) {
        //选项1
        wheelView.setPicker(options1Items, null, null, false);
    }

    /**
     * The second and third wheels are reset to index 0.
     */
    public void setSelectedOptions(int option1) {
        //选项1
        wheelView.setCurrentItems(option1, 0, 0);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Any tag other than "cancel" counts as submit. A clicked view with no tag would throw
        // here.
        if (tag.equals("cancel")) {
            this.dismiss();
        } else {
            if (onOptionsSelectListener != null) {
                // Always three indices, even in single-level mode, so the two lower ones are
                // ignorable there.
                int[] optionsCurrentItems = wheelView.getCurrentItems();
                onOptionsSelectListener.onOptionsSelect(optionsCurrentItems[0],
                        optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            // Submit dismisses the picker even when no listener is registered.
            this.dismiss();
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    /**
     * 设置三级选项，linkage 决定是否联动
     */
    public void setPickerItemsLinked(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                               ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // With linkage true, options2Items.get(i) holds the children of level-one item i, and
        // options3Items holds a level deeper.
        wheelView.setPicker(options1Items, options2Items, options3Items, linkage);
    }


    public void setCyclic(boolean cyclic) {
        wheelView.setCyclic(cyclic);
    }

    /**
     * 是否联动：下级滚轮随上级选中项切换
     */
    public void setLinkage(boolean linkage) {
        wheelView.setLinkage(linkage);
    }


    public void setVisibleParts(boolean option1, boolean option2, boolean option3) {
        wheelView.setVisibleParts(option1, option2, option3);
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }


    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
