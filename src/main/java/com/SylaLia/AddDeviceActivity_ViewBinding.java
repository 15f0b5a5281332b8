/*
 * Wires AddDeviceActivity's annotated field and click methods to real views. The constructor finds
 * the IMEI field and the two clickable views in the source view, and attaches debouncing listeners
 * that call onAddButtonClick and onScanQRCodeClick. unbind reverses this and may run only once.
 */
package com.SylaLia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
    private AddDeviceActivity target;

    private View addButtonView;
    private View scanQrView;

    @UiThread
    public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
        this.target = target;

        // Required lookups throw when the view is missing; the quoted text names the field or
        // method in the message.
        target.imeiEt = Utils.findRequiredViewAsType(source, R.id.imei_et,
                "field 'imeiEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add, "method 'onAddButtonClick'");
        addButtonView = view;
        // The debouncing listener ignores further clicks until the main thread has run again, so a
        // fast double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sq_iv, "method 'onScanQRCodeClick'");
        scanQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanQRCodeClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddDeviceActivity target = this.target;
        // A second unbind throws. The target is cleared before the field and listeners are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imeiEt = null;

        addButtonView.setOnClickListener(null);
        addButtonView = null;
        scanQrView.setOnClickListener(null);
        scanQrView = null;
    }
}
