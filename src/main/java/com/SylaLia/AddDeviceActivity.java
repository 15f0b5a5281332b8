/*
 * Adds a device by IMEI through HGTcpProxy. The IMEI is typed in, or returned from QRCodeActivity
 * after the camera permission is granted. onAddButtonClick checks the input, shows the dialog and
 * sends AddDeviceModel with the stored sid, passing this activity as the ITcpReadCallback. Both
 * callbacks move to the UI thread before touching the dialog or showing toasts, and onDestroy
 * unregisters the callback.
 */
package com.SylaLia;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.AddDeviceModel;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class AddDeviceActivity extends BaseActivity implements ITcpReadCallback {

    /**
     * Filled by the ButterKnife binding created in onCreate, so the field cannot be private.
     */
    @BindView(R.id.imei_et)
    EditText imeiEt;
    private Dialog progressDialog;
    private String mStrImei;
    private AddDeviceModel mAddDeviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_imei);
        // setContentView comes first because BaseActivity and ButterKnife both look up views in
        // the layout already set.
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);
        // Binding after the layout is set lets it find imei_et and the two clickable views; it
        // also wires their clicks.
        ButterKnife.bind(this);

        progressDialog = new ToolsClass().createLoadingDialog(this, this.getResources().getString(R.string.
                dialog_add_device_loading));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        mAddDeviceModel = new AddDeviceModel();
        // The session id is captured once at creation and reused for every add request from this
        // screen.
        mAddDeviceModel.Sid = HGUtils.getCurLoginSid();
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.title_activity_add_imei);
    }

    @Override
    protected void onClickForRightIv() {

    }

    @OnClick(R.id.add)
    public void onAddButtonClick() {
        mStrImei = imeiEt.getText().toString();

        // A blank or all-space IMEI stops with a toast. Any other text is sent exactly as typed,
        // without trimming.
        if (mStrImei == null || mStrImei.trim().equals("")) {
            Toast.makeText(this, getResources().getString(R.string.imei_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        mAddDeviceModel.sChar = mStrImei;
        // The reply comes back through onTcpReadSuccess or onTcpReadFailed on this activity.
        HGTcpProxy.getInstance().appAddDevice(mAddDeviceModel, this);
    }

    @OnClick(R.id.sq_iv)
    public void onScanQRCodeClick() {
        //权限检测
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(AddDeviceActivity.this, QRCodeActivity.class);
                startActivityForResult(intent, 10006);
            }

            @Override
            public void onDenied(List<String> permissions) {
                Toast.makeText(AddDeviceActivity.this, getString(R.string.no_camera_permission), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onTcpReadSuccess(final RBaseModel retModel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // errCode 0 shows success and closes the screen. Any other code shows a failure
                // toast and keeps the entered IMEI for another try.
                if (retModel.errCode == HGBC.ERRCODE.ERRCODE_OK) {
                    Toast.makeText(AddDeviceActivity.this, AddDeviceActivity.this.getResources().getString(R.string
                            .add_device_success), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddDeviceActivity.this, AddDeviceActivity.this.getResources().getString(R.string
                            .add_device_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onTcpReadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(AddDeviceActivity.this, R.string.app_NetworkError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent returns at once, before super.onActivityResult is reached.
        if (null == data) {
            return;
        }
        // Only a result for request 10006 with result code 10002 fills the field. The "result"
        // extra must be non-null, or length() throws.
        if (10006 == requestCode && resultCode == 10002) {
            String result = data.getStringExtra("result");
            imeiEt.setText(result);
            imeiEt.setSelection(result.length());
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
        // Unregisters this activity from HGTcpProxy, which was given it as the callback in
        // appAddDevice.
        HGTcpProxy.getInstance().removeReadCallback(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
