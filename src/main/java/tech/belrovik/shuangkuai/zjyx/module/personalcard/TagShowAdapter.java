/*
 * Binds each tag string into a text view in the item_tag layout. When the list is laid out by a
 * FlexboxLayoutManager, each tag is set to grow and share its line's spare width.
 */
package tech.belrovik.shuangkuai.zjyx.module.personalcard;

import android.support.v4.R;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;

public class TagShowAdapter extends CommonAdapter<String> {
  @Override
  protected void convert(BaseViewHolder holder, String item, int position) {
    // R here is the support library's R, so the text id comes from that library, while the item
    // layout comes from the app's own R.
    TextView textView = holder.getView(R.id.text);
    textView.setText(item);
    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
    // Layout params from other layout managers are left unchanged, so tags keep their natural
    // width.
    if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
      FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) layoutParams;
      lp.setFlexGrow(1.0F);
    }
  }

  @Override
  protected int getItemLayout() {
    return tech.belrovik.shuangkuai.zjyx.R.layout.item_tag;
  }
}
