/*
 * Pages a fixed list of fragments in a ViewPager, using each fragment's root view as the page
 * object. The first time a page is needed, its fragment is added to the FragmentManager without a
 * container, and its view is then attached to the pager by hand. Leaving a page only detaches the
 * view, so the fragment stays added and keeps its state.
 */
package com.SybeLia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.NorroRen.BaseFragment;

import java.util.List;

/**
 * 切换fragment的适配器
 */

public class FragmentAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<BaseFragment> mFragments;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        this.fragmentManager = fm;
        this.mFragments = fragments;
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the fragment's root view, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the fragment stays added, so returning to the page reuses the
        // same fragment.
        container.removeView(mFragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = mFragments.get(position);
        if (!fragment.isAdded()) { // 如果fragment还没有added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Added with no container id, so the fragment builds its view but the manager places
            // it nowhere; the tag is the class's simple name.
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            // Runs the add right away so the fragment's view exists before the lines below read
            // it.
            fragmentManager.executePendingTransactions();
        }
        // Skips the add when the view is missing or already has a parent, since a view can have
        // only one parent.
        if (fragment.getView() != null && fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }
        return fragment.getView();
    }
}
