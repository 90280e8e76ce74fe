/*
 * Binds each mission list entry to a row, drawing everything from the entry's schedule: avatar,
 * name, title and remark through format strings, the creation and schedule times, a coloured
 * status label and a delete icon. The delete icon is shown only for the current user's own
 * missions in status 0 or 1. Its clicks go to the OnDeleteListener set through
 * setOnDeleteListener, with the row position.
 */
package tech.belrovik.shuangkuai.zjyx.module.mission;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.mission.MissionParams;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.MissionListModel;
import tech.belrovik.shuangkuai.zjyx.util.DateUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class MissionAdapter extends CommonAdapter<MissionListModel.ResultBean> {

    private OnDeleteListener mOnDeleteListener;

    @Override
    protected int getItemLayout() {
        return R.layout.item_mission;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionListModel.ResultBean resultBean, final int position) {
        MissionListModel.ResultBean.ScheduleBean schedule = resultBean.getSchedule();
        holder.loadCircleImage(R.id.item_mission_icon_iv, schedule.getUPortrait())
                .setText(R.id.item_mission_name_tv, schedule.getUName())
                .setText(R.id.item_mission_title_tv, String.format(UIHelper.getString(R.string.mission_title), schedule.getTitle()))
                .setText(R.id.item_mission_content_tv, String.format(UIHelper.getString(R.string.mission_content), schedule.getRemark()))
                .setText(R.id.item_mission_start_date_tv, format(schedule.getCreateAt() * 1000L))
                .setText(R.id.item_mission_end_date_tv, format(schedule.getSchTime() * 1000L));
        getStatus((TextView) holder.getView(R.id.item_mission_status_tv)
                , schedule.getStatus());

        TextView deleteTv = holder.getView(R.id.item_mission_delete_tv);
        UIHelper.setFontType(deleteTv, "fonts/iconfonts.ttf");
        // The status string is parsed as an integer, so a non-numeric value throws
        // NumberFormatException. Deletion needs both an open status (0 or 1) and a schedule user
        // id equal to the logged-in user's id.
        if ((Integer.parseInt(schedule.getStatus()) == 0 || 1 == Integer.parseInt(schedule.getStatus()))
                && schedule.getUserId().equals(SKApplication.getUserModel().getUser().getUserid())) {
            deleteTv.setVisibility(View.VISIBLE);
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteListener != null) {
                        // The position is the one passed when this row was bound.
                        mOnDeleteListener.onDelete(v, position);
                    }
                }
            });
        } else {
            // Rows are recycled, so hiding the icon here clears a visible state left over from an
            // earlier binding.
            deleteTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the description of the parsed status. Status 2 is drawn in the hint colour and every
     * other status in zj_blue.
     */
    private void getStatus(TextView statusTv, String status) {
        int s = Integer.parseInt(status);
        statusTv.setText(MissionParams.Status.parse(s).getDesc());
        statusTv.setTextColor(UIHelper.getColor(s == 2 ? R.color.hint : R.color.zj_blue));
    }

    /**
     * Drops the year when the timestamp falls in the current year. A time from this year becomes
     * "MM-dd HH:mm", and one from the previous year keeps the "yyyy-" prefix.
     */
    private String format(long timestamp) {
        // The year is read before setTime, so it is the current year in the default time zone.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(timestamp));
        if (year == calendar.get(calendar.YEAR)) {
            return DateUtils.formatDate(timestamp, "MM-dd HH:mm");
        }
        return DateUtils.formatDate(timestamp, "yyyy-MM-dd HH:mm");
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    /**
     * Callback for the delete icon, invoked only when a listener has been set.
     */
    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }
}
