/*
 * Dismisses the DownloadAppProgressDialog singleton on any click, whatever view is passed in.
 */
package com.zebra.android.service.zebraUpgrade.config;

import android.view.View;

public final class DownloadAppClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DownloadAppProgressDialog.INSTANCE.dismiss();
    }
}
