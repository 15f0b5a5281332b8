/*
 * Base class for screens with the shared title bar. onCreate finds the back area, the title and
 * the right icon in whatever layout the subclass set, which is why subclasses call setContentView
 * first. It also shows getActivityTitle and registers the activity with ActivityManager, and
 * onDestroy unregisters it. A click on the back area finishes the screen; a click on the right
 * icon calls onClickForRightIv.
 */
package com.SylaLia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RalveTra.Mail.ActivityManager;
import com.meldatia.ixvino.R;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected TextView titleTv;
    protected ImageView rightIv;
    protected LinearLayout backLlyt;
    protected View Title_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout without the title bar leaves these views null, and setOnClickListener then
        // throws. The catch lets onCreate continue, so ActivityManager.add still runs.
        try {
            backLlyt = findViewById(R.id.back_llyt);
            titleTv = findViewById(R.id.title);
            backLlyt.setOnClickListener(this);
            Title_layout = findViewById(R.id.Title_layout);
            rightIv = findViewById(R.id.rightIv);
            // A null title leaves whatever text the layout gives the title view.
            if (getActivityTitle() != null) {
                titleTv.setText(getActivityTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager.add(this);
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
    public void onClick(View v) {
        // Subclasses that override onClick must call super to keep the back and right-icon
        // handling.
        if (v == backLlyt) {
            finish();
        } else if (v == rightIv) {
            onClickForRightIv();
        }
    }

    protected abstract String getActivityTitle();

    protected abstract void onClickForRightIv();

    protected void setIcon(int res) {
        if (rightIv != null) {
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(res);
            // The right icon gets its click listener only here, so onClickForRightIv fires only
            // after setIcon has been called.
            rightIv.setOnClickListener(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.remove(this);
    }
}
