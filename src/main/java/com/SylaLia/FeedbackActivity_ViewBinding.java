/*
 * Fills FeedbackActivity's title, content and send-button fields from its layout, and routes taps
 * on the back image to the activity's onClick with the tapped view. unbind clears those fields and
 * the back listener, and fails if it is called a second time.
 */
package com.SylaLia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * The only view kept here, because it is the only one with a listener that unbind must remove.
     */
    private View backView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so layout ids
        // and field types must match.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_feedback_textview_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_feedback_edittext_content, "field 'etContent'", EditText.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.activity_feedback_button_send, "field 'btnSend'", Button.class);
        View backView = Utils.findRequiredView(source, R.id.activity_feedback_imageview_back, "method 'onClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, so onClick's switch finds the id
                // activity_feedback_imageview_back and finishes.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etContent = null;
        target.btnSend = null;


        backView.setOnClickListener(null);
        backView = null;

    }
}
