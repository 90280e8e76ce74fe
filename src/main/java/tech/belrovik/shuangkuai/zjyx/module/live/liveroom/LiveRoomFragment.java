/*
 * Shows a salesperson's profile header and their list of live rooms, and reloads both on resume
 * and on pull-to-refresh. The presenter is not created here; it arrives through onResult, and each
 * call into it is null-checked, so a refresh before then does nothing. Row taps go to
 * LiveRoomItemClickListener, and the create button opens the create screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveroom;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.LiveRoomModel;
import tech.belrovik.shuangkuai.zjyx.model.ProfileModel;
import tech.belrovik.shuangkuai.zjyx.module.live.livecreate.LiveCreateActivity;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

public class LiveRoomFragment extends BaseFragment implements LiveRoomView, SwipeRefreshLayout.OnRefreshListener {
    
    private SwipeRefreshLayout refreshLayout;
    
    private LiveRoomPresenter presenter;
    
    /**
     * Package-private so LiveRoomItemClickListener can read the tapped row by position.
     */
    LiveRoomTopicAdapter adapter;
    
    /**
     * The id is kept in the arguments bundle, so getSalesId can still read it after Android
     * recreates the fragment.
     */
    public static LiveRoomFragment newInstance(String salesId) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("salesId", salesId);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected int getLayoutId() {
        return 2131493125;
    }
    
    @Override
    protected void initViews() {
        refreshLayout = findView(2131297994);
        refreshLayout.setColorSchemeResources(2131099836);
        refreshLayout.setOnRefreshListener(this);
    
        RecyclerView recyclerView = findView(2131297993);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LiveRoomTopicAdapter();
        recyclerView.setAdapter(adapter);
        
        adapter.setOnItemClickListener(new LiveRoomItemClickListener(this));
        
        // Only the create button gets this fragment as click listener, and onClick checks for that
        // same id.
        setClickListenerByIds(this, new int[]{2131297319});
    }
    
    public ImageView getPortraitView() {
        return findView(2131297991);
    }
    
    public TextView getTitleView() {
        return findView(2131297992);
    }
    
    public TextView getIntroView() {
        return findView(2131297990);
    }
    
    public TextView getCreateButton() {
        return findView(2131297319);
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == 2131297319) {
            LiveCreateActivity.start(activity);
        }
    }
    
    /**
     * Pull-to-refresh reruns the presenter's full load of both the profile and the rooms.
     */
    @Override
    public void onRefresh() {
        if (null != presenter) {
            presenter.onStart();
        }
    }
    
    // LiveRoomView
    
    @Override
    public String getSalesId() {
        return getArguments().getString("salesId");
    }
    
    @Override
    public void onResult(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void showProfile(ProfileModel.ResultBean result) {
        ImageLoader.load(activity, result.getPortrait(), getPortraitView());
        
        // The intro gets the prefix "简介：" ("Intro:"), and the title appends "的直播间", so a name N
        // shows as "N's live room".
        getIntroView().setText("简介：" + result.getIntro());
        
        getTitleView().setText(result.getName() + "的直播间");
        // 判断该直播间是否属于自己
    
        if(getSalesId().equals(SKApplication.getUserModel().getUser().getUserid()))
        {
            // The button shows only when the viewed sales id equals the logged-in user's id. Any
            // other id sets GONE, so the button takes no layout space.
            getCreateButton().setVisibility(View.VISIBLE);
        }else{
            getCreateButton().setVisibility(View.GONE);
        }
    }
    
    @Override
    public void showRooms(List<LiveRoomModel.ResultBean> data) {
        // Rooms and profile arrive as separate emissions, so this can run before or after
        // showProfile.
        adapter.setData(data);
    }
    
    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }
    
    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first.
        if (null != presenter) {
            presenter.onStart();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter know the fragment is being destroyed, but only if onResult ever
        // supplied one.
        if (null != presenter) {
            presenter.onStop();
        }
    }
    
}
