/*
 * Static view helpers. One installs a rounded-corner outline and turns on clipping to it, two
 * build deferred lookups of a child view by id, and three set visibility.
 */
package com.vallenix.android.zebraenglish.util.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import unnamed.DownloadMethodMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
    public static final void setRoundCorners(int radius, @NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Clipping must be enabled, or the outline shapes only the shadow and not the drawn
        // content.
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundOutlineProvider(view, radius));
    }

    @NotNull
    public static final Lazy viewById(@NotNull ViewGroup viewGroup, @IdRes int id) {
        // NONE mode skips synchronization, so the Lazy must be read from one thread only. The id
        // lookup runs on first access, not here.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewGroupViewById(viewGroup, id));
    }

    @NotNull
    public static final Lazy viewById(@NotNull VideoPlayFragment fragment, @IdRes int id) {
        // Same deferred, unsynchronized lookup, resolved against the given fragment.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewById(fragment, id));
    }

    @DownloadMethodMarker
    public static void getVisible$annotations(View view) {}

    public static final void gone(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE also removes the view from layout, while INVISIBLE below keeps its space.
        view.setVisibility(View.GONE);
    }

    public static final void invisible(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    public static final void visible(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
}
