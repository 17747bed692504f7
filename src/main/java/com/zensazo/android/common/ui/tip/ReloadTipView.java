package com.zensazo.android.common.ui.tip;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.CommonUiStringIds;

/** "Failed to load, tap to retry", in place of a list that could not load. */
public class ReloadTipView extends TextView {
    public ReloadTipView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(CommonUiStringIds.ytkui_reload_tip);
    }
}
