/*
 * initView builds the five tab fragments in a fixed order and feeds them through MainPagerAdapter
 * to the ViewPager. One MainTabListener listens to both the pager and the RadioGroup. Separately,
 * static state lives beyond any single activity. Push counts are keyed by PushKey.ordinal(), and
 * five id sets fill through the add*Id methods and are emptied by the matching get*Ids. Every
 * static method except the private helper is synchronized on the class, so the fill and drain
 * calls don't interleave.
 */
package tech.belrovik.shuangkuai.zjyx.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.module.extension.ExtensionFragment;
import tech.belrovik.shuangkuai.zjyx.module.home.HomeFragment;
import tech.belrovik.shuangkuai.zjyx.module.home.HomePresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.live.LiveFragment;
import tech.belrovik.shuangkuai.zjyx.module.live.LiveFragmentPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallFragment;
import tech.belrovik.shuangkuai.zjyx.module.mall.MallPresenter2;
import tech.belrovik.shuangkuai.zjyx.module.toolbox.ToolBoxFragment;
import tech.belrovik.shuangkuai.zjyx.module.toolbox.ToolBoxPresenter2;

/**
 * 主页面：首页、推广、商城、培训、工具箱五个标签放在 ViewPager 中，底部是标签栏。
 * 同时保存推送的未读数（按 PushKey.ordinal() 存放）和待反馈给服务器的推送 id。
 */
public class MainActivity extends BaseActivity {

    /**
     * Static, so one set of counts is shared by all instances and lasts as long as the class stays
     * loaded.
     */
    private static final SparseIntArray pushCounts = new SparseIntArray();
    /**
     * HashSet keeps one copy per id, so adding the same id twice reports it once.
     */
    private static final HashSet<Long> pendingIds = new HashSet<>();
    private static final HashSet<Long> expiredIds = new HashSet<>();
    private static final HashSet<Long> cancelledIds = new HashSet<>();
    private static final HashSet<Long> processedIds = new HashSet<>();
    private static final HashSet<Long> readIds = new HashSet<>();

    ViewPager viewPager;
    RadioGroup tabGroup;
    /**
     * Radio button ids in the same order as fragments are added in initView; tabIds[0] is the home
     * tab.
     */
    final int[] tabIds = {R.id.rb_main_home, R.id.rb_main_extension, R.id.rb_main_mall, R.id.rb_main_live, R.id.rb_main_toolbox};
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * 各种推送的未读数，下标为 PushKey.ordinal()，没有记录时 get 返回 0。
     */
    public static synchronized SparseIntArray getPushCounts() {
        // Returns the live array, not a copy, so reads or writes through it happen outside the
        // class lock.
        return pushCounts;
    }

    public static synchronized int getCount(PushKey key) {
        // SparseIntArray.get returns 0 for a key never stored, so an untouched kind reads 0.
        return pushCounts.get(key.ordinal());
    }

    public static synchronized void incrementCount(PushKey key) {
        // Read and write share one lock, so two threads incrementing from 2 give 4, not 3.
        pushCounts.put(key.ordinal(), pushCounts.get(key.ordinal()) + 1);
    }

    public static synchronized void resetCount(PushKey key) {
        // Stores 0 instead of removing the key, so later reads still get 0.
        pushCounts.put(key.ordinal(), 0);
    }

    public static synchronized void addPendingId(long id) {
        pendingIds.add(id);
    }

    public static synchronized void addExpiredId(long id) {
        expiredIds.add(id);
    }

    public static synchronized void addCancelledId(long id) {
        cancelledIds.add(id);
    }

    public static synchronized void addProcessedId(long id) {
        processedIds.add(id);
    }

    public static synchronized void addReadId(long id) {
        readIds.add(id);
    }

    /**
     * 以下 get*Ids 返回当前记录的 id 并清空记录，调用方随后把它们反馈给服务器。
     */
    public static synchronized HashSet<Long> getPendingIds() {
        return takeAll(pendingIds);
    }

    public static synchronized HashSet<Long> getExpiredIds() {
        return takeAll(expiredIds);
    }

    public static synchronized HashSet<Long> getCancelledIds() {
        return takeAll(cancelledIds);
    }

    public static synchronized HashSet<Long> getProcessedIds() {
        return takeAll(processedIds);
    }

    public static synchronized HashSet<Long> getReadIds() {
        return takeAll(readIds);
    }

    private static HashSet<Long> takeAll(HashSet<Long> ids) {
        // Copy then clear under the callers' class lock. An id added by another thread therefore
        // lands in this batch or the next, and once taken it is no longer held here.
        HashSet<Long> copy = new HashSet<>(ids);
        ids.clear();
        return copy;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // 各标签页有自己的标题栏
        toolBar.hide();

        HomeFragment homeFragment = HomeFragment.newInstance();
        // The presenter is built with its fragment and not kept in a field here.
        new HomePresenterImpl(homeFragment);
        fragments.add(homeFragment);

        fragments.add(new ExtensionFragment());

        MallFragment mallFragment = MallFragment.newInstance();
        new MallPresenter2(mallFragment);
        fragments.add(mallFragment);

        LiveFragment liveFragment = LiveFragment.dispatchInvisible();
        new LiveFragmentPresenterImpl(liveFragment);
        fragments.add(liveFragment);

        ToolBoxFragment toolBoxFragment = ToolBoxFragment.dispatchInvisible();
        new ToolBoxPresenter2(toolBoxFragment);
        fragments.add(toolBoxFragment);

        viewPager = getView(R.id.vp_main);
        tabGroup = getView(R.id.rg_main_tab);
        // The adapter gets the same list, so the fragment order here is the page order.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // 所有标签页常驻，角标广播在切换后仍能收到
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // One listener serves both views, keeping the checked radio button and the shown page in
        // step.
        MainTabListener listener = new MainTabListener(this);
        viewPager.addOnPageChangeListener(listener);
        tabGroup.setOnCheckedChangeListener(listener);
        // Runs after the listener is attached, so selecting the first tab also passes through it.
        tabGroup.check(tabIds[0]);
    }
}
