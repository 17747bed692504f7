/*
 * Connects a login check box, configured through a GenAuthThemeConfig builder, to the app's own
 * state and views. The constructor installs three listener objects on the builder and posts a task
 * to the container. adjustCheckBox looks up the content view from the container's root and
 * searches it depth-first for the first CheckBox. onEvent runs on the main thread through
 * EventBus; it forwards a successful AuthEvent to the stored login callback, then unregisters this
 * object and drops the callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;

import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthCheckBoxHelper {
    public final int style;
    @NotNull
    public final ConstraintLayout container;
    public final int margin;
    @NotNull
    public final Function1<Boolean, Unit> onCheckChanged;
    public boolean checked;
    @Nullable
    public AuthLoginCallBack loginCallback;

    public AuthCheckBoxHelper(final int style, @NotNull final GenAuthThemeConfig.Builder buider, @NotNull final ConstraintLayout container,
        final int margin, @NotNull final Function1 onCheckChanged) {
        this.style = style;
        this.container = container;
        this.margin = margin;
        this.onCheckChanged = onCheckChanged;
        buider.setGenCheckBoxListener(new AuthUncheckedLoginListener());
        buider.setGenAuthLoginListener(new AuthLoginDelegate(this));
        buider.setGenCheckedChangeListener(new AuthCheckBoxChangeListener(this));
        // Posting defers the task to a later turn of the container's message queue instead of
        // running it inside the constructor.
        container.post(new AdjustCheckBoxTask(this, 1));

    }

    // Moves the check box of the content view up by 1dp and keeps its parents from clipping it
    public static void adjustCheckBox(final AuthCheckBoxHelper helper) {
        final View rootView = helper.container.getRootView();
        // A missing root view or content view ends the method with nothing changed.
        final ViewGroup content = (rootView != null) ? ((ViewGroup) rootView.findViewById(android.R.id.content)) : null;
        if (content != null) {
            final View checkBox = findCheckBox(content);
            if (checkBox != null) {
                checkBox.setTranslationY(-(float) DimensionUtils.dpToPx(1));
                // Translation does not change layout bounds, so the 1dp shift would be cut off by
                // any ancestor that clips to its bounds or padding.
                helper.makeParentDoNotClip(checkBox);
            }
        }
    }

    /**
     * Visits children in order and descends into each ViewGroup before moving to its next sibling,
     * so the first CheckBox in depth-first order wins; returns null when the tree holds none.
     */
    public static CheckBox findCheckBox(final ViewGroup group) {
        for (Iterator<View> iterator = ViewGroupKt.getChildren(group).iterator(); iterator.hasNext();) {
            final View child = iterator.next();
            if (child instanceof CheckBox) {
                return (CheckBox)child;
            }
            if (!(child instanceof ViewGroup)) {
                continue;
            }
            final CheckBox found = findCheckBox((ViewGroup)child);
            if (found == null) {
                continue;
            }
            return found;
        }
        return null;
    }

    /**
     * Recurses up the parent chain, one call per ancestor, and stops at the first parent that is
     * not a ViewGroup.
     */
    private final void makeParentDoNotClip(final View view) {
        final ViewParent parent = view.getParent();
        final ViewGroup viewGroup = (parent instanceof ViewGroup) ? ((ViewGroup)parent) : null;
        if (viewGroup != null) {
            viewGroup.setClipToPadding(false);
            viewGroup.setClipChildren(false);
            this.makeParentDoNotClip((View)viewGroup);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull final AuthEvent event) {
        NullChecks.checkNotNullParameter(event, "event");
        // A failed event skips the callback but still clears it below, so one stored callback
        // receives at most one true.
        if (event.success) {
            final AuthLoginCallBack loginCallback = this.loginCallback;
            if (loginCallback != null) {
                loginCallback.onAuthLoginCallBack(true);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        this.loginCallback = null;
    }
}
