/*
 * Collects a toast's view, text, duration and gravity through chained setters, and show() hands a
 * copy to ToastManager's queue for display. Setters return this, so one builder can be configured
 * and shown more than once.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;

public final class ToastBuilder implements ToastBuilderInterface, Cloneable {
  public static Object instance;
  public Context context;
  public View view;
  public int duration;
  public int gravity;

  public Toast toast;

  @Override
  public ToastBuilderInterface setView(View view) {
    // A null view is ignored, keeping the current one.
    if (view != null) {
      this.view = view;
    }

    return this;
  }

  @Override
  public ToastBuilderInterface setText(int textViewId, String message) {
    // Without a view, the default layout_toast is inflated with context. An id not found in the
    // view is ignored.
    if (this.view == null) {
      this.view = View.inflate(context, LayoutResources.layout_toast, null);
    }

    TextView msgText = (TextView)this.view.findViewById(textViewId);

    if (msgText != null) {
      msgText.setText(message);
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
    this.gravity = Gravity.CENTER;
    return this;
  }

  @Override
  public void show() {
    if (this.view == null) {
      this.view = View.inflate(context, LayoutResources.layout_toast, null);
    }

    ToastManager manager = ToastManager.ToastManagerHolder.instance;
    ToastBuilder copy = clone();
    // Enqueuing a copy means later setter calls on this builder do not change the queued duration
    // or gravity, though the view object is shared with the copy.
    if (copy != null) {
      LinkedList<ToastBuilder> queue = manager.queue;
      boolean hadPending = queue.size() > 0;
      queue.add(copy);
      // An empty queue starts display at once. When the queue grows beyond two, no message is
      // sent, because one was already sent when it reached two.
      if (hadPending) {
        // A second toast in the queue cuts the one being shown short
        if (queue.size() == 2) {
          ToastBuilder current = queue.peek();
          manager.removeMessages(2);
          Message message = manager.obtainMessage(2);
          message.obj = current;
          manager.sendMessage(message);
        }
      } else {
        manager.showNext();
      }
    }
  }

  @Override
  public ToastBuilder clone() {
    ToastBuilder l = null;

    try {
      l = (ToastBuilder)super.clone();
      l.context = this.context;
      l.view = this.view;
      l.duration = this.duration;
      l.gravity = this.gravity;
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }

    return l;
  }
}
