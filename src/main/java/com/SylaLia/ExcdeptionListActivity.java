/*
 * Shows alarm messages in a swipeable pager of AlarmMessageFragment pages, with a tab indicator
 * above it. onCreate decides which pages exist from the device number and login type, gives them
 * to the inner pager adapter, and links the indicator to the pager. A page-change listener records
 * the visible page index, and the delete button later broadcasts that index with its action. The
 * view fields are filled by the ViewBinding when ButterKnife.bind runs.
 */
package com.SylaLia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.CalriNex.AlarmTypeDialog;
import com.QualeRo.AlarmMessageFragment;
import com.GalneVio.TitleIndicator;
import com.RalveTra.AppManager;
import com.RalveTra.Constant;
import com.RalveTra.SharedPreferencesUtils;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcdeptionListActivity extends AppCompatActivity {

    TitleIndicator mIndicator;
    ViewPager mViewpager;
    ImageView selectAlarmTypeIv;
    ImageView deleteIv;
    private AlarmTypeDialog mAlarmTypeDialog;
    private Context context;
    private List<String> tagList;
    private MyFragmentPagerAdapter mMyAdapter;
    private Fragment[] fragments;
    private String[] title;
    /**
     * Both pages are the same fragment class; onCreate tells them apart only by the alarmType
     * argument, 1 for this one and 2 for the next.
     */
    private AlarmMessageFragment alarmMessageFragment = new AlarmMessageFragment();
    private AlarmMessageFragment allAlarmMessageFragment = new AlarmMessageFragment();
    /**
     * One flag per pager slot. instantiateItem reads a slot by position modulo the array length
     * and clears it after it swaps in the fragment.
     */
    boolean[] fragmentsUpdateFlag = {false, false};
    /**
     * Index of the page the user last selected. It starts at 0 to match the first page shown and
     * is sent with the delete broadcast.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmlist_view);
        AppManager.getAppManager().addActivity(this);
        // Must follow setContentView, because binding looks up the indicator, pager and buttons in
        // the inflated layout; otherwise mViewpager below would be null.
        ButterKnife.bind(this);
        // Arguments are set before the adapter can attach the fragments, so each page has its
        // alarmType when it is created.
        Bundle bundle = new Bundle();
        bundle.putInt("alarmType", 1);
        alarmMessageFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("alarmType", 2);
        allAlarmMessageFragment.setArguments(bundle2);
        // With a device number longer than one character and login type user, both pages are shown;
        // with such a number and any other login type, only the first fragment; with no such
        // number, only the second. The title array is indexed by the same page positions.
        if (HGUtils.getDeviceNumber() != null && HGUtils.getDeviceNumber().length() > 1) {
            if (SharedPreferencesUtils.getLoginType(this) == Constant.LoginType_User) {
                fragments = new Fragment[]{alarmMessageFragment, allAlarmMessageFragment};
                title = getResources().getStringArray(R.array.alarm_message_titles);
            } else {
                fragments = new Fragment[]{alarmMessageFragment};
                title = new String[]{"当前设备"};
            }
        } else {
            fragments = new Fragment[]{allAlarmMessageFragment};
            title = new String[]{"所有设备"};
        }
        // The page index that the delete broadcast's "position" names.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i].getArguments().putInt("position", i);
        }
        mAlarmTypeDialog = new AlarmTypeDialog(this, R.style.dialog);
        context = this;
        tagList = new ArrayList<String>();
        // The adapter reads the fragments and title fields, so it is built only after they are set
        // above.
        mMyAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mMyAdapter);
        mViewpager.setCurrentItem(0);//设置当前显示标签
        mIndicator.setTextSize(18);
        mIndicator.setItemPaddingTop(15);
        mIndicator.setItemPaddingBottom(15);
        mIndicator.setItemUnderHeight(5);
        mIndicator.setIsAllInScreen(true);
        mIndicator.setItemUnderColor(Color.parseColor("#ffffff"));
        mIndicator.setTextColorResId(R.color.selector_miui_tabtext);

        // The indicator is attached after the adapter is set, so it can read the page count and
        // titles.
        mIndicator.setViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("jpl", "position:" + position);
                // The position is only recorded here; nothing reloads when the page changes.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mIndicator.setCurrentItem(0);
    }

    public void onBackButtonClick() {
        finish();
    }

    /**
     * The check stops repeated taps from calling show on a dialog that is already showing.
     */
    public void onRightButtonClick() {
        if (!mAlarmTypeDialog.isShowing()) {
            mAlarmTypeDialog.show();
        }
    }

    public void onDeleteButtonClick() {
        // The extra is the visible page index, for example 1 when the second of two pages is
        // showing.
        Intent intent = new Intent("cn.watret.zhichexing.intent.action.delete_device_alarm_message");
        intent.putExtra("position", currentPosition);
        sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the AppManager list it joined in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Serves the activity's fragments and title arrays as pages; it holds no page state of its
     * own.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The modulo keeps any index inside the array: with two pages, position 3 maps to 1.
            return fragments[position % fragments.length];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title when no title array was set.
            if (title != null) {
                return title[position];
            } else {
                return "";
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged and instantiate them again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a fragment that the FragmentManager already holds for this
            // slot, or else adds the one from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();
            // Swap in the current fragment under the same tag when an update was flagged
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                // Removal and add happen in one transaction in the same container. The flag is
                // reset afterwards, so each flagged slot is swapped only once.
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position % fragments.length];
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }
    }
}
