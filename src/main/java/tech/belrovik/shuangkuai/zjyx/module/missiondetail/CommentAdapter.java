/*
 * Binds each comment row with avatar, name, month-day time and text. A delete icon appears only on
 * comments whose userId equals the logged-in user. Taps on that icon go through
 * CommentClickListener to the single OnDeleteListener set on the adapter, carrying the row
 * position.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.view.View;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.DateUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class CommentAdapter extends CommonAdapter<MissionDetailModel.ResultBean.ScheduleDetailListBean> {

    CommentAdapter.OnDeleteListener deleteListener;

    @Override
    protected int getItemLayout() {
        return R.layout.item_comment;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.ScheduleDetailListBean item, int position) {
        holder.loadCircleImage(2131297147, item.getUPortrait())
                .setText(R.id.name_text, item.getUName())
                .setText(2131297149, DateUtils.formatDate(item.getCreateAt() * 1000L, "MM-dd HH:mm"))
                .setText(R.id.content_text, item.getContent());

        TextView deleteText = holder.getView(R.id.delete_button);
        // The icon font supplies the glyph drawn in the delete text view.
        UIHelper.setFontType(deleteText, "fonts/iconfonts.ttf");
        if (SKApplication.getUserModel().getUser().getUserid().equals(item.getUserId())){
            deleteText.setVisibility(View.VISIBLE);
            deleteText.setOnClickListener(new CommentClickListener(this, position));
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not it
            // shows.
            deleteText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the clicked view and the adapter position captured when the row was bound.
     */
    public interface OnDeleteListener{
        void onDelete(View v, int position);
    }

    public void setOnDeleteListener(OnDeleteListener listener){
        deleteListener = listener;
    }
}
