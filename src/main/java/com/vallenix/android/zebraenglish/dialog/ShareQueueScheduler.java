package com.vallenix.android.zebraenglish.dialog;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import unnamed.CallbackResult;
import unnamed.DialogRequest;

/**
 * Schedules dialog requests with a conflict strategy, plus show and dismiss callbacks.
 */
public interface ShareQueueScheduler {

    boolean canShowIn(@NotNull OldActivityDialogScene activityDialogScene);

    long getLastShownTime();

    void clear();
    void dismissCurrent();
    void requestShow(
            @NotNull DialogType dialogType,
            @NotNull Pair<String, ? extends Object>[] args,
            @NotNull ConflictStrategy conflictStrategy,
            @NotNull Function1<? super DialogRequest, CallbackResult> onShow,
            @NotNull Function1<? super DialogRequest, CallbackResult> onDismiss
    );

    /**
     * Fills in omitted arguments. A value passed for a masked parameter is ignored.
     */
    public static final class Defaults {
        // Bit 4 of the mask selects the default strategy, bit 8 the default show callback.
        public static void requestShow(
                ShareQueueScheduler scheduler,
                DialogType dialogType,
                Pair<String, ? extends Object>[] args,
                ConflictStrategy conflictStrategy,
                Function1<? super DialogRequest, CallbackResult> onShow,
                int i) {
            // Example: mask 12 replaces both the strategy and onShow, mask 4 only the strategy,
            // and mask 0 keeps both.
            if ((i & 4) != 0) {
                conflictStrategy = ConflictStrategy.ABORT;
            }
            if ((i & 8) != 0) {
                onShow = IHomeDialogHelper$requestShowDialog$1.INSTANCE;
            }
            // onDismiss is always the default callback, because this helper takes no dismiss
            // parameter.
            scheduler.requestShow(
                    dialogType,
                    args,
                    conflictStrategy,
                    onShow,
                    IHomeDialogHelper$requestShowDialog$2.INSTANCE
            );
        }
    }
}
