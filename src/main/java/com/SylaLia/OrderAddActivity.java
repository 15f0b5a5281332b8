/*
 * Shows an install order passed in as JSON, lets the user edit its fields, and submits the edited
 * JSON over the HGTcpProxy connection. initData fills the views from the Intent_Data extra and
 * keeps the parsed object as objCommit. Each editable field has a TextWatcher that writes its text
 * into objCommit under a fixed key once hasSetText is true, and that also enables the commit
 * button. onViewClicked sends objCommit through updateInstallInfo with iTcpReadCallback: on
 * success the callback closes the screen, and on failure it leaves the screen open. onDestroy
 * unregisters that callback.
 */
package com.SylaLia;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SybeLia.ImageShowAdapter;
import com.QuavaTia.InstallEnum;
import com.QuavaTia.OrderIntallModel;
import com.NorroRen.FixedRecyclerView;
import com.RalveTra.FriendlyShow;
import com.RalveTra.ToolsClass;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meldatia.ixvino.R;
import com.ixvino.HGBC;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderAddActivity extends com.RalveTra.BaseActivity {

    EditText etLoanman;
    TextView tvOrderNo;
    EditText etPhone;
    EditText etIdcard;
    EditText etBusinessno;
    EditText etVin;
    EditText etEngineno;
    EditText etPlateno;
    EditText etVehiclemodule;
    EditText etInsured;
    EditText etOriginal;
    EditText etMotorsName;
    EditText etMotorsPeople;
    EditText etMotorsPhone;
    EditText etMotorsInstall;
    TextView tvMotorsDate;
    EditText etMotorsAddress;
    TextView tvInstallStatus;
    LinearLayout layoutInstallUser;
    TextView tvInstallName;
    TextView tvInstallDate;
    TextView tvInstallPhone;
    LinearLayout layoutInstallMark;
    TextView tvInstallMark;
    LinearLayout layoutInstallPhoto;
    FixedRecyclerView rvInstallPhoto;
    TextView tvCommit;
    TextView tvImei;


    /**
     * Created only when a commit is sent; both callback paths dismiss it.
     */
    private Dialog progressDialog;

    /**
     * Starts as the whole parsed order, so edits overwrite keys in place and the submitted object
     * carries every loaded field plus the changes.
     */
    private JSONObject objCommit;
    /**
     * Stays false while initData writes the loaded values into the fields, so those setText calls
     * are not recorded as edits and do not enable the commit button.
     */
    private boolean hasSetText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);

        setSystemBarColor(Color.parseColor("#3BBAC9"));
        setSystemBarTxtColor(true);
    }

    private ITcpReadCallback iTcpReadCallback = new ITcpReadCallback() {

        @Override
        public void onTcpReadSuccess(RBaseModel rModel) {

            // Only a reply with cmd "71" and errCode 0 counts as a successful save; a "71" with
            // another errCode is a failed save, and any other reply is ignored and leaves the
            // loading dialog on screen.
            if (rModel.cmd.equals("71") && rModel.errCode != HGBC.ERRCODE.ERRCODE_OK) {
                onTcpReadFailed();
            } else if (rModel.cmd.equals("71")) {
                // Dismissing the dialog, showing a toast and finishing must happen on the UI
                // thread, so the work is posted there instead of running on the thread that
                // delivered the reply.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(OrderAddActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        }

        // A failed read dismisses the dialog and shows a toast, but keeps the activity open so the
        // user can submit again.
        @Override
        public void onTcpReadFailed() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(OrderAddActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes from the proxy the callback that was handed to updateInstallInfo, once the
        // screen goes away.
        HGTcpProxy.getInstance().removeReadCallback(iTcpReadCallback);
    }

    @Override
    protected void initWidget() {
        // Each watcher's key matches the JSON key that initData reads into the same field, so an
        // edit replaces the loaded value under that key.
        this.etLoanman.addTextChangedListener(new TextWatcher("credit_username"));
        this.etPhone.addTextChangedListener(new TextWatcher("phone"));
        this.etIdcard.addTextChangedListener(new TextWatcher("id_card"));
        this.etBusinessno.addTextChangedListener(new TextWatcher("business_license_code"));
        this.etVin.addTextChangedListener(new TextWatcher("car_frame_number"));
        this.etEngineno.addTextChangedListener(new TextWatcher("engine_number"));
        this.etPlateno.addTextChangedListener(new TextWatcher("car_license_number"));
        this.etVehiclemodule.addTextChangedListener(new TextWatcher("car_model"));
        this.etInsured.addTextChangedListener(new TextWatcher("safe_money"));
        this.etOriginal.addTextChangedListener(new TextWatcher("blueprint_money"));
        this.etMotorsName.addTextChangedListener(new TextWatcher("car_shop_name"));
        this.etMotorsPeople.addTextChangedListener(new TextWatcher("car_shop_gps_linkman"));
        this.etMotorsPhone.addTextChangedListener(new TextWatcher("car_shop_gps_linkman_phone"));
        this.etMotorsInstall.addTextChangedListener(new TextWatcher("install_gps"));
        // The date is a TextView, yet it is watched the same way, so any text set on it after
        // loading is recorded under order_time.
        this.tvMotorsDate.addTextChangedListener(new TextWatcher("order_time"));
        this.etMotorsAddress.addTextChangedListener(new TextWatcher("install_address"));

        layoutInstallUser.setVisibility(View.GONE);
        rvInstallPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvInstallPhoto.setNestedScrollingEnabled(false);

        // The commit button stays disabled until the first recorded edit.
        tvCommit.setEnabled(false);
    }

    @Override
    protected void initData() {

        // Without an Intent_Data extra the form stays empty and objCommit stays an empty map.
        objCommit = new JSONObject();

        String orderJson = getIntent().getStringExtra("Intent_Data");
        if (orderJson != null) {

            objCommit = JSON.parseObject(orderJson);
            JSONObject objDetail = objCommit;

            // 申请单号
            this.tvOrderNo.setText(objDetail.getString("order_no"));
            this.etLoanman.setText(objDetail.getString("credit_username"));
            this.etPhone.setText(objDetail.getString("phone"));
            this.etIdcard.setText(objDetail.getString("id_card"));
            this.etBusinessno.setText(objDetail.getString("business_license_code"));
            this.etVin.setText(objDetail.getString("car_frame_number"));
            this.etEngineno.setText(objDetail.getString("engine_number"));
            this.etPlateno.setText(objDetail.getString("car_license_number"));
            this.etVehiclemodule.setText(objDetail.getString("car_model"));
            this.etInsured.setText(objDetail.getString("safe_money"));
            this.etOriginal.setText(objDetail.getString("blueprint_money"));
            this.etMotorsName.setText(objDetail.getString("car_shop_name"));
            this.etMotorsPeople.setText(objDetail.getString("car_shop_gps_linkman"));
            this.etMotorsPhone.setText(objDetail.getString("car_shop_gps_linkman_phone"));
            this.etMotorsInstall.setText(objDetail.getString("install_gps"));
            this.tvMotorsDate.setText(objDetail.getString("order_time"));
            this.etMotorsAddress.setText(objDetail.getString("install_address"));

            // The same string is parsed a second time into a typed model, which feeds the
            // read-only install section.
            OrderIntallModel order = JSON.parseObject(orderJson, OrderIntallModel.class);
            //imei
            if (!TextUtils.isEmpty(order.imei)) {
                // A comma-separated value such as "A,B" is shown as A and B on separate lines.
                tvImei.setText(order.imei.replaceAll(",", "\n"));
            }
            // 安装信息
            tvInstallStatus.setText(InstallEnum.getDesByStatus(order.status));

            // The installer row appears only when an installer name is present; the install time
            // is formatted by FriendlyShow.getDateByYMDHM.
            if (!TextUtils.isEmpty(order.installer)) {
                layoutInstallUser.setVisibility(View.VISIBLE);
                tvInstallName.setText(order.installer);
                tvInstallDate.setText(FriendlyShow.getDateByYMDHM(order.install_at));
                tvInstallPhone.setText(order.install_phone);
            } else {
                layoutInstallUser.setVisibility(View.GONE);
            }
            // A remark of "-" is treated like an empty one and hides the remark row.
            if (!TextUtils.isEmpty(order.install_remark) && !order.install_remark.equals("-")) {
                layoutInstallMark.setVisibility(View.VISIBLE);
                tvInstallMark.setText(order.install_remark);
            } else {
                layoutInstallMark.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(order.img)) {
                layoutInstallPhoto.setVisibility(View.VISIBLE);

                // img holds comma-separated image entries; they are copied into a modifiable
                // ArrayList and shown three per row by the grid set up in initWidget.
                String[] imgs = order.img.split(",");
                final List<String> listImages = new ArrayList<>(Arrays.asList(imgs));
                ImageShowAdapter imageAdapter = new ImageShowAdapter(getActivity(), listImages);
                imageAdapter.setItemClickListener(new ImageShowAdapter.ItemClickListener() {
                    @Override
                    public void item(Object obj, int postion, int index) {
                        // Opens ReviewActivity at the tapped position and passes the full list as
                        // a JSON array, so the viewer receives every image, not just the tapped
                        // one.
                        Intent intent = new Intent(getActivity(), ReviewActivity.class);
                        intent.putExtra("Intent_Index", postion);
                        intent.putExtra("Intent_Data", JSON.toJSONString(listImages));
                        startActivity(intent);
                    }
                });
                rvInstallPhoto.setAdapter(imageAdapter);
            } else {
                layoutInstallPhoto.setVisibility(View.GONE);
            }
            /**将焦点定位到末尾*/
            this.etLoanman.requestFocus();
            // Places the cursor after the last character of the loan holder field.
            this.etLoanman.setSelection(this.etLoanman.getText().toString().length());

        }

        // Set only after every setText above has run, so only later changes reach objCommit.
        hasSetText = true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_orderdetail_textview_commit:

                // A map with zero or one key is rejected with a toast and nothing is sent; any
                // larger map is submitted whole.
                if (objCommit.keySet().size() <= 1) {
                    Toast.makeText(this, "未进行修改", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Shown before the request goes out, and stays up until one of the callback paths
                // dismisses it.
                progressDialog = new ToolsClass().createLoadingDialog(this, "正在提交");
                progressDialog.show();

                HGTcpProxy.getInstance().updateInstallInfo(objCommit, iTcpReadCallback);

                break;
            case R.id.activity_homepage_imageview_back:
                finish();
                break;
        }
    }

    /**
     * Shares its name with android.text.TextWatcher, which is why the interface is written fully
     * qualified; each instance remembers one JSON key.
     */
    private class TextWatcher implements android.text.TextWatcher {
        private String key;

        TextWatcher(String key) {
            this.key = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Ignores changes made before hasSetText is set, such as the initial fills from
            // initData.
            if (hasSetText) {
                // 修改提交
                objCommit.put(key, s.toString());

                tvCommit.setEnabled(true);
            }
        }
    }
}
