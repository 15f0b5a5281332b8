/*
 * Serves a fixed list of fragments and titles to a ViewPager through FragmentPagerAdapter,
 * recording the tag each page is instantiated under so its fragment can be found again. update
 * takes a recorded tag, finds that fragment in the FragmentManager and asks it to refresh. That
 * fragment must be an AllDeviceListFragment.
 */
package com.SybeLia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.QualeRo.AllDeviceListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> list;//每一页的Fragment集合
    /**
     * Must be at least as long as list, because getPageTitle reads it by page position.
     */
    private ArrayList<String> titleist;//每一页的Title集合

    private FragmentManager fm;
    /**
     * Appended to on every instantiateItem call, in call order.
     */
    private List<String> tagList;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list, ArrayList<String> titleist) {
        super(fm);
        this.fm = fm;
        this.tagList = new ArrayList<>();
        this.list = list;
        this.titleist = titleist;
    }

    /**
     * 页面数量
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 使用viewpager必须实现
     */
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    /**
     * 每个页面的Title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titleist.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getItemId defaults to the position, so page 2 in a pager whose id is 7 records
        // android:switcher:7:2.
        tagList.add(makeFragmentName(container.getId(), getItemId(position)));
        return super.instantiateItem(container, position);
    }

    /**
     * Builds the same tag pattern FragmentPagerAdapter uses when it adds a page's fragment, so
     * findFragmentByTag can locate that fragment.
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void update(int position) {
        // Returns quietly when no tag has been recorded at that index.
        if (null == tagList || position >= tagList.size()) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(tagList.get(position));

        // A tag that matches no fragment in the manager is skipped.
        if (null != fragment) {
            ((AllDeviceListFragment) fragment).update();
        }
    }
}
