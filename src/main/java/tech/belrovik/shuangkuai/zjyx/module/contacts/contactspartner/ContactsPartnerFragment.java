/*
 * Shows the buddy list with a letter side bar that jumps to the first buddy under each letter.
 * initData finds the views, builds the list through dispatchVisible and registers the side bar.
 * The presenter, set through onResult, starts the load the first time the page becomes visible.
 * showBuddies refills the list the adapter already holds, records each letter's first index and
 * hands the letters to the side bar, and touching the side bar shows a tip and scrolls the list.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner;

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
import tech.belrovik.shuangkuai.zjyx.model.BuddyModel;
import tech.belrovik.shuangkuai.zjyx.util.CharacterParser;

public class ContactsPartnerFragment extends BaseViewPagerFragment
        implements ContactsPartnerView, OnQuickSideBarTouchListener, CommonAdapter.OnItemClickListener {
    private SwipeRefreshLayout refreshLayout;
    private ContactsPartnerPresenter presenter;
    private RecyclerView recyclerView;
    private ContactsPartnerAdapter adapter;
    private QuickSideBarView sideBar;
    private QuickSideBarTipsView tipsView;

    /**
     * This is the same list instance given to the adapter in dispatchVisible, so showBuddies
     * refills it in place and only needs notifyDataSetChanged.
     */
    private List<BuddyModel> buddies = new ArrayList<>();
    /**
     * Maps an index letter to the position of the first buddy under it. showBuddies fills it and
     * onLetterChanged reads it.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();

    public static ContactsPartnerFragment dispatchInvisible() {
        return new ContactsPartnerFragment();
    }

    @Override
    protected void initData() {
        refreshLayout = findView(2131296548);
        refreshLayout.setColorSchemeResources(2131099836);
        refreshLayout.setEnabled(false);// 通讯录页面禁用下拉刷新
        // This creates recyclerView and the adapter before any data can arrive, and both
        // showBuddies and onLetterChanged use them.
        dispatchVisible();
        // listener
        sideBar = findView(2131296663);
        tipsView = findView(2131296662);
        sideBar.setOnQuickSideBarTouchListener(this);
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
    public void showBuddies(List<BuddyModel> list) {
        buddies.clear();

        // 获取sideBar数据
        ArrayList<String> indexList = new ArrayList<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            BuddyModel bean = list.get(i);
            if (TextUtils.isEmpty(bean.getName())) {
                // 名字为空时使用默认名称
                bean.setName(getString(2131689624));
            }
            // Takes the first character of getSelling's result for the name, uppercased. For
            // example, a result starting with "7" fails the [A-Z] test below and is filed under
            // "#".
            String selling = CharacterParser.getInstance().getSelling(bean.getName()).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (!selling.matches("[A-Z]")) selling = "#";
            bean.setFirstLetter(selling);
            if (!letterPositions.containsKey(selling)) {
                // i is the index in the incoming list. It equals the position in buddies because
                // every bean is appended in the same order.
                letterPositions.put(selling, i);
                indexList.add(selling);
            }
            buddies.add(bean);
        }
        sideBar.setLetters(indexList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(ContactsPartnerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
    }

    public void dispatchVisible() {
        recyclerView = findView(2131296664);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        adapter = new ContactsPartnerAdapter();
        adapter.setData(buddies);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // nothing to do
    }
}
