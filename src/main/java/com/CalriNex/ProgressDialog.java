/*
 * Shows a progress bar with a percentage label, which callers update through setProgress once the
 * dialog has been created.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldatia.ixvino.R;

public class ProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView progressTv;
    private String strContent;
    private Context context;

    public ProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected ProgressDialog(Context context, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        this.setCanceledOnTouchOutside(true);

        progressBar = findViewById(R.id.progress);
        progressTv = findViewById(R.id.progress_tv);

    }

    /**
     * Expects a numeric string: "42.7" shows the label "42.7%" and sets the bar to 42, since the
     * value is truncated to int. A non-numeric string makes Double.parseDouble throw before the
     * label changes. The views are found in onCreate, so this works only after the dialog has been
     * created.
     */
    public void setProgress(String progress) {
        Log.i("AboutActivity", "下载进度 2:" + (int) Double.parseDouble(progress));
        progressTv.setText(progress + "%");
        progressBar.setProgress((int) Double.parseDouble(progress));
    }

}
