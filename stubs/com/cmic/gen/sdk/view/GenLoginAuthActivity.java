// Stand-in for the carrier one-tap sign-in SDK (not served).
package com.cmic.gen.sdk.view;

import android.app.Activity;

/** The carrier sign-in page. */
public class GenLoginAuthActivity extends Activity {
}
