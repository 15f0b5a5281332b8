/*
 * Feedback screen: the user types text and taps send, which checks only that the text is not empty
 * and shows a toast. The view fields come from FeedbackActivity_ViewBinding, and the back image
 * reaches onClick, which finishes the activity. The status bar is tinted and its text colour set
 * before the layout is applied.
 */
package com.SylaLia;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meldatia.ixvino.R;

/**
 * @description 反馈
 */
public class FeedbackActivity extends com.RalveTra.BaseActivity {


    TextView tvTitle;
    EditText etContent;
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(Color.parseColor("#3BBAC9"));
        setSystemBarTxtColor(true);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero length, so text of spaces alone
                // counts as content.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Toast.makeText(FeedbackActivity.this,"请输入内容",Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(FeedbackActivity.this,"反馈已提交",Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    /**
     * Only the back image id is handled; taps with any other id do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_imageview_back:
                finish();
                break;
        }
    }

}
