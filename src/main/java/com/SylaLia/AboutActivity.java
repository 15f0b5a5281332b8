/*
 * Shows the installed app's version name, opens the privacy and user protocol pages, and holds the
 * pieces of an apk update prompt. onCreate builds the views, a confirm dialog and a progress
 * dialog. It sets loadPath only when external storage is mounted. onConfirmClick goes on to
 * downloadApkFile only when both loadPath and loadUrl are non-null, and shows a failure toast
 * otherwise. onResume sets a flag on SysApplication and onStop clears it, so other code can tell
 * whether this screen is in front.
 */
package com.SylaLia;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.CalriNex.ConfirmDialog;
import com.CalriNex.ProgressDialog;
import com.RalveTra.AppManager;
import com.RalveTra.FileOperaUtils;
import com.RalveTra.SysApplication;
import com.meldatia.ixvino.R;

import java.io.File;
import java.text.DecimalFormat;

public class AboutActivity extends BaseActivity implements ConfirmDialog.ConfirmDialogOnClick {
    private ProgressDialog mProgressDialog;
    private ConfirmDialog mConfirmDialog;
    private TextView versionTv;
    private LinearLayout checkVersionLlyt;
    private boolean isDebug = true;
    private String TAG = "AboutActivity";
    private String currentVersion = "";
    private String loadPath = null;
    private String loadUrl = null;
    private DecimalFormat mDecimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before super.onCreate, because BaseActivity.onCreate looks up
        // the title bar views in the layout already set. In the other order those lookups find
        // nothing.
        setContentView(R.layout.activity_about);

        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        checkVersionLlyt = findViewById(R.id.check_new_version_llyt);
        // This activity is the listener for all three rows; onClick calls BaseActivity first so
        // the back button keeps working.
        checkVersionLlyt.setOnClickListener(this);
        findViewById(R.id.ll_privacyProtocol).setOnClickListener(this);
        findViewById(R.id.ll_userProtocol).setOnClickListener(this);
        versionTv = findViewById(R.id.version_tv);
        // getVersionName returns "" when the package lookup fails, so the label can read just
        // "Version ".
        currentVersion = getVersionName();
        versionTv.setText("Version " + currentVersion);
        String title = getResources().getString(R.string.tips);
        String content = getResources().getString(R.string.version_tips);
        String confirmButtonContent = getResources().getString(R.string.app_Confirm);
        mConfirmDialog = new ConfirmDialog(this, title, content, confirmButtonContent, R.style.dialog);

        mProgressDialog = new ProgressDialog(this, R.style.dialog);
        // Each dismiss resets the shown progress to "0", so the next show starts from zero rather
        // than the last value.
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mProgressDialog.setProgress("0");
            }
        });


        // loadPath stays null when storage is not mounted, which sends onConfirmClick to the
        // failure toast.
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            loadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zhichexing" + File.separator + "zhichexing.apk";
            debug("loadPath:"+loadPath);
        }
        // The pattern "00.0" pads to two integer digits and keeps one decimal, e.g. 7.0 formats as
        // "07.0" and 12.34 as "12.3".
        mDecimalFormat = new DecimalFormat("00.0");
    }

    //加载文件
    @Override
    public void onConfirmClick(ConfirmDialog confirmDialog) {
        // loadUrl starts as null, so this check fails until something assigns it.
        if (loadPath != null && loadUrl != null) {
            downloadApkFile(loadUrl);
        } else {
            Toast.makeText(AboutActivity.this, getResources().getString(R.string.loading_fail), Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadApkFile(String url) {
        debug("downloadFile http: " + url);
        // A null or blank URL returns before the old file is deleted or the dialog is shown.
        if (url == null || url.trim().equals("")) {
            return;
        }
        debug("downloadFile http2: " + url);
        //删除原来apk文件
        FileOperaUtils.deleteFile(loadPath);

        // The isShowing check avoids showing the dialog again when confirm is pressed a second
        // time during a download.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

    }

    /**
     * Builds an ACTION_VIEW intent with the apk MIME type so the system installer handles the
     * file. It does nothing when the path is null or empty or the file does not exist.
     */
    private void openFile(String apkPath) {
        if (apkPath != null && !apkPath.equals("")) {
            File file = new File(apkPath);
            if (file.exists()) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                startActivity(intent);
            }
        }
    }

    /**
     * Flags 0 asks for no extra package data. The + "" turns a null versionName into the text
     * "null" rather than a null reference.
     */
    private String getVersionName() {
        String versionName = "";
        PackageManager manager = getPackageManager();
        try {
            //获取包信息类
            PackageInfo packageInfo = manager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both rows open PrivacyActivity; only the urlType extra differs, 0 for the privacy row
        // and 1 for the user protocol row.
        if (v.getId() == R.id.ll_privacyProtocol) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            intent.putExtra("urlType", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_userProtocol) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            intent.putExtra("urlType", 1);
            startActivity(intent);
        }
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(R.string.title_activity_about);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SysApplication.getInstance().setAboutActive(true);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared in onStop, not onPause, so it stays true while the screen is only
        // partly covered.
        SysApplication.getInstance().setAboutActive(false);
    }

    @Override
    protected void onClickForRightIv() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the AppManager list it joined in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * isDebug starts as true, so these messages go to logcat under the AboutActivity tag.
     */
    private void debug(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }
}
