/*
 * Receives data messages through the push SDK's callback service, passes each to the base class,
 * then logs it at debug level under the AppPushMessageService tag.
 */
package com.vallenix.android.solar.push.oppo.component;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import unnamed.SolarLog;

public class AppPushMessageService extends DataMessageCallbackService {

    private static final String TAG = "AppPushMessageService";

    @Override
    public final void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        dataMessage.getContent();
        SolarLog.logDebug(TAG, "command message command: " + dataMessage.toString());
    }
}
