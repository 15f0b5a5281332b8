/*
 * Hosts four tabs of device lists, each an AllDeviceListFragment whose filter comes from a
 * "deviceStatus" argument. initData builds the titles and fragments once. onResume rebuilds the
 * pager adapter from them on every resume, chooses the start page and attaches the title
 * indicator. mIntPagePosition tracks the selected page; it decides which page is refreshed when
 * PacketActivity returns and whether a fragment's count goes into the title. onDestroy saves
 * AppManager's record list to a file.
 */
package com.SylaLia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.SybeLia.MyFragmentPagerAdapter;
import com.QualeRo.AllDeviceListFragment;
import com.GalneVio.MIUITitleIndicator;
import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.utils.HGUtils;

import java.util.ArrayList;

public class DeviceListHostActivity extends FragmentActivity {
    /**
     * Changed only by onPageSelected and reset to 0 in onPause, so after a pause it reads 0 until
     * the user selects a page again.
     */
    private int mIntPagePosition= 0;
    MIUITitleIndicator mMIUITitleIndicator;
    ViewPager explore_pager;
    TextView titleTv;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    private ArrayList<String> mTitleList;
    private ArrayList<Fragment> fragmentList;
    /**
     * -1 means the launching intent's page has not been applied yet; after the first resume it
     * holds that page.
     */
    private int pageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list_host );
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().initList(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mTitleList = new ArrayList<> ();
        mTitleList.add(getResources().getString(R.string.DeviceList_All ) );
        mTitleList.add(getResources().getString(R.string.DeviceList_Online) );
        mTitleList.add(getResources().getString(R.string.DeviceList_Offline ) );
        mTitleList.add(getResources().getString(R.string.DeviceList_Sleep) );
        fragmentList = new ArrayList<>();

        // Every tab uses the same fragment class and differs only in its status argument: "" here,
        // then "1", "0" and "-1".
        Fragment allDeviceListFragment = new AllDeviceListFragment();
        Bundle allArgs = new Bundle();
        allArgs.putString("deviceStatus", "");
        allDeviceListFragment.setArguments(allArgs);

        Fragment onlineDeviceListFragment = new AllDeviceListFragment();
        Bundle onlineArgs = new Bundle();
        onlineArgs.putString("deviceStatus", "1");
        onlineDeviceListFragment.setArguments(onlineArgs);

        Fragment offlineDeviceListFragment = new AllDeviceListFragment();
        Bundle offlineArgs = new Bundle();
        offlineArgs.putString("deviceStatus", "0");
        offlineDeviceListFragment.setArguments(offlineArgs);

        Fragment sleepDeviceListFragment = new AllDeviceListFragment();
        Bundle sleepArgs = new Bundle();
        sleepArgs.putString("deviceStatus", "-1");
        sleepDeviceListFragment.setArguments(sleepArgs);

        fragmentList.add(allDeviceListFragment);
        fragmentList.add(onlineDeviceListFragment);
        fragmentList.add(offlineDeviceListFragment);
        fragmentList.add(sleepDeviceListFragment);
    }

    private void initView() {
        // Only onPageSelected does anything; it keeps mIntPagePosition in step with the selected
        // tab.
        explore_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {
            }

            @Override
            public void onPageSelected( int position ) {
                mIntPagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged( int state ) {
            }
        });

        mMIUITitleIndicator.setTextSize(18);
        mMIUITitleIndicator.setItemPaddingTop(0);
        mMIUITitleIndicator.setItemPaddingBottom(28);
        mMIUITitleIndicator.setItemUnderColor( Color.parseColor("#ffffff") );
        mMIUITitleIndicator.setTextColorResId( R.color.selector_miui_tabtext );
        mMIUITitleIndicator.setVerticalOffset(15);
    }

    public void onTitleLLClick() {
        Intent intent = new Intent(DeviceListHostActivity.this,  PacketActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        Log.e("qob", "onActivityResult resultCode " + resultCode);
        // 1000 is the request sent to PacketActivity, and result 1 asks for a refresh. Only the
        // current page is updated.
        if (requestCode == 1000 && resultCode == 1) {
            mMyFragmentPagerAdapter.update(mIntPagePosition);
        }
    }

    public void onBackLLClick() {
        finish();
    }

    public void onRightClick() {
        ToolsClass.startNewAcyivity( this, AddDeviceActivity.class );
    }

    @Override
    protected void onResume() {
        super.onResume();
        titleTv.setText(HGUtils.getCurOrgName() );
        // A new adapter is built on every resume, reusing the same fragment and title lists.
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter( getSupportFragmentManager(), fragmentList, mTitleList);
        explore_pager.setAdapter(mMyFragmentPagerAdapter);

        // The first resume opens the page passed as "Intent_Data" (0 if absent). Every later
        // resume goes back to the first tab.
        if( pageIndex == -1 )
        {
            pageIndex = getIntent().getIntExtra("Intent_Data",0);
            explore_pager.setCurrentItem(pageIndex);
        }
        else
        {
            explore_pager.setCurrentItem(0);
        }

        // Attached after the adapter and page are set, so the indicator works from the current
        // adapter.
        mMIUITitleIndicator.setViewPager( explore_pager );
    }

    // Shows the count in the title when the status belongs to the current page
    public void setTitleName(int deviceCount, String deviceStatus)
    {
        // Maps the status to its tab: null gives 3, "1" gives 1, "0" gives 2, and any other value,
        // an empty string included, gives 0. E.g. status "0" with 12 devices while page 2 is
        // selected shows the org name followed by "(12)".
        int pageIndex = 0;
        if(deviceStatus == null)
            pageIndex = 3;
        else if(deviceStatus.equals("1"))  // 在线
            pageIndex = 1;
        else if(deviceStatus.equals("0"))  // offline
            pageIndex = 2;
        
        if(pageIndex == mIntPagePosition )
        {
            titleTv.setText( HGUtils.getCurOrgName() + "(" + deviceCount + ")" );
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIntPagePosition = 0;
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes here but still passes the key on to the default handling.
            finish();
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // Runs after this activity is removed from AppManager's tracking.
        AppManager.getAppManager().saveRecordListToFile(this);
        Log.e("qob", "DeviceListHostActivity onDestroy");
    }
}
