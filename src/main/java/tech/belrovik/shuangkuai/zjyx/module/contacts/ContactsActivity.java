/*
 * Hosts two swipeable tabs, a buddy list and a team list, each a fragment paired with a presenter.
 * initView sets the toolbar title, gives the pager its adapter and links the tab strip to the
 * pager, so the titles array sets both the page count and the tab labels. The adapter creates each
 * fragment together with its presenter, and it gives a presenter to fragments that the fragment
 * manager restores. Each fragment starts its own load the first time it becomes visible.
 */
package tech.belrovik.shuangkuai.zjyx.module.contacts;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewPagerFragment;
import tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner.ContactsPartnerFragment;
import tech.belrovik.shuangkuai.zjyx.module.contacts.contactspartner.ContactsPartnerPresenterImpl;
import tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam.ContactsTeamFragment;
import tech.belrovik.shuangkuai.zjyx.module.contacts.contactsteam.ContactsTeamPresenterImpl;

public class ContactsActivity extends BaseActivity {
    private ViewPager pager;
    /**
     * The array order sets the page order: getItem builds the partner page at index 0 and the team
     * page at index 1. The array length is also the page count.
     */
    private final String[] titles = new String[]{"联系人", "我的团队"};

    @Override
    protected void initView() {
        toolBar.setTitleRes(2131689625).show();
        TabLayout tabs = getView(2131296545);
        pager = getView(2131296544);
        ContactsPagerAdapter adapter = new ContactsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs never destroys
        // a page and loses its loaded list.
        pager.setOffscreenPageLimit(titles.length);
        // The tab labels come from getPageTitle of the adapter set just above.
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected int getLayoutId() {
        return 2131492917;
    }

    /**
     * An inner class, so getCount and getPageTitle can read the activity's titles array directly.
     */
    private class ContactsPagerAdapter extends FragmentStatePagerAdapter {
        public ContactsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Each page's presenter is built here; its constructor hands itself to the fragment
         * through onResult, so the instance needs no field.
         */
        @Override
        public Fragment getItem(int position) {
            // This stays null for any position other than 0 or 1. getCount keeps positions within
            // that range.
            BaseViewPagerFragment fragment = null;
            if (position == 0) {
                ContactsPartnerFragment partnerFragment = ContactsPartnerFragment.dispatchInvisible();
                fragment = partnerFragment;
                new ContactsPartnerPresenterImpl(partnerFragment);
            } else if (position == 1) {
                ContactsTeamFragment teamFragment = ContactsTeamFragment.dispatchInvisible();
                fragment = teamFragment;
                new ContactsTeamPresenterImpl(teamFragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // A page restored by the fragment manager after recreation is already added and skipped
            // getItem, so it gets its presenter here. Its load still starts in onFirstVisible.
            if (((Fragment) item).isAdded()) {
                if (item instanceof ContactsPartnerFragment) {
                    new ContactsPartnerPresenterImpl((ContactsPartnerFragment) item);
                } else if (item instanceof ContactsTeamFragment) {
                    new ContactsTeamPresenterImpl((ContactsTeamFragment) item);
                }
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager only asks for positions below getCount, so the index stays inside titles.
            return titles[position];
        }
    }
}
