/*
 * Displays a street-level panorama for a point passed in the Intent. initData builds a
 * panorama-lookup request from the latitude and longitude and sends it with OkHttp. Both OkHttp
 * callbacks post a Flag_StreetView message to handler on the main thread. handleMessage dismisses
 * the loading dialog, parses the reply with Gson into StreetModel, and either shows the service's
 * message or loads the panorama page into the WebView set up in initWidget.
 */
package com.SylaLia;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.QuavaTia.StreetModel;
import com.RalveTra.ToolsClass;
import com.meldatia.ixvino.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import mellow.util.LogSwitch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 腾讯地图街景
 */

public class StreetActivity extends com.RalveTra.BaseActivity {

    /**
     * Sent as the key query parameter of the lookup request.
     */
    private final String mapKey = "YOUR_TENCENT_MAP_KEY";
    /**
     * The message what-code shared by the request callbacks and handleMessage.
     */
    private final int Flag_StreetView = 0;

    @BindView(R.id.activity_street_textview_title)
    TextView tvTitle;
    @BindView(R.id.activity_street_webview)
    WebView webView;
    private Dialog progressDialog;
    @BindString(R.string.app_name)
    String sAppName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemBarColor(Color.parseColor("#3BBAC9"));
        setSystemBarTxtColor(true);
        setContentView(R.layout.activity_street);
    }

    @Override
    public void initWidget() {
        // 获取该设置对象
        WebSettings settings = webView.getSettings();
        // 启用支持javascript
        settings.setJavaScriptEnabled(true);
        // 页面内链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL in the same view keeps link navigation
                // inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }

    private static String MD5(String text) {
        // Null or empty input returns null instead of a digest.
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash covers those bytes.
            md.update(text.getBytes());
            byte[] byteData = md.digest();

            StringBuilder stringBuilder = new StringBuilder();
            for (byte aByteData : byteData) {
                // Each byte becomes two lowercase hex digits, negative bytes included: -1 gives
                // "ff" and 10 gives "0a", so a 16-byte digest yields 32 characters.
                stringBuilder.append(String.format("%02x", aByteData));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void initData() {
        progressDialog = new ToolsClass().createLoadingDialog(context, "正在获取数据");
        progressDialog.show();

        double[] latLng = getIntent().getDoubleArrayExtra("Intent_Data");
        // Without coordinates no request is made; the dialog is closed and a toast is shown.
        if (latLng == null) {
            progressDialog.dismiss();
            Toast.makeText(context, "暂无街景", Toast.LENGTH_SHORT).show();
            return;
        }
        tvTitle.setText(getIntent().getStringExtra("Intent_Title"));

        // Example: latLng {39.9, 116.4} gives
        // "/ws/streetview/v1/getpano?key=<mapKey>&location=39.9,116.4", which is then appended to
        // street_base_url.
        StringBuilder stringBuilder = new StringBuilder("/ws/streetview/v1/getpano?");
        stringBuilder.append("key=").append(mapKey);
        //注意经纬度为纬度,经度格式，逗号分隔，纬度在前经度在后。
        stringBuilder.append("&location=").append(latLng[0]).append(",").append(latLng[1]);
        String sSourceUrl = stringBuilder.toString();
        String sUrl = getString(R.string.street_base_url) + sSourceUrl;

        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(sUrl).build();
        // enqueue runs the call asynchronously, so the callbacks do not touch views and instead
        // send a message to handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure sends a message with no obj, which handleMessage treats the same as a
                // reply with no body.
                handler.sendEmptyMessage(Flag_StreetView);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // obj stays null when there is no body; body().string() reads the whole reply into
                // memory as text.
                Message msg = new Message();
                msg.what = Flag_StreetView;
                if (response.body() != null)
                    msg.obj = response.body().string();
                handler.sendMessage(msg);
            }
        });
    }

    @OnClick(R.id.activity_street_imageview_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_street_imageview_back:
                finish();
                break;
        }
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so messages are
     * handled there and can update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply arriving after the activity is destroyed is logged and dropped, so no dialog
            // or toast is touched.
            if (getSupportFragmentManager().isDestroyed()) {
                LogSwitch.e(TAG, "handleMessage", "页面已销毁!");
                return;
            }

            if (msg.what == Flag_StreetView) {
                progressDialog.dismiss();
                if (msg.obj == null) {
                    Toast.makeText(context, "暂无街景", Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = new Gson();
                    StreetModel streetModel = gson.fromJson(msg.obj.toString(), StreetModel.class);
                    // Status 0 means a panorama was found; any other value shows the service's
                    // message text.
                    if (streetModel.status != 0) {
                        Toast.makeText(context, streetModel.message, Toast.LENGTH_SHORT).show();
                    } else {
                        // The page URL is built from the panorama id in detail.id, a fixed zoom of
                        // 1, and the app name as referer.
                        webView.loadUrl(getString(R.string.street_base_url) + "/uri/v1/streetview?pano=" + streetModel.detail.id + "&zoom=1&referer=" + sAppName);
                    }
                }
            }
        }
    };
}
