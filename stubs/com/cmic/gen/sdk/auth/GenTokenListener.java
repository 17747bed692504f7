// Stand-in for the carrier one-tap sign-in SDK (not served): the callback interfaces and classes the app calls.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
