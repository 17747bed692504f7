/*
 * Describes one toast shown in its own window and hands it to the shared ToastHandler queue. show
 * fills WindowManager.LayoutParams from the public gravity, yOffset and animation fields, then
 * enqueues this toast and asks the handler to display the next one, so those fields must be set
 * before show. cancelAll works on the same singleton: it drops pending handler messages, removes
 * any toast view currently on screen and empties the queue.
 */
package github.johnpersano.supertoasts;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.concurrent.LinkedBlockingQueue;

import unnamed.ToastHandler;

public final class SuperToast {
  public android.view.WindowManager windowManager;
  public WindowManager.LayoutParams layoutParams;
  public Animations animation;
  public int gravity;
  public int duration;
  public int yOffset;

  public TextView textView;
  public View view;

  public enum IconPosition {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
  }

  /**
   * The SuperToast {@link Type}.
   */
  public enum Type {
    STANDARD,
    PROGRESS,
    PROGRESS_HORIZONTAL,
    BUTTON
  }

  /**
   * The SuperToast entry and exit animation type.
   */
  public enum Animations {
    FADE,
    FLYIN,
    SCALE,
    POPUP
  }

  /**
   * Cancels all SuperToasts.
   */
  public static void cancelAll() {
    final ToastHandler handler = ToastHandler.getInstance();

    // Drop the handler's pending toast messages.
    handler.removeMessages(4281172);
    handler.removeMessages(4477780);
    handler.removeMessages(5395284);

    // Only toasts whose view is currently shown are removed from the window manager; queued toasts
    // not yet shown are discarded by the clear below.
    for (final SuperToast currentToast : (LinkedBlockingQueue<SuperToast>) handler.queue) {
      if (currentToast.view != null && currentToast.view.isShown()) {
        currentToast.windowManager.removeView(currentToast.view);
      }
    }

    handler.queue.clear();
  }

  /**
   * Queues this SuperToast to be shown.
   */
  public final void show() {
    layoutParams = new android.view.WindowManager.LayoutParams();
    layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.flags = 152;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    // FLYIN, SCALE and POPUP map to platform window animations; FADE or a null animation falls
    // back to Animation_Toast.
    layoutParams.windowAnimations = animation == Animations.FLYIN ? android.R.style.Animation_Translucent : animation == Animations.SCALE ? android.R.style.Animation_Dialog : animation == Animations.POPUP ? android.R.style.Animation_InputMethod : android.R.style.Animation_Toast;
    layoutParams.type = android.view.WindowManager.LayoutParams.TYPE_TOAST;
    layoutParams.gravity = gravity;
    layoutParams.x = 0;
    layoutParams.y = yOffset;

    final ToastHandler handler = ToastHandler.getInstance();
    handler.queue.add(this);
    // Added to the queue before showNext so the handler can find this toast there.
    handler.showNext();
  }
}
