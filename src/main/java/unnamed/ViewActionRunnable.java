/*
 * Single Runnable that switches on actionId to one of twelve fixed actions. Each action casts
 * target to the type it needs and calls into it. Callers must pair each id with a target of the
 * matching type; a mismatch only surfaces as ClassCastException when run executes. Ids 0 to 10
 * have their own cases, and any other value, including negative ones, falls through to the
 * SearchView case.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.AutoCloser;

import com.vallenix.android.zebraenglish.debugWindow.log.LogLevel;
import com.vallenix.android.zebraenglish.debugWindow.view.DebugView;
import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog;
import com.vallenix.android.zebraenglish.dialog.FullPicDialog;
import com.vallenix.android.zebraenglish.newshare.ShareFragment;
import com.vallenix.zebra.live.conan.oral.ConanOralLiveActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.search.SearchView;
import com.bramenia.android.apm.lottie.MonitorLottieView;
import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService;
import com.zebra.android.ui.AdaptTextView;

public final class ViewActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    /**
     * Nothing is checked at construction. Both fields are final, so one instance always repeats
     * the same action on the same target.
     */
    public ViewActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        Object target = this.target;

        switch (actionId) {
            case 0:
                AdaptTextView.showAfterLayout((AdaptTextView) target);
                break;
            case 1:
                AutoCloser.a((AutoCloser) target);
                break;
            case 2:
                ConanOralLiveActivity.runPostedTask((ConanOralLiveActivity) target);
                break;
            case 3:
                DateSelector.a((EditText) target);
                break;
            case 4:
                // Selects the spinner item at LogLevel.DEBUG's ordinal, so the spinner's entries
                // must be listed in the same order as LogLevel's constants.
                int debugViewValue = DebugView.stable;
                Spinner spinner = (Spinner) target;
                cp1.f(spinner, "$this_apply");
                spinner.setSelection(LogLevel.DEBUG.ordinal());
                break;
            case 5:
                // The target must be a ShareViewDelegate, and its share service must be a
                // ShareFragment for dismiss to be reached without a cast failure.
                ShareServiceProvider shareViewDelegate = (ShareViewDelegate) target;
                cp1.f(shareViewDelegate, "this$0");
                ((ShareFragment) shareViewDelegate.getShareService()).dismiss();
                shareViewDelegate.getShareService();
                break;
            case 6:
                // The target must be a FullPicDialog, and confirm is called through its
                // BaseCommonDialog type.
                BaseCommonDialog baseCommonDialog = (FullPicDialog) target;
                cp1.f(baseCommonDialog, "this$0");
                baseCommonDialog.confirm();
                break;
            case 7:
                int monitorLottieViewValue = MonitorLottieView.stable;
                // The target must be a MonitorLottieView, which is told to refresh its state.
                MonitorLottieView monitorLottieView = (MonitorLottieView) target;
                cp1.f(monitorLottieView, "this$0");
                monitorLottieView.refreshState();
                break;
            case 8:
                // The target must be a PlayerControlView, which is hidden right away.
                PlayerControlView playerControlView = (PlayerControlView) target;
                playerControlView.hide();
                break;
            case 9:
                // The target must be a Context, which is passed straight to
                // ProfileInstallerInitializer.a.
                Context context = (Context) target;
                ProfileInstallerInitializer.a(context);
                break;
            case 10:
                ReplayRecorderService.RecorderServiceController recorderServiceController = ReplayRecorderService.controller;
                // Installs the target as the JVM-wide default uncaught-exception handler. This
                // replaces the previous default for every thread that has no handler of its own.
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) target;
                Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
                break;
            default:
                // Reached for any actionId outside 0 to 10, so such ids need a SearchView target.
                SearchView searchView = (SearchView) target;
                searchView.requestFocusAndShowKeyboardIfNeeded();
        }
    }
}
