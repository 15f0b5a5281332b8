/*
 * A consent dialog whose message holds two clickable, blue titles. Each title opens
 * PrivacyActivity with its own urlType. Declining finishes every activity through AppManager.
 * Accepting saves the first-run value 1 and dismisses. Tapping outside closes the dialog without
 * saving anything.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.SylaLia.PrivacyActivity;
import com.RalveTra.AppManager;
import com.RalveTra.SharedPreferencesUtils;
import com.meldatia.ixvino.R;

public class UserPrivacyDialog extends Dialog {


    private TextView contentTv;

    private Context mContext;

    public UserPrivacyDialog(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_userprivacy);
        setCanceledOnTouchOutside(true);

        contentTv = findViewById(R.id.dialog_content_tv);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("欢迎使用5号风控APP!" + " " + "我们将通过");

        // The span offsets below are character indices into this built string. The prefix and
        // opening text are 18 characters long, so this title runs from 18 to 27 and the span 19–27
        // covers the text inside its brackets. The second title runs from 29 to 38, so 30–38 does
        // the same for it. Any change to the earlier text shifts both ranges.
        ssb.append("《5号风控用户协议》");
        ssb.append("和");
        ssb.append("《5号风控隐私政策》");

        ssb.append("帮助您了解我们收集,使用，存储和共享个人信息的情况，了解您的相关权利。为了帮助你更好的管理您的GPS设备,我们需要申请定位权限。如您同意，请点击下方按钮以接受我们的服务。");

        //设置点击链接
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("qob", "clickableSpan 1");
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                // The first title sends urlType 1 and the second sends 0.
                intent.putExtra("urlType", 1);
                mContext.startActivity(intent);

            }
        }, 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 19, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击链接
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("qob", "clickableSpan 2");
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("urlType", 0);
                mContext.startActivity(intent);

            }
        }, 30, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 30, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(ssb);
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());


        findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining finishes every activity and does not save the first-run value.
                AppManager.getAppManager().finishAllActivity();

            }
        });

        findViewById(R.id.bt_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is saved before dismissing.
                SharedPreferencesUtils.saveFirstID(mContext, 1);
                dismiss();
            }
        });


    }
}
