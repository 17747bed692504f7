// Stand-in for the carrier one-tap sign-in SDK (not served).
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

/** Told when sign-in is tapped while the terms box is unchecked. */
public interface GenCheckBoxListener {
    void onLoginClick(Context context, JSONObject data);
}
