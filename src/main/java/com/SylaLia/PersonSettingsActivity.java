/*
 * Shows a settings hub with person-center, data-count and device-manage rows. All three rows use
 * this activity as their click listener, but onClick acts only on the person-center row, opening
 * PersonCenterActivity. Every click is passed to BaseActivity's onClick first. The activity
 * registers with AppManager in onCreate and is removed in onDestroy.
 */
package com.SylaLia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;

/**
 * 功能：个人设置
 */
public class PersonSettingsActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_settings);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        // The lookups run after setContentView has installed the layout; each cast fails if its id
        // names a view of another type.
        personCenterLlyt = findViewById(R.id.person_center_llyt);
        dataCountLlyt = findViewById(R.id.data_count_llyt);
        deviceManageLlyt = findViewById(R.id.device_manage_llyt);

        personCenterLlyt.setOnClickListener(this);
        dataCountLlyt.setOnClickListener(this);
        deviceManageLlyt.setOnClickListener(this);

        personCenterIv = findViewById(R.id.person_center_iv);
        personCenterTv = findViewById(R.id.person_center_tv);
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.person_settings_label);
    }

    @Override
    protected void onClickForRightIv() {

    }

    private LinearLayout dataCountLlyt;
    private LinearLayout deviceManageLlyt;
    private LinearLayout personCenterLlyt;

    private ImageView personCenterIv;
    private TextView personCenterTv;

    @Override
    public void onClick(View v) {
        // BaseActivity sees every click first; rows other than personCenterLlyt get nothing more.
        super.onClick(v);
        if (v == personCenterLlyt) {
            ToolsClass.startNewAcyivity(this, PersonCenterActivity.class);
        }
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
        // Pairs with addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }
}
