/*
 * Implements a compound row that inflates a title and a checkbox into itself, reading the title
 * and initial checked state from XML attributes. A tap anywhere on the row flips the checkbox.
 * Every state change, whether from a tap or from `setChecked`, reaches the optional callback with
 * the new state.
 */
package com.NorroRen;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatia.ixvino.R;

public class CheckboxLinearlayout extends LinearLayout implements View.OnClickListener, CheckBox.OnCheckedChangeListener{
    private Context mContext;
    private View mView;
    private TextView titleTv;
    private CheckBox chk;
    private CheckboxOnClick mCheckboxOnClick;
    public void setCallBack(CheckboxOnClick checkboxOnClick){
        mCheckboxOnClick = checkboxOnClick;
    }

    public CheckboxLinearlayout(Context context) {
        super(context);
        this.mContext = context;
        init(null);
    }

    public CheckboxLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    public CheckboxLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs){
        // The one-argument constructor passes null attrs, in which case the title comes back null
        // and checked falls to false.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.Checkbox_Llyt);
        String title = typedArray.getString(R.styleable.Checkbox_Llyt_cl_title);
        boolean isChecked = typedArray.getBoolean(R.styleable.Checkbox_Llyt_cl_checked, false);
        typedArray.recycle();
        // Inflating with `this` as root attaches the layout and returns `this`, so `mView` is this
        // row and the click listener covers the whole row.
        mView = LayoutInflater.from(mContext).inflate(R.layout.checkbox_llyt_item, this);
        mView.setOnClickListener(this);
        titleTv = mView.findViewById(R.id.checkbox_llyt_tv);
        titleTv.setText(title);
        chk = mView.findViewById(R.id.checkbox_llyt_chk);
        // The initial state is applied before the listener is attached, so the XML value does not
        // trigger the callback.
        chk.setChecked(isChecked);
        chk.setOnCheckedChangeListener(this);
    }

    public void setChecked(boolean isChecked){
        chk.setChecked(isChecked);
    }
    public boolean getChecked(){
        return chk.isChecked();
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == chk) {
            if (isChecked) {
                if (mCheckboxOnClick != null) {
                    mCheckboxOnClick.onCheck(CheckboxLinearlayout.this, true);
                }
            } else {
                if (mCheckboxOnClick != null) {
                    mCheckboxOnClick.onCheck(CheckboxLinearlayout.this, false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The toggle goes through `chk.setChecked`, so the callback fires via `onCheckedChanged`
        // rather than from here.
        if (v == mView) {
            if (!chk.isChecked()) {
                chk.setChecked(true);
            } else {
                chk.setChecked(false);
            }
        }
    }

    public interface CheckboxOnClick{
        void onCheck(CheckboxLinearlayout checkboxLinearlayout, boolean isChecked);
    }
}
