/*
 * Shows the team member list with a letter side bar, in the same layout as the buddy page but with
 * its own adapter and data type. initData finds the views, registers the side bar and builds the
 * list through dispatchVisible. The presenter set through onResult starts the load on first
 * visibility. showTeams rebuilds teams and letterPositions from the new list, passes the list to
 * the adapter with setData, and shows a label when the list is empty.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.PartnerModel;
import tech.belrovik.shuangkuai.zjyx.util.CharacterParser;

public class ContactsTeamFragment extends BaseViewPagerFragment
        implements ContactsTeamView, OnQuickSideBarTouchListener, CommonAdapter.OnItemClickListener {
    private SwipeRefreshLayout refreshLayout;
    private ContactsTeamPresenter presenter;
    private RecyclerView recyclerView;
    private ContactsTeamAdapter adapter;
    private QuickSideBarView sideBar;
    private QuickSideBarTipsView tipsView;

    /**
     * showTeams refills this list on each call and then hands it to the adapter with setData.
     */
    private List<PartnerModel.ResultBean> teams = new ArrayList<>();
    /**
     * Maps an index letter to the position of the first team member under it. onLetterChanged uses
     * it to scroll.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();

    public static ContactsTeamFragment dispatchInvisible() {
        return new ContactsTeamFragment();
    }

    @Override
    protected void initData() {
        refreshLayout = findView(2131296548);
        refreshLayout.setColorSchemeResources(2131099836);
        refreshLayout.setEnabled(false);// 通讯录页面禁用下拉刷新
        // listener
        sideBar = findView(2131296663);
        tipsView = findView(2131296662);
        sideBar.setOnQuickSideBarTouchListener(this);
        dispatchVisible();
    }

    @Override
    protected void onFirstVisible() {
        // The presenter is null if onResult was never called, and then no load starts.
        if (presenter != null) presenter.onStart();
    }

    @Override
    protected int getLayoutId() {
        return 2131493087;
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        tipsView.setText(letter, position, y);
        // 有此key则获取位置并滚动到该位置
        if (letterPositions.containsKey(letter)) {
            // The check keeps a letter with no entry from unboxing null into scrollToPosition.
            recyclerView.scrollToPosition(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        tipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showTeams(List<PartnerModel.ResultBean> list) {
        teams.clear();
        // Clearing here stops positions from an earlier list from pointing into the new one.
        letterPositions.clear();

        // 获取sideBar数据
        ArrayList<String> indexList = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            PartnerModel.ResultBean bean = list.get(i);
            if (TextUtils.isEmpty(bean.getName())) {
                // 名字为空时使用默认名称
                bean.setName(getString(2131689624));
            }
            // Takes the first character of getSelling's result for the name, uppercased. For
            // example, a result starting with "7" fails the [A-Z] test below and becomes "#".
            String selling = CharacterParser.getInstance().getSelling(bean.getName()).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (!selling.matches("[A-Z]")) selling = "#";
            bean.setFirstLetter(selling);
            if (!letterPositions.containsKey(selling)) {
                // i is the index in the incoming list. It equals the position in teams because
                // every bean is appended in the same order.
                letterPositions.put(selling, i);
                indexList.add(selling);
            }
            teams.add(bean);
        }
        sideBar.setLetters(indexList);
        adapter.setData(teams);
        // The visibility flag is true only when the incoming list has no entries.
        setLabelVisible(2131296661, list.size() == 0, "");
    }

    @Override
    public void onResult(ContactsTeamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
    }

    public void dispatchVisible() {
        recyclerView = findView(2131296664);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ContactsTeamAdapter();
        // There is no setData here, because the adapter gets its list only in showTeams.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // nothing to do
    }
}
