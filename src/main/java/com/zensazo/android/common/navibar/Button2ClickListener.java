/*
 * Passes a click on to the bar's delegate2 as onButton2Click, read at click time; a null delegate2
 * drops the click.
 */
package com.zensazo.android.common.navibar;

import android.view.View;

public final class Button2ClickListener implements View.OnClickListener {

    public final BackAndTwoButtonBar bar;

    public Button2ClickListener(BackAndTwoButtonBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (bar.delegate2 != null) {
            bar.delegate2.onButton2Click();
        }
    }
}
