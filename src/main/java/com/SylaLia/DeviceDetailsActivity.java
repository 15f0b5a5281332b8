/*
 * Shows the selected device's details and lets the user rename it through the TCP proxy. onCreate
 * builds a SetDeviceInfoModel with the login sid and device number, fills the views from HGUtils
 * and prepares a loading dialog. The rename dialog changes only the name on screen; the confirm
 * button copies that text into the model and sends it, with this activity as the read callback.
 * Both TCP callbacks dismiss the dialog on the UI thread, and the name is stored locally only when
 * errCode is 0. A car picked in GroupCarsActivity fills the plate, owner and phone fields through
 * onActivityResult.
 */
package com.SylaLia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.RalveTra.AppManager;
import com.RalveTra.Constant;
import com.RalveTra.SharedPreferencesUtils;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.model.SetDeviceInfoModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

public class DeviceDetailsActivity extends BaseActivity implements ITcpReadCallback {
    TextView DeviceName_EditText;
    TextView Model_MyTextViw;
    TextView Imei_MyTextViw;
    TextView ICCID_TV;
    TextView Linkman_EditText;
    TextView Phone_EditText;
    TextView Devicedetails_CarNo;

    private Context context;
    private Dialog progressDialog;
    /**
     * Shared request model: Sid and DevSN are set once in onCreate and Name on each confirm.
     * onTcpReadSuccess reads Name back to save it, so it always holds the last name sent.
     */
    private SetDeviceInfoModel setDeviceInfoModel;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        setContentView( R.layout.devicedetails_view );
        super.onCreate( savedInstanceState );
        AppManager.getAppManager().addActivity(this);
        context = this;
        ButterKnife.bind( this );
        setDeviceInfoModel = new SetDeviceInfoModel();
        setDeviceInfoModel.Sid =  HGUtils.getCurLoginSid();
        setDeviceInfoModel.DevSN = HGUtils.getDeviceNumber();
        getView();
        setView();
    }

    private void getView() {
        // Created once and reused: onConfirmButtonClick shows it and both TCP callbacks dismiss
        // it.
        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString( R.string.app_Loding ) );
        // The user can cancel the wait, but the cancel listener does nothing, so a later reply
        // still runs its callback and shows a toast.
        progressDialog.setCancelable( true );
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog ) {
            }
        });
    }

    private void setView() {
        DeviceName_EditText.setText( HGUtils.getDeviceName() );
        Imei_MyTextViw.setText( HGUtils.getDeviceNumber() );
        // Plate, contact, phone and ICCID all start as the same fixed placeholder string. Only
        // plate, contact and phone are replaced later, in onActivityResult.
        Devicedetails_CarNo.setText("未绑定");
        Linkman_EditText.setText("未绑定");
        Phone_EditText.setText("未绑定");
        // Version followed by the model in parentheses, e.g. version V2 and model X1 show as
        // "V2(X1)".
        Model_MyTextViw.setText( HGUtils.getSelectDeviceVersion() + "(" + HGUtils.getSelectDeviceModel() + ")" );
        ICCID_TV.setText("未绑定");
    }

    /**
     * Changes only the displayed name; nothing is sent until onConfirmButtonClick.
     */
    public void onModfiyNameClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT );
        final EditText input = new EditText( this );
        LinearLayout container = new LinearLayout(this );
        container.setOrientation(LinearLayout.VERTICAL );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT );
        params.setMargins( 30, 10, 30, 10 );
        container.addView( input, params );
        input.setText( HGUtils.getDeviceName() );
        builder.setTitle( "修改设备名字" ).setView( container ).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton ) {
                // Empty input leaves the shown name unchanged, so this dialog cannot blank the
                // field.
                if( input.getText() != null && input.getText().toString().length() > 0 ) {
                    DeviceName_EditText.setText( input.getText() );
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialogInterface, int i ) {
            }
        }).show();
    }

    @Override
    protected void onClickForRightIv() {
    }

    public void onConfirmButtonClick() {
        // An empty name is never sent; it shows the input-null toast instead.
        if( DeviceName_EditText.getText() != null && DeviceName_EditText.getText().toString().length() > 0 ) {
            progressDialog.show();
            setDeviceInfoModel.Name = DeviceName_EditText.getText().toString();
            // Passing this makes the activity the ITcpReadCallback for the reply. onDestroy
            // removes it so the proxy stops calling a finished activity.
            HGTcpProxy.getInstance().appModfiyDeviceInfo( setDeviceInfoModel, this );
        } else {
            Toast.makeText( context, context.getResources().getString( R.string.app_inputNull ), Toast.LENGTH_SHORT ).show();
        }
    }

    public void onCarNoClick(View v) {
            // Only login type 0 opens the car picker; for any other type the click does nothing.
            if( SharedPreferencesUtils.getLoginType(this) == Constant.LoginType_User )
            {
                Intent intent = new Intent(context, GroupCarsActivity.class);
                startActivityForResult(intent, 1000);
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 matches the request in onCarNoClick and 1001 is the result the picker must return.
        // Any other pair, such as a cancelled pick, is ignored. data is read without a null check,
        // so a 1001 result must come with an Intent.
        if (requestCode == 1000 && resultCode == 1001) {
            String carPlateNo = data.getStringExtra("carPlateNo");
            String carOwnName = data.getStringExtra("carOwnName");
            String carOwnPhone = data.getStringExtra("carOwnPhone");

            // VehicleId is only logged; it is neither stored in the model nor sent.
            String tVehicleId = data.getStringExtra("VehicleId");
            Log.e("qob", carPlateNo + " " + carOwnName + " " + carOwnPhone + " tVehicleId: " + tVehicleId);
            Devicedetails_CarNo.setText(carPlateNo);
            Linkman_EditText.setText(carOwnName);
            Phone_EditText.setText(carOwnPhone);
        }
    }

    @Override
    protected void onResume() {    super.onResume();       }

    @Override
    protected void onPause() {  super.onPause();   }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.DeviceDetails_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HGTcpProxy.getInstance().removeReadCallback(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onTcpReadSuccess(RBaseModel retModel) {
        Log.e("qob", "onTcpReadSuccess " + retModel.data);
        // The callback may arrive off the main thread, so the dialog and toast work is posted to
        // the UI thread.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Only errCode 0 saves the name through HGUtils. Any other code gets the same
                // network-error toast as a failed read.
                if( retModel.errCode == HGBC.ERRCODE.ERRCODE_OK )
                {
                    HGUtils.saveDeviceName( setDeviceInfoModel.Name );
                    Toast.makeText( context, context.getResources().getString( R.string.app_SaveSuccess ), Toast.LENGTH_SHORT ).show();
                }
                else
                {
                    Toast.makeText( context, context.getResources().getString( R.string.app_NetworkError ), Toast.LENGTH_SHORT ).show();
                }
            }
        } );
    }

    @Override
    public void onTcpReadFailed() {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // Dismissed before the toast, so the loading dialog never stays up after a
                // failure.
                progressDialog.dismiss();
                Toast.makeText( context, context.getResources().getString( R.string.app_NetworkError ), Toast.LENGTH_SHORT ).show();
            }
        } );
    }
}
