// Stand-in for the carrier one-tap sign-in SDK (not served).
package com.cmic.gen.sdk.view;

public interface GenCheckedChangeListener {
    void onCheckedChanged(boolean checked);
}
