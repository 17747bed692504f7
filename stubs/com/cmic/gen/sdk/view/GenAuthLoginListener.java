// Stand-in for the carrier one-tap sign-in SDK (not served).
package com.cmic.gen.sdk.view;

import android.content.Context;

/** Asked before sign-in whether the user agreed to the terms. */
public interface GenAuthLoginListener {
    void onAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
