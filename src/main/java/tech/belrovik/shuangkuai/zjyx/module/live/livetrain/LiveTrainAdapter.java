/*
 * Chat adapter for the live room that draws each message by its type: plain text as copyable text,
 * system text as a reward notice, voice as a duration with a play-state icon, and image as a
 * loaded picture. At most one voice row is marked at a time through selectedPosition, which
 * chooses the icon; setSelectedPosition toggles or moves that mark and refreshes the affected
 * rows. Every row's click goes to TrainItemClickListener with the row's type and content.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.LiveResultModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;
import tech.belrovik.shuangkuai.zjyx.view.CircleImageView;

public class LiveTrainAdapter extends CommonAdapter<LiveResultModel> {
    private String giftName;
    /**
     * -1 means no row is selected; convert compares it with the bind position to choose the voice
     * icon.
     */
    int selectedPosition = -1;
    OnContentClickListener contentClickListener;

    public LiveTrainAdapter(String giftName) {
        this.giftName = giftName;
    }

    public void setOnContentClickListener(LiveTrainAdapter.OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveResultModel item, int position) {
        CircleImageView avatar = holder.getView(2131297103);
        TextView name = holder.getView(2131297109);
        View content = holder.getView(2131297105);
        TextView text = holder.getView(2131297102);
        View voice = holder.getView(2131297107);
        ImageView voiceIcon = holder.getView(2131297108);
        TextView duration = holder.getView(2131297106);
        ImageView image = holder.getView(2131297104);
        TextView reward = holder.getView(2131297110);
        String type = item.getType();
        String ct = item.getContent();
        ImageLoader.load(this.mContext, item.getPortrait(), avatar);
        name.setText("讲师：" + item.getUserName());
        // A type other than text, voice or image changes no visibility, so the row keeps whatever
        // its recycled holder last showed.
        if ("text".equals(type)) {
            if ("system".equals(item.getUserId())) {
                // System text messages announce a reward; the content is JSON holding the amount
                content.setVisibility(View.GONE);
                reward.setVisibility(View.VISIBLE);
                // The content is parsed as a JSON object and its money field is shown; for content
                // {"money":5} the line ends in 5元红包, with giftName in the middle.
                reward.setText(Html.fromHtml("<font color=\"#222222\">" + item.getUserName() + " 赞赏了" + this.giftName + "一个</font><font color=\"#F04258\">" + JSON.parseObject(ct).get("money") + "元红包</font>"));
            } else {
                content.setVisibility(View.VISIBLE);
                reward.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                voice.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                text.setText(ct);
                // Lets the user copy the message text, showing the given toast on copy.
                UIHelper.copyTextListener(text, true, ct, "内容已经复制到剪贴板");
            }
        } else if ("voice".equals(type)) {
            content.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
            voice.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            reward.setVisibility(View.GONE);
            // timeLength is shown followed by a double-quote mark, so 12 becomes 12".
            duration.setText(item.getTimeLength() + "\"");
            // The selected row gets icon 2131230914 and the others get 2131230917; a row changes
            // icon only when notifyItemChanged rebinds it.
            if (position == this.selectedPosition) {
                voiceIcon.setImageResource(2131230914);
            } else {
                voiceIcon.setImageResource(2131230917);
            }
        } else if ("image".equals(type)) {
            content.setVisibility(View.VISIBLE);
            reward.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            voice.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            ImageLoader.loadNoFormat(this.mContext, ct, image);
        }

        // The listener is rebuilt on every bind with this row's type and content, so it never
        // carries data from a recycled row.
        holder.getView(2131297100).setOnClickListener(new TrainItemClickListener(this, holder, type, ct));
    }

    /**
     * Clears the mark and redraws the previously marked row; callers can check hasSelection first.
     */
    public void clearSelection() {
        int previous = this.selectedPosition;
        this.selectedPosition = -1;
        this.notifyItemChanged(previous);
    }

    /**
     * Tapping the marked row again (position equal to oldPosition) clears the mark; tapping
     * another row moves the mark and redraws the old one. The tapped row is redrawn in both cases.
     * Example: with 3 marked, tapping 5 gives selectedPosition 5 and refreshes rows 3 and 5;
     * tapping 5 again with old 5 gives -1 and refreshes row 5.
     */
    public void setSelectedPosition(int position, int oldPosition) {
        if (position == oldPosition) {
            this.selectedPosition = -1;
        } else {
            this.selectedPosition = position;
            if (oldPosition != -1) {
                this.notifyItemChanged(oldPosition);
            }

        }

        this.notifyItemChanged(position);
    }

    public boolean hasSelection() {
        return this.selectedPosition != -1;
    }

    /**
     * Appends one message to the base adapter's mData and notifies only that insert, not a full
     * reload.
     */
    public void addItem(LiveResultModel resultBean) {
        this.mData.add(resultBean);
        this.notifyItemInserted(this.mData.size() - 1);
    }

    @Override
    protected int getItemLayout() {
        return 2131493262;
    }

    public interface OnContentClickListener {
        void onContentClick(int position, String type, String content, int timeLength);
    }
}
