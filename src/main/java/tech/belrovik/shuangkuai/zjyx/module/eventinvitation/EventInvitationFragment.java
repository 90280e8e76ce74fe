/*
 * Shows the event list in a pull-to-refresh RecyclerView and acts as the view for
 * EventInvitationPresenter. The presenter arrives through onResult and is started from initViews
 * and from every pull to refresh. It pushes rows back via showEvents, which keeps a local copy so
 * tap and long-press handlers can look events up by position. Taps open the event's detail page in
 * a web view, and long presses hand the same link to ClipboardUtils.
 */
package tech.belrovik.shuangkuai.zjyx.module.eventinvitation;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.EventModel;
import tech.belrovik.shuangkuai.zjyx.util.ClipboardUtils;
import tech.belrovik.shuangkuai.zjyx.util.CommonsUtils;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.util.UrlUtils;

public class EventInvitationFragment extends BaseFragment implements EventInvitationView, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemClickListener, CommonAdapter.OnItemLongClickListener {
    private SwipeRefreshLayout refreshLayout;
    private EventInvitationAdapter adapter;
    private EventInvitationPresenter presenter;
    /**
     * Mirrors the adapter's data, since click positions index into this list, so it must be
     * replaced whenever the adapter's data is.
     */
    private List<EventModel.ResultBean> events = new ArrayList<>();

    /**
     * The cloud flag is kept in the arguments bundle so isCloud can still read it after the
     * fragment is recreated from saved state.
     */
    public static EventInvitationFragment newInstance(boolean isCloud) {
        EventInvitationFragment fragment = new EventInvitationFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCloud", isCloud);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_events_list;
    }

    @Override
    protected void initViews() {
        // The layout's root view must itself be a SwipeRefreshLayout for this cast to succeed.
        refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // Without a presenter no load starts here; it can start later through onRefresh, as
        // ExtensionFragment's pager adapter does for restored pages.
        if (null!=presenter) {
            presenter.onStart();
        }
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EventInvitationAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // imagePath is a JSON array. Only the first image is used, or an empty value if there is
        // none, and "trans" carries the cloud flag.
        CommonsUtils.toWeb(getContext(), HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(events.get(position).getId())
                + "&mobile=1&imagePath="+UrlUtils.encode(firstImagePath(events.get(position).getImagePath()))
                +"&trans="+isCloud());
    }


    @Override
    public void onRefresh() {
        if (null!=presenter) {
            presenter.onStart();
        }
    }

    @Override
    public void startRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResult(EventInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isCloud() {
        // Falls back to false when the argument is absent.
        return getArguments().getBoolean("isCloud", false);
    }

    @Override
    public void showEvents(List<EventModel.ResultBean> eventsList) {
        // Copies the rows into events before handing them to the adapter so positions in both stay
        // aligned. An empty list shows the t_label placeholder, and any other list hides it.
        this.events.clear();
        events.addAll(eventsList);
        adapter.setData(eventsList);
        if (eventsList.size() == 0) {
            setLabelVisible(R.id.t_label, true, "");
        } else {
            setLabelVisible(R.id.t_label, false, "");
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Builds the same detail link as onItemClick but without the trans parameter, then passes
        // it with the event id to ClipboardUtils as an Event link.
        ClipboardUtils.tryToGetShortUrl(events.get(position).getId(),
                HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(events.get(position).getId())
                        + "&mobile=1&imagePath=" + UrlUtils.encode(firstImagePath(events.get(position).getImagePath())),
                ClipboardUtils.Type.Event);
        // Returning true consumes the long press.
        return true;
    }

    /**
     * Parses imagePath as a JSON array of strings and returns its first element, or an empty
     * string when parsing yields null or an empty list; for ["a.jpg","b.jpg"] it returns "a.jpg".
     */
    private static String firstImagePath(String imagePath) {
        List<String> images = JSON.parseArray(imagePath, String.class);
        return (images == null || images.isEmpty()) ? "" : images.get(0);
    }
}
