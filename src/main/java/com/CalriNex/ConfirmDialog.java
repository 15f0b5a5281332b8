/*
 * Shows a title, a message and a confirm label given at construction, and reports the user's
 * choice through one callback. onCreate binds the views and fills their text. setCancleBt shows or
 * hides the cancel button together with its divider, and onClick signals the choice and then
 * always closes.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatia.ixvino.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView cancelTv, confirmTv,titleTv,contentTv,tipsTv;

    private View lineView;

    private String strTips,strContent,strConfirm;

    private ConfirmDialogOnClick mDialogOnClick;

    public void setOnClick(ConfirmDialogOnClick dialogOnClick) {
        this.mDialogOnClick = dialogOnClick;
    }
    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor sets the three strings; the others leave them null, so the views get
     * null text.
     */
    public ConfirmDialog(Context context,String strTips,String strContent,String strConfirm, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.strTips=strTips;
        this.strContent=strContent;
        this.strConfirm=strConfirm;
    }

    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(true);
        tipsTv = findViewById(R.id.dialog_title_tv);
        titleTv = findViewById(R.id.dialog_title_tv);
        contentTv = findViewById(R.id.dialog_content_tv);
        cancelTv = findViewById(R.id.cancel_tv);
        confirmTv = findViewById(R.id.confirm_tv);
        lineView= findViewById(R.id.line);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        tipsTv.setText(strTips);
        contentTv.setText(strContent);
        confirmTv.setText(strConfirm);
    }
    /**
     * Uses views found in onCreate, so it must be called after the dialog has been created, for
     * example after show().
     */
    public void setCancleBt(boolean needCancleBt) {
        if(needCancleBt){
            cancelTv.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }else{
            cancelTv.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel passes null and confirm passes this dialog, so one callback tells the two apart
        // with a null check.
        if(v==cancelTv){
            if (mDialogOnClick != null) {
                mDialogOnClick.onConfirmClick(null);
            }
        }else if(v==confirmTv){
            if (mDialogOnClick != null) {
                mDialogOnClick.onConfirmClick(this);
            }
        }
        // Runs for both buttons, after the callback.
        dismiss();
    }

    /**
     * The argument is null for cancel and the dialog itself for confirm.
     */
    public interface ConfirmDialogOnClick {
        void onConfirmClick(ConfirmDialog confirmDialog);
    }

}
