/*
 * Bottom-anchored dialog that lists a fixed set of labelled choices in a RecyclerView above a
 * cancel button. The constructor inflates and sets the content, caching the list and cancel views;
 * showWindow must then be called to fill a fresh TimeAdapter, hand it the listener and show the
 * dialog.
 */
package com.RalveTra.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RalveTra.Form.ItemClickListener;
import com.RalveTra.ViewReset;
import com.meldatia.ixvino.R;

import java.util.ArrayList;
import java.util.List;

public class TimeWindow extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    RecyclerView rvContent;
    TextView tvCancel;
    private ItemClickListener mItemClickListener;
    private TimeAdapter adapter;

    public TimeWindow(Context context) {
        super(context);
        // Set only after super returns, so it is still null while initWidget and initData run.
        mContext = context;
        View contentView = activity.getLayoutInflater()
                .inflate(R.layout.layout_window_time, new LinearLayout(context), false);
        new ViewReset().setViewsSize(contentView);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        rvContent = contentView.findViewById(R.id.rv_contact);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWidget() {
        // Runs before any content view exists, so it only configures the window: cancellable,
        // pinned to the bottom, with a fixed size.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = new ViewReset().dp2px(360);
            lp.height = new ViewReset().dp2px(275);
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showWindow() {
        tvCancel.setOnClickListener(this);
        // A new adapter per call means repeated calls replace the rows rather than adding to them.
        adapter = new TimeAdapter(context);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(adapter);
        String dataTextArrays[] = {"1\u5c0f\u65f6,1", "6\u5c0f\u65f6,6", "12\u5c0f\u65f6,12", "1\u5929,24", "7\u5929,168", "15\u5929,360", "30\u5929,720",};
        List<KeyValueBean> data = new ArrayList<KeyValueBean>();
        for (String element : dataTextArrays) {
            KeyValueBean bean = new KeyValueBean();
            // Text before the comma becomes the shown name and the number after it the value, so
            // the last entry gets value 720.
            String nameAndValue[] = element.split(",");
            bean.name = nameAndValue[0];
            bean.value = nameAndValue[1];
            data.add(bean);
        }
        adapter.addData(data);
        // The listener must be set before this call; setting it later doesn't reach the current
        // adapter.
        if (adapter != null && mItemClickListener != null) {
            adapter.setItemClickListener(mItemClickListener);
        }
        show();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel)
            dismiss();
    }
}
