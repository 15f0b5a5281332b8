/*
 * Asks the user for a device IMEI, typed into a text field or filled from a QR scan. A tap on the
 * scan icon requests camera permission through Acp and, if granted, starts QRCodeActivity for a
 * result, which onActivityResult copies into the field. A tap on the next button checks the field
 * is not blank, shows the loading dialog and builds a CheckDeviceModel holding the IMEI.
 */
package com.SylaLia;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.QuavaTia.CheckDeviceModel;
import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class CheckImeiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Gates the debug helper at the end of the class; while true every debug message goes to
     * Logcat under TAG.
     */
    private boolean isDebug = true;
    private String TAG = "CheckImeiActivity";

    private Button nextBt;
    private EditText imeiEt;

    private Dialog progressDialog;

    private CheckDeviceModel mCheckDeviceModel;
    private String mStrImei;

    private ImageView qrIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_imei);
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);
        // The scan icon and the next button share this activity's onClick, which tells them apart
        // by reference.
        qrIv = findViewById(R.id.sq_iv);
        qrIv.setOnClickListener(this);
        nextBt = findViewById(R.id.next);
        imeiEt = findViewById(R.id.imei_et);
        nextBt.setOnClickListener(this);
        // Built once here with the check-code text and shown only from onClick.
        progressDialog = new ToolsClass().createLoadingDialog(this, getResources().getString(R.string.check_code_tips));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.check_imei_title);
    }

    @Override
    public void onClick(View view) {
        // The base class's onClick is called first for every view.
        super.onClick(view);
        if (view == nextBt) {
            mStrImei = imeiEt.getText().toString();
            // A blank or all-space IMEI only shows a toast; the dialog is shown only if not
            // already visible, so repeated clicks don't stack it.
            if(mStrImei == null || mStrImei.trim().equals("")) {
                Toast.makeText(this, getResources().getString(R.string.imei_empty), Toast.LENGTH_SHORT).show();
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                mCheckDeviceModel = new CheckDeviceModel();
                mCheckDeviceModel.IMEI = mStrImei;
                debug("mCheckDeviceModel:" + mCheckDeviceModel);
            }
        }else if (view == qrIv){
            // Permission is requested on every tap; a denial only shows a toast and leaves the
            // field unchanged.
            Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            debug("同意");
                            Intent intent=new Intent(CheckImeiActivity.this, QRCodeActivity.class);
                            startActivityForResult(intent, 10005);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            debug("拒绝");
                            Toast.makeText(CheckImeiActivity.this, getString(R.string.no_camera_permission), Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, as when the scan screen closes without setting a result, returns early
        // and skips the superclass call.
        if (data == null){
            return;
        }
        // Only request code 10005 together with result code 10002 is taken as a scan; the cursor
        // is then placed after the last character of the filled text.
        if (requestCode == 10005 && resultCode == 10002){
            String scanResult = data.getStringExtra("result");
            debug("登录扫描结果:"+scanResult);
            imeiEt.setText(scanResult);
            imeiEt.setSelection(scanResult.length());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    private void debug(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    @Override
    protected void onClickForRightIv() {

    }
}
