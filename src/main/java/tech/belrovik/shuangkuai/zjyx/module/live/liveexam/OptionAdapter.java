/*
 * Lists one question's options as checkable rows and keeps the picked ones in a key-to-value map,
 * which ExamPaperFragment reads for hasAnswer and for the submission. Rows are redrawn from that
 * map, and each row's click goes to an OptionCheckClickListener holding the checkbox and holder.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.v7.widget.AppCompatCheckBox;

import java.util.HashMap;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.ExamCoursePaperDetailModel;

public class OptionAdapter extends CommonAdapter<ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean> {
  private HashMap<String, String> selectedOptions;
  private boolean multiSelect;

  public OptionAdapter(boolean multiSelect) {
    this.multiSelect = multiSelect;
    selectedOptions = new HashMap<>();
  }

  @Override
  protected void convert(BaseViewHolder holder, ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean optionsBean, int position) {
    AppCompatCheckBox checkBox = holder.getView(R.id.do_check);
    // The check state comes only from the map, so after updateSelection calls notifyDataSetChanged
    // every row matches it.
    if (selectedOptions.containsKey(optionsBean.getOptionKey())) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }
    holder.setText(R.id.option_info, optionsBean.getOptionKey() + "、" + optionsBean.getOptionValue());
    holder.itemView.setOnClickListener(new OptionCheckClickListener(this, checkBox, holder));
  }

  // multiSelect is true for single-choice questions: a new choice replaces the previous one
  // and a checked option cannot be unchecked
  public void updateSelection(int pos, boolean selected) {
    // Traces: selected true removes the key only when multiSelect is false; selected false adds
    // the key, clearing first when multiSelect is true, so picking A then C on a single-choice
    // question leaves only C.
    if (pos < 0) {
      return;
    }
    if (selected) {
      if (!multiSelect) {
        selectedOptions.remove(mData.get(pos).getOptionKey());
      }
    } else {
      if (multiSelect && selectedOptions.size() > 0) {
        selectedOptions.clear();
      }
      selectedOptions.put(mData.get(pos).getOptionKey(), mData.get(pos).getOptionValue());
    }
    notifyDataSetChanged();
  }

  public HashMap<String, String> getSelectedOptions() {
    // Returns the adapter's own map, so callers see later picks too.
    return selectedOptions;
  }

  @Override
  protected int getItemLayout() {
    return R.layout.item_option_item;
  }
}
