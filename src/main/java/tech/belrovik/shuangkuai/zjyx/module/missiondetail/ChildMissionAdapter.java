/*
 * Renders each child schedule as a numbered row with a remark, a time, a status button and a grid
 * of its assigned users. Assigned and completed users arrive as JSON arrays of user id strings.
 * These ids are matched against the logged-in user id and against the list given to setUsers,
 * which must be set before rows bind.
 */
package tech.belrovik.shuangkuai.zjyx.module.missiondetail;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.MissionDetailModel;
import tech.belrovik.shuangkuai.zjyx.util.DateUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 用来放子计划的Adapter
 */
public class ChildMissionAdapter extends CommonAdapter<MissionDetailModel.ResultBean.ChildScheduleListBean>{

    private List<MissionDetailModel.ResultBean.UsersListBean> users;

    @Override
    protected int getItemLayout() {
        return R.layout.item_child_mission;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.ChildScheduleListBean item, int position) {
        MissionDetailModel.ResultBean.ChildScheduleListBean.ChildScheduleBean schedule = item.getChildSchedule();
        // Numbering is one-based, so position 0 shows as sub task 1. schTime is scaled by 1000
        // from seconds to milliseconds, e.g. 1500000000 becomes 1500000000000 before formatting.
        holder
                .setText(R.id.order_text, String.format(UIHelper.getString(R.string.sub_task), position + 1))
                .setText(2131297140, String.format(UIHelper.getString(R.string.remark_format), schedule.getRemark()))
                .setText(2131297143, String.format(UIHelper.getString(R.string.time_format), DateUtils.formatDate(schedule.getSchTime() * 1000L, "yyyy-MM-dd HH:mm")));
        Button button = holder.getView(2131297142);

        List<String> complateUsers = JSON.parseArray(schedule.getComplateStatus(), String.class);
        List<String> executeUsers = JSON.parseArray(schedule.getUsers(), String.class);
        String uid = SKApplication.getUserModel().getUser().getUserid();
        // There are three outcomes. Assigned but not completed shows an active complete button;
        // assigned and completed shows a flat 已完成 label; not assigned hides the button. Each
        // branch sets visibility, text and colours, because RecyclerView rows are reused.
        if (executeUsers.contains(uid) && !complateUsers.contains(uid)){
            button.setVisibility(View.VISIBLE);
            button.setText("完成任务");
            button.setTextColor(UIHelper.getColor(R.color.colorAccent));
            button.setBackgroundResource(R.drawable.circle_button_draw);
        }else if (executeUsers.contains(uid) && complateUsers.contains(uid)){
            button.setVisibility(View.VISIBLE);
            button.setBackgroundColor(UIHelper.getColor(android.R.color.transparent));
            button.setText("已完成");
            button.setTextColor(UIHelper.getColor(R.color.text_normal));
        }else {
            button.setVisibility(View.GONE);
        }

        // Seven avatars per grid row. The nested list holds only users whose id appears in this
        // schedule's users array.
        holder.setupRecyclerView(2131297141, new ParticipantAdapter(), filterUsersByIds(schedule.getUsers()), new GridLayoutManager(mContext, 7));
    }

    public void setUsers(List<MissionDetailModel.ResultBean.UsersListBean> users){
        this.users = users;
    }

    /**
     * The result keeps the order of the users field, not of the id array, and ids with no matching
     * user are dropped. For example, ids [c,a] against users a,b,c yield a,c.
     */
    private List<MissionDetailModel.ResultBean.UsersListBean> filterUsersByIds(String ids){
        List<String> idList = JSON.parseArray(ids, String.class);
        List<MissionDetailModel.ResultBean.UsersListBean> result = new ArrayList<>();
        for (MissionDetailModel.ResultBean.UsersListBean u : users){
            if (idList.contains(u.getUserid())){
                result.add(u);
            }
        }
        return result;
    }
}
