/*
 * Builds one CounterQrcodeFragment for each info map up front and serves them to the ViewPager by
 * index. Each fragment gets a Bundle holding the shared counter name as Title plus that map's
 * Name, Logo and Url. The adapter also records the page the activity reports as selected, so
 * getCurrentFragment can hand that page to save and share.
 */
package tech.belrovik.shuangkuai.zjyx.module.counterqrcode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CounterQrcodeAdapter extends FragmentPagerAdapter {
    private List<CounterQrcodeFragment> fragments = new ArrayList<>();
    /**
     * Set only through setCurrentPosition and starts at 0, the first page.
     */
    private int currentPosition;

    CounterQrcodeAdapter(FragmentManager fm, String counterName, ArrayList<Map<String, String>> otherInfoList) {
        super(fm);
        if (otherInfoList != null) {
            for (Map<String, String> map : otherInfoList) {
                Bundle bundle = new Bundle();
                bundle.putString("Title", counterName);
                bundle.putString("Name", map.get("Name"));
                bundle.putString("Logo", map.get("Logo"));
                bundle.putString("Url", map.get("Url"));
                fragments.add(CounterQrcodeFragment.newInstance(bundle));
            }
        }
    }

    void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CounterQrcodeFragment fragment = (CounterQrcodeFragment) super.instantiateItem(container, position);
        // After a restore, the fragment manager may return a saved fragment instead of the one
        // built in the constructor; storing it here makes getCurrentFragment reach the instance
        // actually shown.
        fragments.set(position, fragment);
        return fragment;
    }

    CounterQrcodeFragment getCurrentFragment() {
        // With no pages the list is empty and this get throws IndexOutOfBoundsException.
        return fragments.get(currentPosition);
    }
}
