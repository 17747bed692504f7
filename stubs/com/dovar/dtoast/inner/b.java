// Stand-in for the DToast library's window toast (com.dovar.dtoast, not served): shows the given
// view for the given time, in the activity's own window when built on an activity, else as an
// Android Toast. Used by CompatUtils.makeToast when notifications are off.
package com.dovar.dtoast.inner;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastBuilderInterface;

public class b implements ToastBuilderInterface {
    /** Window toasts showing now. */
    public static int g;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<b> SHOWING = new ArrayList<>();
    private View shownView;

    protected final Context context;
    protected View view;
    protected int duration = 2000;
    protected int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    public b(Context context) {
        this.context = context;
    }

    @Override
    public ToastBuilderInterface setView(View view) {
        if (view != null) {
            this.view = view;
        }
        return this;
    }

    @Override
    public ToastBuilderInterface setText(int textViewId, String message) {
        TextView text = view == null ? null : view.findViewById(textViewId);
        if (text != null) {
            text.setText(message);
        }
        return this;
    }

    @Override
    public ToastBuilderInterface setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public ToastBuilderInterface setCenterGravity() {
        gravity = Gravity.CENTER;
        return this;
    }

    @Override
    public void show() {
        if (view == null) {
            return;
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            shownView = view;
            windowManager.addView(shownView, params);
            SHOWING.add(this);
            g = SHOWING.size();
            HANDLER.postDelayed(this::dismiss, duration);
        } else {
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(gravity, 0, 0);
            toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void dismiss() {
        if (!SHOWING.remove(this)) {
            return;
        }
        g = SHOWING.size();
        if (shownView != null && shownView.isAttachedToWindow()) {
            ((Activity) context).getWindowManager().removeViewImmediate(shownView);
        }
    }

    /** Takes away the window toasts shown on the activity (it is being destroyed). */
    public static void e(Activity activity) {
        for (b toast : new ArrayList<>(SHOWING)) {
            if (toast.context == activity) {
                toast.dismiss();
            }
        }
    }
}
