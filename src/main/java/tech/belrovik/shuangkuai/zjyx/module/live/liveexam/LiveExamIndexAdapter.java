/*
 * Adapter for the question index grid: it holds only a count and labels cell i as i + 1. The
 * single selected position is marked through each label's selected state, and any change rebinds
 * the whole grid. Each bind attaches an ExamIndexClickListener for that cell's position, and
 * itemClickListener is the hook the fragment sets.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveexam;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;

public class LiveExamIndexAdapter extends RecyclerView.Adapter<LiveExamIndexAdapter.IndexViewHolder> {
  private int itemCount = 0;
  /**
   * Starts at 0, matching the pager's first page.
   */
  private int selectedPosition = 0;

  public LiveExamIndexAdapter(int itemCount) {
    this.itemCount = itemCount;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    // Rebinding every cell also clears the previous highlight.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return itemCount;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  protected OnItemClickListener itemClickListener;

  public void setOnItemClickListener(OnItemClickListener l) {
    this.itemClickListener = l;
  }

  @Override
  public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.item_question_index, parent, false);
    return new IndexViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final IndexViewHolder holder, final int position) {
    holder.label.setText(String.valueOf(position + 1));
    // Both branches set the state because recycled holders can carry a stale selection.
    if (position == selectedPosition) {
      holder.label.setSelected(true);
    } else {
      holder.label.setSelected(false);
    }
    holder.label.setOnClickListener(new ExamIndexClickListener(this, position));
  }

  class IndexViewHolder extends RecyclerView.ViewHolder {
    TextView label;

    public IndexViewHolder(View itemView) {
      super(itemView);
      label = (TextView) itemView.findViewById(R.id.question_index_id);
    }
  }
}
