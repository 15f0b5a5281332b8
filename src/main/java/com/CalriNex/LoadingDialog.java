/*
 * Shows a busy indicator: an optional title over two image views that spin under separate rotation
 * animations loaded from resources. The title is set only through the constructor that takes it;
 * otherwise the layout's own text stays. The animations start in onCreate and are cleared when a
 * dismiss listener is registered after the views exist.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatia.ixvino.R;

public class LoadingDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String strTitle;
    private TextView titleTv;
    private ImageView outIv;
    private ImageView inIv;
    /**
     * Package-private, assigned only in onCreate, and null until the dialog is first shown.
     */
    Animation mIn;
    Animation mOut;

    private ConfirmDialogOnClick mDialogOnClick;

    /**
     * 定义接口，点击确定按钮时使用
     */
    public interface ConfirmDialogOnClick {
        void onConfirmClick();
    }

    public void setOnClick(ConfirmDialogOnClick dialogOnClick) {
        this.mDialogOnClick = dialogOnClick;
    }

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, String strTitle, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.strTitle = strTitle;
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        // A tap outside closes the indicator even while work is still running.
        setCanceledOnTouchOutside(true);
        titleTv = findViewById(R.id.tipTextView);
        inIv = findViewById(R.id.inIv);
        outIv = findViewById(R.id.outIv);

        if (strTitle != null) {
            titleTv.setText(strTitle);
        }

        mOut = AnimationUtils.loadAnimation(context, R.anim.loading_out_rotate);
        mIn = AnimationUtils.loadAnimation(context, R.anim.loading_in_rotate);

        // One shared linear interpolator gives both rotations constant speed, with no easing at
        // the start or end of each cycle.
        LinearInterpolator lir = new LinearInterpolator();
        mOut.setInterpolator(lir);
        mIn.setInterpolator(lir);

        outIv.startAnimation(mOut);
        inIv.startAnimation(mIn);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // views exist only after onCreate
        if (outIv != null) {
            outIv.clearAnimation();
        }
        if (inIv != null) {
            inIv.clearAnimation();
        }
    }
}
