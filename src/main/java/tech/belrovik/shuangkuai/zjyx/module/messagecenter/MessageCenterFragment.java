package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.MessageModel;

/**
 * Message list screen; loads on start and on pull to refresh, and shows an empty label when there
 * are no messages.
 */
public class MessageCenterFragment extends BaseFragment
        implements MessageCenterView, SwipeRefreshLayout.OnRefreshListener {

    private MessageCenterPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private MessageAdapter adapter;

    public static MessageCenterFragment newInstance() {
        MessageCenterFragment fragment = new MessageCenterFragment();
        return fragment;
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A refresh before a presenter is attached does nothing.
        if (presenter != null) presenter.onStart();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.message_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = findView(R.id.message_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter=new MessageAdapter();
        recyclerView.setAdapter(adapter);
        // Loads at once only if the presenter was attached before the views were built; otherwise
        // the first load waits for a refresh.
        if(presenter!=null) presenter.onStart();
    }

    @Override
    public void onResult(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showMessages(List<MessageModel.ResultBean> list) {
        // The adapter gets the list even when it is null or empty, so stale rows are replaced.
        adapter.setData(list);
        // Null and empty lists both show the "暂无消息" label.
        if(list!=null&&list.size()>0){
            setLabelVisible(R.id.message_icon_text_label,false,"");
        }else{
            setIconLabelVisible(R.id.message_icon_text_label,true, R.drawable.icon_em_information_none,"暂无消息");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onStop();
    }
}
