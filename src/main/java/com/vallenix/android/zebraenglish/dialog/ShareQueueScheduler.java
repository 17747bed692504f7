package com.vallenix.android.zebraenglish.dialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;


/**
 * Schedules dialog requests with a conflict strategy, plus show and dismiss callbacks.
 */
public interface ShareQueueScheduler {

    boolean canShowIn(@NotNull OldActivityDialogScene activityDialogScene);

    /** The device's register (app install) time, or -1. */
    long getLastShownTime();

    void clear();

    /** Shows the next waiting dialog if the home can show one now. */
    void dismissCurrent();

    void requestShow(
            @NotNull DialogType dialogType,
            @NotNull Pair<String, ?>[] args,
            @NotNull ConflictStrategy conflictStrategy,
            @NotNull Function1<? super BaseHomeDialogFragment, Unit> onShow,
            @NotNull Function1<? super BaseHomeDialogFragment, Unit> onDismiss
    );

    default void show() {
        dismissCurrent();
    }

    default void onTabChanged() {
        dismissCurrent();
    }

    default long getDeviceRegisterTime() {
        return getLastShownTime();
    }
}
