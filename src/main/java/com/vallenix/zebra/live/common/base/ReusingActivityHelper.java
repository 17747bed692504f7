/*
 * Reads intent extras that name a fragment class, its arguments, a window feature and window
 * flags, and applies them to the activity passed in. isSingleFragmentIntent tells whether an
 * activity's intent carries the fragment class extra. requestWindowFeature and setWindowFlags
 * apply the window extras. ensureFragment creates the fragment and puts it into the content area.
 * requestWindowFeature has to run before the activity sets its content, because Android refuses
 * feature requests after that.
 */
package com.vallenix.zebra.live.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Lets {@link ReusingActivity} host one fragment that its intent names: the fragment's class and
 * arguments, and the window feature and flags the screen asks for.
 */
public class ReusingActivityHelper {

    public static final String EXTRA_FRAGMENT_CLASS = "reusing_fragment_class";
    public static final String EXTRA_FRAGMENT_ARGUMENTS = "reusing_fragment_arguments";
    public static final String EXTRA_WINDOW_FEATURE = "reusing_window_feature";
    public static final String EXTRA_WINDOW_FLAGS = "reusing_window_flags";
    private static final String TAG = "reusing_fragment";

    private final FragmentActivity activity;
    public Fragment mFragment;

    public ReusingActivityHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static boolean isSingleFragmentIntent(Activity activity) {
        Intent intent = activity.getIntent();
        return intent != null && intent.getStringExtra(EXTRA_FRAGMENT_CLASS) != null;
    }

    public void requestWindowFeature() {
        int feature = activity.getIntent().getIntExtra(EXTRA_WINDOW_FEATURE, -1);
        // -1 is the default when the extra is absent, so only a feature number of zero or more is
        // requested.
        if (feature >= 0) {
            activity.requestWindowFeature(feature);
        }
    }

    public void setWindowFlags() {
        int flags = activity.getIntent().getIntExtra(EXTRA_WINDOW_FLAGS, 0);
        // The flags are added to the window's current flags and none are cleared; 0, the absent
        // default, adds nothing.
        if (flags != 0) {
            activity.getWindow().addFlags(flags);
        }
    }

    /**
     * Adds the named fragment to the screen's content unless it is there already (after a
     * re-creation).
     */
    public void ensureFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // After the activity is re-created, the fragment manager restores the fragment under TAG.
        // Looking it up first avoids adding a second copy.
        mFragment = manager.findFragmentByTag(TAG);
        if (mFragment == null) {
            Intent intent = activity.getIntent();
            // The class is created by name through the manager's fragment factory, so it needs the
            // public no-argument constructor that fragments require.
            mFragment = manager.getFragmentFactory().instantiate(activity.getClassLoader(), intent.getStringExtra(EXTRA_FRAGMENT_CLASS));
            Bundle arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS);
            if (arguments != null) {
                mFragment.setArguments(arguments);
            }
            // commitNow runs at once, so the fragment is in the manager when this returns. replace
            // first removes whatever sits in android.R.id.content.
            manager.beginTransaction().replace(android.R.id.content, mFragment, TAG).commitNow();
        }
    }
}
