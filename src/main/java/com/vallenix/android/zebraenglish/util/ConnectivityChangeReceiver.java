/*
 * Broadcast receiver that acts only on intents whose action is the connectivity-change action and
 * ignores all others.
 */
package com.vallenix.android.zebraenglish.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import unnamed.ParamCheck;

public final class ConnectivityChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        ParamCheck.checkNotNull(context, "context");
        ParamCheck.checkNotNull(intent, "intent");
        // The constant comes first in the comparison, so an intent with a null action just fails
        // the check.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            throw null;
        }
    }
}
