package com.SylaLia;

import android.os.Bundle;
import android.widget.TextView;

import com.meldatia.ixvino.R;

/**
 * 功能：隐私政策 / 用户协议
 * Shows the privacy policy (extra "urlType" 0) or the user agreement (1), from the app's texts.
 */
public class PrivacyActivity extends BaseActivity {

    private int urlType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which asks getActivityTitle for the title.
        urlType = getIntent().getIntExtra("urlType", 0);
        setContentView(R.layout.activity_privacy);
        super.onCreate(savedInstanceState);

        TextView contentTv = findViewById(R.id.privacy_content_tv);
        contentTv.setText(urlType == 1 ? R.string.account_user_agreement_text : R.string.account_privacy_policy_text);
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(urlType == 1 ? R.string.account_user_agreement_title : R.string.account_privacy_policy_title);
    }

    @Override
    protected void onClickForRightIv() {

    }
}
