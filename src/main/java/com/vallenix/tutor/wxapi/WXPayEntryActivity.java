/*
 * Entry activity for WeChat payment callbacks. Each launching or new intent goes to the WeChat
 * SDK's handleIntent with this activity as handler. Requests and responses are forwarded to
 * PaymentHelper.payment when it is an IWXAPIEventHandler. A response also finishes the activity,
 * but a request does not. Load tracking starts before super.onCreate and ends in onResume.
 */
package com.vallenix.tutor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.payment.PaymentHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.android.lib.zebraPayment.ZebraPaymentConfigManager;

import unnamed.ActivityLoadTracker;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ActivityLoadTracker.recordStart(this);
        super.onCreate(savedInstanceState);
        // Unlike the QQ entry activity, this one looks up the app id from the config on every
        // creation.
        wxApi = WXAPIFactory.createWXAPI(this, ZebraPaymentConfigManager.getInstance().getPaymentConfig().getWxAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        if (wxApi == null)
        {
            wxApi = WXAPIFactory.createWXAPI(this, ZebraPaymentConfigManager.getInstance().getPaymentConfig().getWxAppId());
        }
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req)
    {
        IWXAPIEventHandler handler = PaymentHelper.payment instanceof IWXAPIEventHandler ? (IWXAPIEventHandler) PaymentHelper.payment : null;
        if (handler != null)
        {
            handler.onReq(req);
        }
    }

    @Override
    public void onResp(BaseResp resp)
    {
        // Finishing comes first, so the activity closes even when no handler is registered.
        finish();
        IWXAPIEventHandler handler = PaymentHelper.payment instanceof IWXAPIEventHandler ? (IWXAPIEventHandler) PaymentHelper.payment : null;
        if (handler != null)
        {
            handler.onResp(resp);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ActivityLoadTracker.recordEnd(this);
    }
}
