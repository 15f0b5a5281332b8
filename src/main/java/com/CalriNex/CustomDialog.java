/*
 * Shows an image and a title, both given as resource ids and resolved in onCreate. Only the
 * four-argument constructor sets the ids; the one-argument constructor leaves both at 0.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatia.ixvino.R;

public class CustomDialog extends Dialog {
    private Context context;
    private int titleResId,imageResId;
    private ImageView iv;
    private TextView titleTv;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int imageResId,int titleResId, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.imageResId=imageResId;
        this.titleResId=titleResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        setCanceledOnTouchOutside(true);
        iv = findViewById(R.id.dialog_iv);
        titleTv = findViewById(R.id.dialog_tv);
        // getString throws Resources.NotFoundException if titleResId is not a valid string
        // resource.
        titleTv.setText(context.getResources().getString(titleResId));
        iv.setImageResource(imageResId);

    }

}
