/*
 * Lets the user pick one of five playback speeds from CheckboxLinearlayout rows and hands the
 * chosen index to a PlaySpeedDialogOnClick on confirm. The rows report selection through onCheck,
 * which unchecks the other four and records the index in speedType, so the rows behave as a
 * single-choice group. Confirm succeeds only while some row is checked; otherwise a toast is shown
 * and the dialog stays open.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.NorroRen.CheckboxLinearlayout;
import com.meldatia.ixvino.R;

public class PlaySpeedDialog extends Dialog implements View.OnClickListener,
        CheckboxLinearlayout.CheckboxOnClick {

    private CheckboxLinearlayout verySlowLlyt;
    private CheckboxLinearlayout slowLlyt;
    private CheckboxLinearlayout normalLlyt;
    private CheckboxLinearlayout fastLlyt;
    private CheckboxLinearlayout veryFastLlyt;

    private TextView confirmTv;

    /**
     * Optional receiver of the chosen speed; set it with setOnClick before confirm, or the dialog
     * closes without reporting anything.
     */
    private PlaySpeedDialogOnClick mDialogOnClick;

    /**
     * 0:极慢、1:慢、2:正常、3:快、4:极快
     */
    private int speedType = 0;
    private Context context;

    public PlaySpeedDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PlaySpeedDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected PlaySpeedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void onCheck(CheckboxLinearlayout checkboxLlyt, boolean isSelect) {
        // Only selection is handled: unchecking a row leaves speedType at its last value. For
        // example, selecting the fast row unchecks the other four and sets speedType to 3.
        if (isSelect) {
            if (checkboxLlyt == verySlowLlyt) {
                slowLlyt.setChecked(false);
                normalLlyt.setChecked(false);
                fastLlyt.setChecked(false);
                veryFastLlyt.setChecked(false);
                speedType = 0;
            } else if (checkboxLlyt == slowLlyt) {
                verySlowLlyt.setChecked(false);
                normalLlyt.setChecked(false);
                fastLlyt.setChecked(false);
                veryFastLlyt.setChecked(false);
                speedType = 1;
            } else if (checkboxLlyt == normalLlyt) {
                verySlowLlyt.setChecked(false);
                slowLlyt.setChecked(false);
                fastLlyt.setChecked(false);
                veryFastLlyt.setChecked(false);
                speedType = 2;
            } else if (checkboxLlyt == fastLlyt) {
                verySlowLlyt.setChecked(false);
                slowLlyt.setChecked(false);
                normalLlyt.setChecked(false);
                veryFastLlyt.setChecked(false);
                speedType = 3;
            } else if (checkboxLlyt == veryFastLlyt) {
                verySlowLlyt.setChecked(false);
                slowLlyt.setChecked(false);
                normalLlyt.setChecked(false);
                fastLlyt.setChecked(false);
                speedType = 4;
            }
        }
    }

    public void setOnClick(PlaySpeedDialogOnClick dialogOnClick) {
        mDialogOnClick = dialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_speed);
        this.setCanceledOnTouchOutside(true);

        verySlowLlyt = findViewById(R.id.very_slow_llyt);
        slowLlyt = findViewById(R.id.slow_llyt);
        normalLlyt = findViewById(R.id.normal_llyt);
        fastLlyt = findViewById(R.id.fast_llyt);
        veryFastLlyt = findViewById(R.id.very_fast_llyt);

        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);

        // Callbacks are attached only after all five rows are looked up, because onCheck touches
        // every row.
        verySlowLlyt.setCallBack(this);
        slowLlyt.setCallBack(this);
        normalLlyt.setCallBack(this);
        fastLlyt.setCallBack(this);
        veryFastLlyt.setCallBack(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmTv) {
            // The guard uses the rows' checked state rather than speedType, which already holds 0
            // before any choice is made.
            if (verySlowLlyt.getChecked() || slowLlyt.getChecked()
                    || normalLlyt.getChecked() || fastLlyt.getChecked()
                    || veryFastLlyt.getChecked()) {
                if (mDialogOnClick != null) {
                    mDialogOnClick.onConfirmClick(speedType);
                }
                dismiss();
            } else {
                Toast.makeText(context, context.getString(R.string.play_speed_title), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives the index held in speedType when confirm succeeds with a row checked.
     */
    public interface PlaySpeedDialogOnClick {
        public void onConfirmClick(int speed_type);
    }

}
