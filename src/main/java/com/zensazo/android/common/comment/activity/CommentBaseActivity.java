/*
 * Base for the comment screens: subclasses read the required business and business_id extras
 * through loadArguments, and onCreate logs an enter event for the page named by getFrogPage, which
 * defaults to the concrete class's simple name.
 */
package com.zensazo.android.common.comment.activity;

import android.os.Bundle;

import com.zebra.android.common.base.YtkActivity;
import com.zensazo.android.common.frog.data.ActivityEnterEvent;

import unnamed.ColorResourceIds;
import unnamed.StringCheck;

public abstract class CommentBaseActivity extends YtkActivity
{
    public static final int DEFAULT_VALUE = 0;

    public String business;
    public String businessId;

    public boolean loadArguments()
    {
        business = getIntent().getStringExtra("business");
        businessId = getIntent().getStringExtra("business_id");
        // Both extras must be non-blank; both subclasses call this last and finish when it returns
        // false.
        return StringCheck.isNotBlank(business) && StringCheck.isNotBlank(businessId);
    }

    public void logEnterEvent()
    {
        new ActivityEnterEvent(getFrogPage()).log();
    }

    public String getFrogPage()
    {
        return getClass().getSimpleName();
    }

    @Override
    public final int getWindowBgResId()
    {
        return ColorResourceIds.ytkui_bg_window;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        logEnterEvent();
    }
}
