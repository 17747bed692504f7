/*
 * Implements every Window.Callback method with a neutral answer so that a wrapper can always
 * forward to a callback. Boolean dispatch and menu methods return false, and methods returning a
 * view or an action mode return null. Lifecycle and state notifications do nothing.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * Stands in for a window that had no callback, so a wrapper always has one to forward to.
 */
public final class NoOpWindowCallback implements android.view.Window.Callback {
    /**
     * False reports the event as not consumed, so a forwarding wrapper sees it as unhandled.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) { return false; }
    @Override public boolean dispatchKeyShortcutEvent(KeyEvent event) { return false; }
    @Override public boolean dispatchTouchEvent(MotionEvent event) { return false; }
    @Override public boolean dispatchTrackballEvent(MotionEvent event) { return false; }
    @Override public boolean dispatchGenericMotionEvent(MotionEvent event) { return false; }
    @Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) { return false; }
    /**
     * Null lets the window use its default panel view.
     */
    @Override public View onCreatePanelView(int featureId) { return null; }
    /**
     * False means the panel menu is not displayed.
     */
    @Override public boolean onCreatePanelMenu(int featureId, Menu menu) { return false; }
    @Override public boolean onPreparePanel(int featureId, View view, Menu menu) { return false; }
    @Override public boolean onMenuOpened(int featureId, Menu menu) { return false; }
    @Override public boolean onMenuItemSelected(int featureId, MenuItem item) { return false; }
    /**
     * These notifications need no reply, so ignoring them changes nothing for the window.
     */
    @Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { }
    @Override public void onContentChanged() { }
    @Override public void onWindowFocusChanged(boolean hasFocus) { }
    @Override public void onAttachedToWindow() { }
    @Override public void onDetachedFromWindow() { }
    @Override public void onPanelClosed(int featureId, Menu menu) { }
    /**
     * False reports that no search was started.
     */
    @Override public boolean onSearchRequested() { return false; }
    @Override public boolean onSearchRequested(SearchEvent searchEvent) { return false; }
    /**
     * Null leaves the action mode to the system's default handling.
     */
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) { return null; }
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) { return null; }
    @Override public void onActionModeStarted(ActionMode mode) { }
    @Override public void onActionModeFinished(ActionMode mode) { }
}
