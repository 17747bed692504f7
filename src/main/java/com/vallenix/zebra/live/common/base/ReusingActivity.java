/*
 * Hosts a single fragment through ReusingActivityHelper when the intent qualifies, letting that
 * fragment handle back presses. It also times loading from onCreate to onResume and logs an enter
 * event.
 */
package com.vallenix.zebra.live.common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.zebraenglish.log.SlsClog;

import kotlin.Pair;

import unnamed.ActivityLoadTracker;

public class ReusingActivity extends BaseActivity {

    private ReusingActivityHelper helper;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // If the fragment's interceptOnBackPressed returns true, the activity stays open; any
        // other fragment gets default back handling.
        if (helper != null && helper.mFragment instanceof BaseFragment) {
            boolean intercepted = ((BaseFragment)helper.mFragment).interceptOnBackPressed();
            if (!intercepted) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLoadTracker.recordStart(this);
        SlsClog.ClogHelper.logEventToCategory("event/uselesspage/enter", new Pair<>("pageName",
            "ReusingActivity"));
        // For other intents the helper stays null, so every helper step below is skipped.
        if (ReusingActivityHelper.isSingleFragmentIntent(this)) {
            helper = new ReusingActivityHelper(this);
        }
        // Window features and flags must be applied before the content is created
        if (helper != null) {
            helper.requestWindowFeature();
            helper.setWindowFlags();
        }
        super.onCreate(savedInstanceState);
        if (helper != null) {
            helper.ensureFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ends the timing started in onCreate; this runs on every resume, not only the first.
        ActivityLoadTracker.recordEnd(this);
    }
}
