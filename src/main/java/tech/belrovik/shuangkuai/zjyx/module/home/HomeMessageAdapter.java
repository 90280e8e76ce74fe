/*
 * Feeds plain strings to an AutoScrollRecyclerView. Each item is inflated from item_home_message
 * and wrapped in a MessageViewHolder, and bindItem writes the string into that holder's text view.
 */
package tech.belrovik.shuangkuai.zjyx.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.view.AutoScrollRecyclerView;

public class HomeMessageAdapter extends AutoScrollRecyclerView.AutoScrollAdapter<String, HomeMessageAdapter.MessageViewHolder> {

    @Override
    public MessageViewHolder createViewHolder(View itemView) {
        return new MessageViewHolder(itemView);
    }

    @Override
    protected void bindItem(MessageViewHolder holder, String s, int position) {
        holder.messageText.setText(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_message;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;

        public MessageViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder, so when rows are recycled bindItem only has to set the
            // text.
            messageText = (TextView) itemView.findViewById(R.id.tv_message_text);
        }
    }

}
