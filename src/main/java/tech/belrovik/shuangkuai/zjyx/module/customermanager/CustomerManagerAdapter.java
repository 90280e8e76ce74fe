/*
 * Lists customers for either manager tab and keeps a selection keyed by phone number. convert
 * fills the name, the last-update time and either the order count or the phone with level and
 * rating descriptions. It then shows a checkbox whose state comes from the selection list.
 * selectAll and clearSelection rewrite that list and redraw, and the activity reads it through
 * getSelectedPhones when sending SMS. When selectMode is true the checkbox is hidden and no
 * long-click handler is attached. Check clicks and long clicks go to separate listener classes
 * given this adapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.customermanager;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.api.customer.CustomerParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.CustomerModel;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;

public class CustomerManagerAdapter extends CommonAdapter<CustomerModel.ResultBean> {
    /**
     * Phone numbers rather than positions. Two customers with the same phone therefore share one
     * checked state.
     */
    List<String> selectedPhones = new ArrayList<>();
    private boolean selectMode;
    OnCheckBoxListener onCheckBoxListener;

    public interface OnCheckBoxListener {
        void onCheckChanged(View view, boolean checked);
    }

    public CustomerManagerAdapter(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setOnCheckBoxListener(OnCheckBoxListener listener) {
        onCheckBoxListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerModel.ResultBean data, int position) {

        String leftBottom ="";
        String left="";
        String right = "";
        int count = data.getSumOrder();
        // customers with orders show the order count, others their phone and levels
        if(count > 0) {
            right = "成交订单数："+count;
        }else {
            right = "联系电话："+data.getPhone();
            int level = data.getLevel();
            // A negative level leaves the label blank. Any other value is used as an index into
            // the enum's constants, so 0 maps to the first CustomerLevel.
            if(level < 0) {
                leftBottom = "";
            }else {
                leftBottom = CustomerParams.CustomerLevel.values()[level].getDesc();
            }
            int buyRating = data.getBuyRating();
            // Same rule as level: negative is blank, otherwise it indexes CustomerBuyRating's
            // constants.
            if(buyRating < 0) {
                left = "";
            }else {
                left = CustomerParams.CustomerBuyRating.values()[buyRating].getDesc();
            }
        }
        holder.setText(R.id.id_name, data.getName())
                .setText(R.id.id_time, "最后更新日期：" + CommonsUtils.dateFormat("yyyy-MM-dd HH:mm", data.getLastUpdate()))
                .setText(R.id.id_level_right_bottom, right)
                .setText(R.id.id_level_left_bottom, leftBottom)
                .setText(R.id.id_level_left_top, left);
        CheckBox checkBox = holder.getView(R.id.cbBox);
        if(selectMode) {
            checkBox.setVisibility(View.GONE);
        }else {
            checkBox.setVisibility(View.VISIBLE);
            // Checked state is recomputed on each bind from the phone list, so recycled rows show
            // the right state.
            checkBox.setChecked(selectedPhones.contains(data.getPhone()));
            checkBox.setOnClickListener(new CustomerCheckBoxClickListener(this, checkBox, data));
            holder.itemView.setOnLongClickListener(new CustomerItemLongClickListener(this, position));
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_customer;
    }

    public List<String> getSelectedPhones() {
        // Returns the list itself, not a copy; callers that keep it see later changes.
        return selectedPhones;
    }

    public void selectAll() {
        // Rebuilds from every loaded row, so selecting all twice does not add phones twice.
        selectedPhones.clear();
        for (CustomerModel.ResultBean model : mData) {
            selectedPhones.add(model.getPhone());
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPhones.clear();
        notifyDataSetChanged();
    }
}
