/*
 * Shows card tags as text items with delete buttons and treats the last item as the add tile.
 * Items from position 8 on are hidden, and each delete button gets a TagClickListener tied to its
 * holder.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard.edit;

import android.graphics.Color;
import android.support.v4.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class TagAdapter extends CommonAdapter<String> {

    public interface OnTagDeleteListener {

        void onDelete(int position);

    }


    OnTagDeleteListener deleteListener;

    public void setOnDeleteListener(OnTagDeleteListener listener) {
        deleteListener = listener;
    }

    public void removeTag(int position) {
        // Removes by index and redraws the whole list.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return 2131493329;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView textView = holder.getView(R.id.text);
        View deleteView = holder.getView(2131296717);

        // Only the first eight positions are drawn; with eight tags the add tile sits at position
        // 8 and is hidden, so no more tags can be added by tapping it.
        if (position >= 8) {
            textView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
            textView.setText(item);
            // The last item gets the add-tile background and blue text, and it has no delete
            // button.
            boolean isLast = position == getItemCount() - 1;
            textView.setBackgroundResource(isLast ? 2131231159 : 2131231158);
            textView.setTextColor(isLast ? Color.parseColor("#61BAFE") : Color.WHITE);

            ViewGroup.LayoutParams params = textView.getLayoutParams();
            // Flex grow applies only under the flexbox manager, and it lets the items in a row
            // stretch to fill it.
            if (params instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) params;
                flexboxLp.setFlexGrow(1.0F);
            }
            deleteView.setVisibility(isLast ? View.GONE : View.VISIBLE);
            deleteView.setOnClickListener(new TagClickListener(this, holder));
        }
    }

}
