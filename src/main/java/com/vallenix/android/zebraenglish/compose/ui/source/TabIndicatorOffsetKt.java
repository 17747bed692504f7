/*
 * Builds a composed Modifier from a TabPosition and a float, both handed to a factory object that
 * produces the modifier when it is composed.
 */
package com.vallenix.android.zebraenglish.compose.ui.source;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TabPosition;

@StabilityInferred(parameters = 1)
public final class TabIndicatorOffsetKt {
    @NotNull
    public static final Modifier tabIndicatorOffset(@NotNull Modifier.Companion companion, @NotNull TabPosition tabPosition, float f) {
        // These checks throw a NullPointerException naming the parameter if a Java caller passes
        // null.
        Intrinsics.checkNotNullParameter(companion, "$this$tabIndicatorOffset");
        Intrinsics.checkNotNullParameter(tabPosition, "currentTabPosition");
        // Inspector info is built only when debug inspector info is enabled; otherwise the shared
        // no-inspector value is used and nothing extra is allocated.
        return ComposedModifierKt.composed(companion, InspectableValueKt.isDebugInspectorInfoEnabled() ? new TabRowDefaults$tabIndicatorOffset_wH6b6FI$$inlined$debugInspectorInfo$1(tabPosition) : InspectableValueKt.getNoInspectorInfo(), new TabRowDefaults$tabIndicatorOffset$2(f, tabPosition));
    }
}
