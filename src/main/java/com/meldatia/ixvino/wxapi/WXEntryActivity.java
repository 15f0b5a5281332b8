/*
 * Activity that receives results from the IWXAPI share SDK: its launching intent and any later one
 * go to handleIntent, which calls back onReq or onResp on this object. onResp shows a toast for a
 * successful or failed send-message result and finishes the activity in every branch.
 */
package com.meldatia.ixvino.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.RalveTra.BaseActivity;
import com.meldatia.ixvino.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mellow.util.LogSwitch;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI mIWXAPI;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent; mIWXAPI was created in
        // onCreate.
        setIntent(intent);
        mIWXAPI.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The API must exist before handleIntent, which is why it is built here with the app id
        // from resources.
        mIWXAPI = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        mIWXAPI.handleIntent(getIntent(), this);
    }

    /**
     * Left empty: this activity shows no content of its own.
     */
    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.errCode) {
            // Denied and cancelled share one branch by falling through.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                // Denied or cancelled: nothing to tell, the empty screen closes
                finish();
            }
            break;
            case BaseResp.ErrCode.ERR_OK: {
                LogSwitch.i(TAG, baseResp.toString());
                try {
                    // The cast holds only for send-message results; any other type throws, the
                    // error is logged without a toast, and finally still closes the activity.
                    SendMessageToWX.Resp response = (SendMessageToWX.Resp) baseResp;
                    LogSwitch.i(TAG, response.toString());
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    LogSwitch.e(TAG, e);
                } finally {
                    finish();
                }
            }
            break;
            default: {
                // The failure toast is shown only for send-message results; other failures just
                // close.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    baseResp.toString();
                    LogSwitch.e(TAG, "Error:" + baseResp.errCode);
                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
            break;
        }
    }
}
