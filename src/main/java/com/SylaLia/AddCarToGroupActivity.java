/*
 * Collects a plate number, an owner name and an optional phone for adding a car to a group.
 * onCreate binds the three inputs and builds a cancelable loading dialog. addCarToGroupClick takes
 * a View like a layout click handler. It stops with a toast on the first empty required field,
 * then shows the dialog and fills a new SetAddCarModel from the inputs.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.QuavaTia.SetAddCarModel;
import com.RalveTra.AppManager;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;

public class AddCarToGroupActivity extends BaseActivity {
    private Context context;
    private EditText carNoEt, carOwerName, carOwerPhone;
    private SetAddCarModel setAddCarModel;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_car_to_group);

        super.onCreate(savedInstanceState);
        context = this;

        carNoEt = findViewById(R.id.etCarNo);
        carOwerName = findViewById(R.id.etCarName);
        carOwerPhone = findViewById(R.id.etCarPhone);

        progressDialog = new ToolsClass().createLoadingDialog(context, context.getResources().getString(R.string.app_Loding));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.addCarTitle);
    }

    @Override
    protected void onClickForRightIv() {

    }

    public void addCarToGroupClick(View v) {
        // length < 1 only catches an empty field; input made only of spaces passes both checks.
        if (carNoEt.getText().toString().length() < 1) {
            Toast.makeText(context, context.getResources().getString(R.string.app_inputCarNoNull), Toast.LENGTH_SHORT).show();
            return;
        }
        if (carOwerName.getText().toString().length() < 1) {
            Toast.makeText(context, context.getResources().getString(R.string.app_inputOwnNameNull), Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown before the model is built, and a fresh model replaces the previous
        // one on every click.
        progressDialog.show();
        setAddCarModel = new SetAddCarModel();
        // OrgId is always set to an empty string here.
        setAddCarModel.OrgId = "";
        setAddCarModel.PlateNo = carNoEt.getText().toString();
        setAddCarModel.Owner = carOwerName.getText().toString();
        // An empty phone is stored as null rather than "", so the phone field is optional.
        if (carOwerPhone.getText().toString().length() > 0) {
            setAddCarModel.Phone = carOwerPhone.getText().toString();
        } else {
            setAddCarModel.Phone = null;
        }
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
        // Asks AppManager to finish this activity after the base class has unregistered it.
        AppManager.getAppManager().finishActivity(this);
    }
}
