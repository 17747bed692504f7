/*
 * Runs one of six unrelated actions chosen by kind, casting receiver and argument to whatever that
 * action needs, so a single Runnable class can be posted for several callbacks. Kind 0 builds and
 * dispatches an application-start action event, kinds 1 to 3 forward both objects to static
 * helpers, kind 4 adjusts a tab label's compound drawable, and any other kind logs and invokes a
 * callback. A kind paired with objects of the wrong types fails with ClassCastException only when
 * run, not at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppFragment;
import com.vallenix.zebra.live.module.oral.teachervideo.OralLiveTeacherVideoModuleView;
import com.vallenix.zebra.live.module.oral.teachervideo.OralTeacherVideoContract;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.cytavel.octopus.android.rum.ActionType;
import com.zebra.android.ai.oral.view.VideoTransitionModuleView;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class DispatchRunnable5 implements Runnable{
    /**
     * Selects the branch in run; 0 to 4 each have their own case and every other value takes the
     * default branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable5(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object receiver = this.receiver;
        Object argument = this.argument;

        switch (kind) {
            case 0: {
                PageTracker tracker = (PageTracker) receiver;
                ProcessStartTime startTime = (ProcessStartTime) argument;
                // Fails fast with a NullPointerException on a null start time, before any event is
                // built.
                Intrinsics.checkNotNullParameter(startTime, "$processStartTime");
                // Only the action type and start time carry information; the name is empty, the
                // flag false and the attribute map empty.
                RumEvent.StartActionEvent sessionEvent = new RumEvent.StartActionEvent(ActionType.APPLICATION_START, "", false, MapsKt.emptyMap(), startTime);
                tracker.tracker.dispatchEvent(sessionEvent);
                return;
            }
            case 1: {
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) receiver;
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) argument;
                DrmSessionEventListener.EventDispatcher.c(eventDispatcher, drmSessionEventListener);
                return;
            }
            case 2: {
                LiveWebAppFragment liveWebAppFragment = (LiveWebAppFragment) receiver;
                String str = (String) argument;
                LiveWebAppFragment.handleWebAppEvent(liveWebAppFragment, str);
                return;
            }
            case 3: {
                OralLiveTeacherVideoModuleView oralLiveTeacherVideoModuleView = (OralLiveTeacherVideoModuleView) receiver;
                OralTeacherVideoContract.TeacherVideoMaskType teacherVideoMaskType = (OralTeacherVideoContract.TeacherVideoMaskType) argument;
                OralLiveTeacherVideoModuleView.applyMaskType(oralLiveTeacherVideoModuleView, teacherVideoMaskType);
                return;
            }
            case 4: {
                SlidingScaleTabLayout vieTv = (SlidingScaleTabLayout) receiver;
                TextView tv = (TextView) argument;
                int i = SlidingScaleTabLayout.f0;
                tv.setCompoundDrawablePadding(vieTv.b(5.0f));
                Drawable[] compoundDrawables = tv.getCompoundDrawables();
                // Index 0 of getCompoundDrawables is the left drawable; when one is set it is made
                // fully opaque (255 on the 0 to 255 alpha scale), and a label without one is left
                // as is.
                if (compoundDrawables[0] != null) {
                    tv.getCompoundDrawables()[0].setAlpha(255);
                }
                return;
            }
            default: {
                VideoTransitionModuleView videoTransitionModuleView = (VideoTransitionModuleView) receiver;
                // Both checks run before logging, so a null view or callback throws before
                // anything is logged or invoked.
                Intrinsics.checkNotNullParameter(videoTransitionModuleView, "this$0");
                Function1 function1 = (Function1) argument;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                BizLoggable.Companion.getLogger(videoTransitionModuleView).log("call clearVideoTransition callback");
                // The callback is invoked only after the log line, with f44.a as its single
                // argument.
                function1.invoke(f44.a);
                return;
            }
        }
    }
}
