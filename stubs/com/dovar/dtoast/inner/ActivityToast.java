// Stand-in for the DToast library's activity toast (com.dovar.dtoast, not served): a window toast
// added to the activity it is built on, as the stand-in b does for an activity.
package com.dovar.dtoast.inner;

import android.content.Context;

public class ActivityToast extends b {
    public ActivityToast(Context context) {
        super(context);
    }
}
