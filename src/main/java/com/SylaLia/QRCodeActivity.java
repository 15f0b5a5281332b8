/*
 * Stand-in for the QR-code scanner (the camera is a device): the code is typed in, and the confirm
 * button hands it back to the caller as the extra "result" with result code 10002, the answer that
 * AddDeviceActivity and CheckImeiActivity read. Back leaves without an answer.
 */
package com.SylaLia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.meldatia.ixvino.R;

public class QRCodeActivity extends BaseActivity {
    private EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qrcode);
        super.onCreate(savedInstanceState);
        codeEt = findViewById(R.id.qr_code_et);
        findViewById(R.id.qr_code_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.qr_code_ok) {
            Intent data = new Intent();
            data.putExtra("result", codeEt.getText().toString());
            setResult(10002, data);
            finish();
        }
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.home_qrcode_title);
    }

    @Override
    protected void onClickForRightIv() {
    }
}
