/*
 * Entry activity for QQ Wallet payment callbacks. Each incoming intent goes to the SDK's
 * handleIntent with this activity as listener. The response that comes back closes the activity
 * and is passed to PaymentHelper.payment when that object listens for open-API responses.
 */
package com.vallenix.tutor.qqwalletapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.payment.PaymentHelper;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.zebra.android.lib.zebraPayment.ZebraPaymentConfigManager;

public class QQWalletPayEntryActivity extends Activity implements IOpenApiListener
{
    /**
     * Read once, when the class is first initialized, so the payment config must already hold the
     * QQ app id by then.
     */
    public static final String appId = ZebraPaymentConfigManager.getInstance().getPaymentConfig().getQqAppId();
    public IOpenApi openApi;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        openApi = OpenApiFactory.getInstance(this, appId);
        openApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        if (openApi == null)
        {
            openApi = OpenApiFactory.getInstance(this, appId);
        }
        openApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(BaseResponse resp)
    {
        finish();
        // If the current payment object is not a listener, the response is dropped after the
        // activity finishes.
        IOpenApiListener listener = PaymentHelper.payment instanceof IOpenApiListener ? (IOpenApiListener) PaymentHelper.payment : null;
        if (listener != null)
        {
            listener.onOpenResponse(resp);
        }
    }
}
