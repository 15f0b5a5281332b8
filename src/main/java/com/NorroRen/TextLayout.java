/*
 * Implements a horizontal layout that spreads a string across its width. Each character gets its
 * own `TextView`, separated by zero-size spacers of weight 1. Text, colour, pixel size, bold and
 * an optional trailing ":" come from XML attributes, or from defaults set in `init`. Each call to
 * `setText` clears and rebuilds all children.
 */
package com.NorroRen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatia.ixvino.R;

public class TextLayout extends LinearLayout {

    private Context context;
    private String txtContent;
    private int txtColor;
    private float txtSize;
    private boolean needDes;
    private boolean needBold;

    public TextLayout(Context context) {
        super(context);

        init(context);
        setText();
    }

    public TextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

        if (attrs != null) {
            // Each attribute falls back to the value `init` just set, except the text, which
            // becomes null when the attribute is absent.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.layout, 0, 0);
            txtContent = a.getString(R.styleable.layout_tl_text);
            txtColor = a.getColor(R.styleable.layout_tl_color, txtColor);
            txtSize = a.getDimension(R.styleable.layout_tl_size, txtSize);
            needDes = a.getBoolean(R.styleable.layout_tl_des, needDes);
            needBold = a.getBoolean(R.styleable.layout_tl_bold, needBold);
            a.recycle();
        }

        setText();
    }

    /**
     * This constructor neither calls `init` nor builds children, so fields keep their Java
     * defaults and the layout is empty until `setText(String)` is called.
     */
    public TextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        txtContent = "";
        txtColor = Color.parseColor("#333333");
        txtSize = context.getResources().getDimension(R.dimen.text_size_16sp);
    }

    private void setText() {
        // Rebuilding from scratch keeps the children in step with the current text; an empty or
        // null text leaves the layout empty.
        if (getChildCount() > 0) removeAllViews();
        if (TextUtils.isEmpty(txtContent)) return;

        // The colon is appended to the stored text itself, so `getText` returns it with the colon.
        if (needDes) txtContent += ":";

        int txtContentLen = txtContent.length();
        for (int index = 0; index < txtContentLen; index++) {
            TextView textView = new TextView(context);
            textView.getPaint().setFakeBoldText(needBold);
            textView.setText(txtContent.substring(index, index + 1));
            textView.setTextColor(txtColor);
            // `getDimension` already returns pixels, so the size is applied in px to avoid scaling
            // it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
            textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(textView);

            // weighted spacer between characters, none before the trailing ":"
            if (index < txtContentLen - (needDes ? 2 : 1)) {
                TextView spacer = new TextView(context);
                addView(spacer);
                LayoutParams layoutParams = (LayoutParams) spacer.getLayoutParams();
                layoutParams.weight = 1;
                layoutParams.width = 0;
                layoutParams.height = 0;
                spacer.setLayoutParams(layoutParams);
            }
        }
    }

    public void setText(String text) {
        this.txtContent = text;
        setText();
    }

    public String getText() {
        // `txtContent` is null after the two-argument constructor when the text attribute is
        // missing, hence the "" fallback.
        return txtContent == null ? "" : txtContent;
    }
}
